package maps;

import java.util.HashMap;

/**
 * Builds request parameter maps.
 */
public class MapUtils {

    /**
     * A new mutable map holding one entry, so more parameters can be put after it.
     */
    public static HashMap<String, Object> newMap(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
