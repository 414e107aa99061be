/*
 * Holds one camera record for JSON exchange, with every property optional and null by default, so
 * any subset of fields can be decoded.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraDO(
  val id: String? = null,
  val status: StatusDO? = null,
  val config: ConfigDO? = null,
  val alerts: AlertsDO? = null,
  val subscriptions: List<TransmissionSubscriptionDO>? = null,
  val commands: CommandsDO? = null,
  val isCellular: Boolean? = null,
  val dataMatrixKey: String? = null,
  val ucid: String? = null,
  val jtMigration: JtMigrationDO? = null,
  val activationDate: String? = null
)
