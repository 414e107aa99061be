/*
 * Holds one notification as Moshi reads and writes it and Android parcels it. Only id is required,
 * read defaults to false, and the other fields may be null.
 */
package dalritor.applink.component.notifications.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationDO(
    val id: String,
    val title: String?,
    val content: String?,
    val category: String?,
    val level: String?,
    val read: Boolean = false,
    val icon: String?,
    val target: TargetDataDO?,
    val createdAt: String?
) : Parcelable
