package collection;

import java.util.HashMap;

/** A map that starts empty and holds the two ints it was built with. */
public class CacheMap extends HashMap<Object, Object> {
    public final int first;
    public final int second;

    public CacheMap(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
