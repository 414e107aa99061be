/*
 * Wraps a user group's id string as an inline, parcelable value.
 */
package app.maps.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class UserGroupId(
    val value: String
) : Parcelable
