/*
 * Describes one disclosed item and makes it Parcelable. The fields are written in declaration
 * order, and the optional type is preceded by a 0 or 1 presence flag.
 */
package com.dorrotro.mobile_sdk.data.model

import android.os.Parcel
import android.os.Parcelable

data class Disclosure(
    val name: String,
    val provider: String,
    val expiry: String,
    val purpose: String,
    val type: DisclosureType? = null,
    val classification: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Disclosure> = object : Parcelable.Creator<Disclosure> {
            override fun createFromParcel(inn: Parcel): Disclosure {
                // Reads must follow the write order exactly. The !! on each string throws if a
                // null string was parcelled.
                return Disclosure(
                    inn.readString()!!,
                    inn.readString()!!,
                    inn.readString()!!,
                    inn.readString()!!,
                    if(inn.readInt() == 0) null else DisclosureType.valueOf(inn.readString()!!),
                    inn.readString()!!
                )
            }

            override fun newArray(i: Int): Array<Disclosure?> {
                return arrayOfNulls(i)
            }

        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(provider)
        parcel.writeString(expiry)
        parcel.writeString(purpose)
        // The flag lets the reader know whether a type name follows. For example, a null type
        // writes only 0.
        if(type == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(classification)
    }
}
