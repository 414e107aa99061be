/*
 * Holds retention values keyed by purpose and by special purpose, plus one standard value, and
 * parcels them as two count-prefixed maps with the standard value written between them.
 */
package com.dorrotro.mobile_sdk.data.model

import android.os.Parcel
import android.os.Parcelable

data class DataRetention(
    val purposes: Map<String, Int>,
    val stdRetention: Int,
    val specialPurposes: Map<String, Int>,
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes: purposes, then stdRetention, then
     * specialPurposes. Changing the order on only one side would misread the stream.
     */
    constructor(parcel: Parcel) : this(
        parcel.readIntMap(),
        parcel.readInt(),
        parcel.readIntMap()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeIntMap(purposes)
        parcel.writeInt(stdRetention)
        parcel.writeIntMap(specialPurposes)
    }

    companion object CREATOR : Parcelable.Creator<DataRetention> {
        override fun createFromParcel(parcel: Parcel): DataRetention {
            return DataRetention(parcel)
        }

        override fun newArray(size: Int): Array<DataRetention?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads a count, then that many string and int pairs. If a key repeats, its last value
         * wins.
         */
        private fun Parcel.readIntMap(): Map<String, Int> {
            val size = readInt()
            val map = mutableMapOf<String, Int>()
            repeat(size) {
                // A null key is turned into an empty string instead of throwing.
                val key = readString().orEmpty()
                val value = readInt()
                map[key] = value
            }
            return map
        }

        /**
         * For example, {"1"=30} is written as 1, "1", 30.
         */
        private fun Parcel.writeIntMap(map: Map<String, Int>) {
            writeInt(map.size)
            map.forEach {
                writeString(it.key)
                writeInt(it.value)
            }
        }
    }
}
