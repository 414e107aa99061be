/*
 * Holds the four strings that describe a cookie and parcels them in declaration order, so Config
 * can carry cookie maps between Android components.
 */
package com.dorrotro.mobile_sdk.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable description of a cookie.
 */
data class Cookie(
    val expiry: String,
    val purpose: String,
    val provider: String,
    val classification: String
) : Parcelable {
    
    /**
     * Reads the strings in the order writeToParcel writes them; any null read back becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expiry)
        parcel.writeString(purpose)
        parcel.writeString(provider)
        parcel.writeString(classification)
    }

    override fun describeContents(): Int = 0

    /**
     * Config's readStringCookieMap uses this CREATOR, through readParcelable, to rebuild each
     * cookie.
     */
    companion object CREATOR : Parcelable.Creator<Cookie> {
        override fun createFromParcel(parcel: Parcel): Cookie = Cookie(parcel)
        override fun newArray(size: Int): Array<Cookie?> = arrayOfNulls(size)
    }
}
