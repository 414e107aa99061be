/*
 * Pairs a list of notifications with their meta count. Both fields are required.
 */
package dalritor.applink.component.notifications.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationResponseDO(
    val items: List<NotificationDO>,
    val meta: NotificationMetaDO
) : Parcelable
