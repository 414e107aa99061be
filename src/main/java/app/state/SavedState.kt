/*
 * Parcelable saved state holding a background, an integer visibility and an optional parent state.
 * It writes them to a parcel in that order and uses all three for equality and hashing.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable
import app.choreo.Level2Background
import app.parcel.ParcelCreatorAdapter

class SavedState(
    val background: Level2Background,
    val visibility: Int, var superState: Parcelable?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The background is stored by its name, so reading it back must map the name to a value.
        // The fields must be read in the same order: string, int, then parcelable.
        parcel.writeString(background.name)
        parcel.writeInt(this.visibility)
        parcel.writeParcelable(superState, i)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SavedState(background=" + this.background + ", visibility=" + this.visibility + ", superState=" + superState + ")"
    }

    override fun hashCode(): Int {
        // Example: a background hash of 5 and a visibility of 2 give (5*31+2)*31 = 4867. The
        // parent state's hash is then added, or 0 when it is null.
        var hashCode: Int =
            ((this.background.hashCode() * 31) + this.visibility) * 31
        val parcelable = this.superState
        hashCode += parcelable?.hashCode() ?: 0
        return hashCode
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is SavedState) {
            return false
        }
        val state = obj
        // The background is compared by reference and the visibility by value. The parent state is
        // compared with a null-safe equals, so two nulls match.
        return this.background ===
                state.background && this.visibility == state.visibility && this.superState == state.superState
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState> =
            ParcelCreatorAdapter(21)
    }
}
