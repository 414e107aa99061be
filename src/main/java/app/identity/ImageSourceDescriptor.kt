/*
 * Describes a source by required id, with optional, mutable URLs, zoom range, bounds, tile size,
 * attribution and auth provider, all compared for equality.
 */
package app.identity

import app.request.model.TileSize
import app.weather2.AuthHeaderProvider
import geo.GeoBounds

data class ImageSourceDescriptor(
  override val id: String,
  var url: String? = null,
  var metadataUrl: String? = null,
  var minZoom: Float? = null,
  var maxZoom: Float? = null,
  var bounds: GeoBounds? = null,
  var tileSize: TileSize? = null,
  var attribution: String? = null,
  var authenticator: AuthHeaderProvider? = null
) : Identifiable
