/*
 * Holds two MultiTypeHolder slots, index 0 and 1, and reads each holder's value as an int[] in
 * which -1 marks an unset entry. The constructors fill a slot either with a single value or with
 * the three-entry {1, value, junction} layout. The read methods return -1 instead of reading past
 * the end of an array. mergeFrom and fillUnset replace -1 entries with values from another
 * instance or with one fixed value.
 */
package app.pathing;

import app.media.dispatch.MultiTypeHolder;

public final class DualSlots {
    public MultiTypeHolder[] slots;

    public DualSlots() {
        // Each slot's array must have at least one entry, because the one-value constructor writes
        // to index 0.
        this.slots = new MultiTypeHolder[]{new MultiTypeHolder(-1), new MultiTypeHolder(-1)};
    }

    public DualSlots(DualSlots other) {
        this.slots = new MultiTypeHolder[]{new MultiTypeHolder(other.slots[0]), new MultiTypeHolder(other.slots[1])};
    }

    public DualSlots(int slot, int value) {
        // Only the chosen slot gets the value; the other slot keeps the array that
        // MultiTypeHolder(-1) built.
        this.slots = new MultiTypeHolder[]{new MultiTypeHolder(-1), new MultiTypeHolder(-1)};
        ((int[]) this.slots[slot].value)[0] = value;
    }

    public DualSlots(int slot, int value, int junction) {
        // Both holders are built the same way, and the chosen slot then gets its entries 0 to 2
        // written, so that array must hold at least three entries.
        this.slots = new MultiTypeHolder[]{new MultiTypeHolder(19, (byte) 0), new MultiTypeHolder(19, (byte) 0)};
        MultiTypeHolder multiTypeHolder = this.slots[slot];
        // Three-entry layout: {1, value, junction}
        int[] arr = (int[]) multiTypeHolder.value;
        arr[0] = 1;
        arr[1] = value;
        arr[2] = junction;
    }

    public final void swapValues() {
        // For each slot whose array has more than one entry, entries 1 and 2 trade places, so {1,
        // 5, 9} becomes {1, 9, 5}. Entry 0 never moves.
        int[] iArr = (int[]) this.slots[0].value;
        if (iArr.length > 1) {
            int temp = iArr[1];
            iArr[1] = iArr[2];
            iArr[2] = temp;
        }
        int[] iArr2 = (int[]) this.slots[1].value;
        if (iArr2.length > 1) {
            int temp = iArr2[1];
            iArr2[1] = iArr2[2];
            iArr2[2] = temp;
        }
    }

    public final int countSet() {
        // Counts the slots that isAllUnset reports false for, giving 0, 1 or 2.
        int count = (this.slots[0].isAllUnset() ? 0 : 1) + 0;
        return !this.slots[1].isAllUnset() ? count + 1 : count;
    }

    public final int getFirst(int slot) {
        int[] iArr = (int[]) this.slots[slot].value;
        // An empty array gives -1, the same value an unset entry holds.
        if (iArr.length > 0) {
            return iArr[0];
        }
        return -1;
    }

    public final int get(int slot, int index) {
        int[] iArr = (int[]) this.slots[slot].value;
        // An index past the end gives -1. A negative index is not checked and throws
        // ArrayIndexOutOfBoundsException.
        if (index < iArr.length) {
            return iArr[index];
        }
        return -1;
    }

    public final boolean hasMultiple() {
        // True when either slot has more than one entry, for example after the three-entry
        // constructor.
        return (((int[]) this.slots[0].value).length > 1) || (((int[]) this.slots[1].value).length > 1);
    }

    // Fills the unset (-1) entries of each slot from the other instance.
    public final void mergeFrom(DualSlots other) {
        for (int i = 0; i < 2; i++) {
            MultiTypeHolder thisHolder = this.slots[i];
            MultiTypeHolder otherHolder;
            // A null slot in this instance takes a copy of the other holder instead of sharing it.
            if (thisHolder == null && (otherHolder = other.slots[i]) != null) {
                this.slots[i] = new MultiTypeHolder(otherHolder);
            } else {
                MultiTypeHolder otherHolder2 = other.slots[i];
                int[] thisArr = (int[]) thisHolder.value;
                int[] otherArr = (int[]) otherHolder2.value;
                // When the other array is longer, this slot is widened to {first, -1, -1} before
                // the fill loop runs, so the loop can fill the new entries. For example, this {3}
                // and other {1, 4, 7} give {3, -1, -1} and then {3, 4, 7}.
                if (otherArr.length > thisArr.length) {
                    thisHolder.value = new int[]{thisArr[0], -1, -1};
                }
                for (int j = 0; j < ((int[]) thisHolder.value).length; j++) {
                    if (((int[]) thisHolder.value)[j] == -1) {
                        int[] dstArr = (int[]) thisHolder.value;
                        int[] srcArr = (int[]) otherHolder2.value;
                        // Entries past the end of the other array stay -1.
                        if (j < srcArr.length) {
                            dstArr[j] = srcArr[j];
                        }
                    }
                }
            }
        }
    }

    public final void fillUnset(int slot, int value) {
        MultiTypeHolder holder = this.slots[slot];
        // Every -1 entry in the slot becomes value, and entries that are already set stay as they
        // are.
        for (int i = 0; i < ((int[]) holder.value).length; i++) {
            if (((int[]) holder.value)[i] == -1) {
                ((int[]) holder.value)[i] = value;
            }
        }
    }

    public final void setFirst(int slot, int value) {
        ((int[]) this.slots[slot].value)[0] = value;
    }

    public final void set(int slot, int index, int value) {
        ((int[]) this.slots[slot].value)[index] = value;
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        // The slots array can hold nulls after the copy path in mergeFrom, so each part is added
        // only for a non-null slot. With both slots present the text is "A:" + first + " B:" +
        // second.
        if (this.slots[0] != null) {
            sb.append("A:");
            sb.append(this.slots[0].toString());
        }
        if (this.slots[1] != null) {
            sb.append(" B:");
            sb.append(this.slots[1].toString());
        }
        return sb.toString();
    }

    // Leaves the slots array unset.
    public DualSlots(int marker) {}
}
