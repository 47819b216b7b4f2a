/*
 * Serializable holder of paging values and a list of integer ids.
 */
package task;

import java.io.Serializable;
import java.util.List;

public class IntListBundle implements Serializable {
    public int pageSize;
    public int pageNo;
    public List<Integer> ids;
}
