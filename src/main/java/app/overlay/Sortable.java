/*
 * Serializable type that reports an integer index through getIndex.
 */
package app.overlay;

import java.io.Serializable;

public interface Sortable extends Serializable {
    public int getIndex();
}
