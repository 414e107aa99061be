/*
 * Holds the unread notification count for Moshi and Android parceling.
 */
package dalritor.applink.component.notifications.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationMetaDO(
    val unread: Int
) : Parcelable
