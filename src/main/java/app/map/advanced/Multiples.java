/*
 * Builds one static list of Integer values at class load.
 */
package app.map.advanced;

import java.util.ArrayList;

public abstract class Multiples {
    // 10, 20, ..., 100
    public static final ArrayList multiples;

    static {
        ArrayList list = new ArrayList<>(10);
        int i = 0;
        while (i < 10) {
            // Incrementing before multiplying skips zero and ends at 100.
            i++;
            list.add(Integer.valueOf(i * 10));
        }
        multiples = list;
    }
}
