/*
 * Wraps a group member's id string as an inline, parcelable value.
 */
package app.maps.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class GroupMemberId(
    val value: String
) : Parcelable
