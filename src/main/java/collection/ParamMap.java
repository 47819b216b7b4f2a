package collection;

import java.util.HashMap;

/**
 * Request parameters: sent as the JSON body and signed by Api.
 */
public class ParamMap<K, V> extends HashMap<K, V> {

    public ParamMap() {
    }

    public ParamMap(int initialCapacity) {
        super(initialCapacity);
    }
}
