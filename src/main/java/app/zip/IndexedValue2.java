/*
 * Immutable pair of an int index and a ByteString2 value, both set once by the constructor.
 */
package app.zip;

import buffers.ByteString2;

public final class IndexedValue2 {
    public final int index;
    public final ByteString2 value;

    public IndexedValue2(int index, ByteString2 value) {
        this.index = index;
        this.value = value;
    }
}
