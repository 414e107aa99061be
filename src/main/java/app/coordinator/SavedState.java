/*
 * Saved state that adds a SparseArray of child states to the state kept by b_2. writeToParcel
 * writes a count, then all keys as one int array, then all values as one Parcelable array. The
 * Parcel constructor reads them back in that same order, so the two must change together.
 */
package app.coordinator;

import G0.v_2;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import p2.b_2;

public final class SavedState extends b_2 {
    public static final Parcelable.Creator<SavedState> CREATOR = new v_2(4);
    public SparseArray childStates;

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // p2.b_2, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SparseArray sparseArray = this.childStates;
        // A null array is written as count 0 followed by two empty arrays, and it reads back as an
        // empty, non-null SparseArray.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] iArr = new int[size];
        Parcelable[] parcelableArr = new Parcelable[size];
        for (int i2 = 0; i2 < size; i2++) {
            iArr[i2] = this.childStates.keyAt(i2);
            Parcelable parcelable = (Parcelable) this.childStates.valueAt(i2);
            parcelableArr[i2] = parcelable;
        }
        parcel.writeIntArray(iArr);
        parcel.writeParcelableArray(parcelableArr, flags);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int count = parcel.readInt();
        int[] iArr = new int[count];
        parcel.readIntArray(iArr);
        Parcelable[] parcelableArrReadParcelableArray = parcel.readParcelableArray(classLoader);
        this.childStates = new SparseArray(count);
        for (int i2 = 0; i2 < count; i2++) {
            // append suits here because the keys come back in the ascending order that keyAt
            // produced when writing.
            this.childStates.append(iArr[i2], parcelableArrReadParcelableArray[i2]);
        }
    }
}
