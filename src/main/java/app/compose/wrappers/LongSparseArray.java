/*
 * Maps long keys, held in ascending order in an array parallel to the values, to those values.
 * indexOfKey binary-searches the first size keys. put returns a new instance built from fresh
 * arrays and leaves the current one as it was.
 */
package app.compose.wrappers;

/**
 * Immutable map from sorted long keys to values. Adding an entry returns a new instance
 * without the entries whose value is null.
 */
public final class LongSparseArray {
    /**
     * Count of entries that indexOfKey searches and that put copies from.
     */
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongSparseArray(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
        }

    /**
     * Binary search for the key; returns its index or a negative value when it is absent.
     */
    public final int indexOfKey(long needle) {
        // An empty array returns -1 at once. A single key is compared directly, giving 0 on a
        // match, -2 when the key is larger than needle and -1 when it is smaller.
        int hi = size - 1;
        int result = -1;
        if (hi != -1) {
            long[] keys = this.keys;
            int lo = 0;
            if (hi != 0) {
                while (lo <= hi) {
                    // Example: keys {10, 20, 30} with needle 25 end with lo at 2 and hi at 1, so
                    // the method returns -3, one below minus the insertion point.
                    int mid = lo + hi >>> 1;
                    long cmp = keys[mid] - needle;
                    if (cmp < 0L) {
                        lo = mid + 1;
                        continue;
                        }
                    if (cmp <= 0L) {
                        return mid;
                        }
                    hi = mid - 1;
                    }
                lo++;
                return -lo;
                }
            long key = keys[0];
            if (key == needle) {
                result = 0;
                } else if (key > needle) {
                result = -2;
                }
            }
        return result;
        }

    /**
     * An equal key does not replace the old entry: both are kept, with the old one first. The new
     * entry is kept even when value is null.
     */
    public final LongSparseArray put(long key, Object value) {
        Object[] valuesAndLifecycles = this.values;
        int destIndex = 0;
        // Count the entries that are still set
        int liveSize = 0;
        // Counts every slot of the values array, not only the first size, and newSize is one more
        // than that count.
        for (Object slot : valuesAndLifecycles) {
            if (slot != null) {
                liveSize++;
                }
            }
        int newSize = liveSize + 1;
        long[] keys = new long[newSize];
        Object[] slots = new Object[newSize];
        if (newSize > 1) {
            int srcIndex = 0;
            long[] currentKeys;
            int currentSize;
            while (true) {
                currentKeys = this.keys;
                currentSize = this.size;
                if (destIndex >= newSize || srcIndex >= currentSize) {
                    break;
                    }
                long currentKey = currentKeys[srcIndex];
                Object currentValue = valuesAndLifecycles[srcIndex];
                // Example: keys {5, 9} with put(7, c) copies 5, writes 7 at index 1 and breaks.
                // The second loop then copies 9, giving {5, 7, 9}.
                if (currentKey > key) {
                    keys[destIndex] = key;
                    slots[destIndex] = value;
                    destIndex++;
                    break;
                    }
                if (currentValue != null) {
                    keys[destIndex] = currentKey;
                    slots[destIndex] = currentValue;
                    destIndex++;
                    }
                srcIndex++;
                }

            // No larger key was found, so the new entry goes last, at index liveSize.
            if (srcIndex == currentSize) {
                keys[liveSize] = key;
                slots[liveSize] = value;
                } else {
                while (destIndex < newSize) {
                    long currentKey = currentKeys[srcIndex];
                    Object currentValue = valuesAndLifecycles[srcIndex];
                    if (currentValue != null) {
                        keys[destIndex] = currentKey;
                        slots[destIndex] = currentValue;
                        destIndex++;
                        }
                    srcIndex++;
                    }
                }
            } else {
            // There are no non-null values to carry over, so the new entry is the only one.
            keys[0] = key;
            slots[0] = value;
            }
        return new LongSparseArray(newSize, keys, slots);
        }
    }
