package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.choreo.Level2Background
import app.state.SavedState

/**
 * [Parcelable.Creator] of the level 2 background view's [SavedState]; reads the fields in the order
 * that [SavedState.writeToParcel] writes them: background name, visibility, super state.
 */
class ParcelCreatorAdapter(@JvmField val kind: Int) : Parcelable.Creator<SavedState> {
    override fun createFromParcel(parcel: Parcel): SavedState =
        SavedState(
            Level2Background.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readParcelable(SavedState::class.java.classLoader),
        )

    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
}
