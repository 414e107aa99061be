/*
 * Wraps one Parcelable so it can travel in a Parcel: writing stores the inner value, and reading
 * rebuilds the wrapper around it.
 */
package app.permission.camera

import android.os.Parcel
import android.os.Parcelable

class SavedBundle(internal val bundle: Parcelable): Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(bundle, flags)
  }

  companion object CREATOR: Parcelable.Creator<SavedBundle> {
    /**
     * A null inner value throws here.
     */
    override fun createFromParcel(source: Parcel): SavedBundle =
      SavedBundle(source.readParcelable(SavedBundle::class.java.classLoader)!!)

    override fun newArray(size: Int): Array<SavedBundle?> = arrayOfNulls(size)
  }
}
