/*
 * Describes a source by required id, with optional, mutable URLs, zoom range, bounds, tile size,
 * attribution, auth provider and an untyped datasets list, all compared for equality.
 */
package app.identity

import app.request.model.TileSize
import app.weather2.AuthHeaderProvider
import geo.GeoBounds

data class EncodedSourceDescriptor(
  override val id: String,
  var url: String? = null,
  var metadataUrl: String? = null,
  var minZoom: Float? = null,
  var maxZoom: Float? = null,
  /**
   * Specifies the geographical bounds of the source data.
   */
  var bounds: GeoBounds? = null,
  var tileSize: TileSize? = null,
  var attribution: String? = null,
  var authenticator: AuthHeaderProvider? = null,
  var datasets: ArrayList<*>? = null
) : Identifiable
