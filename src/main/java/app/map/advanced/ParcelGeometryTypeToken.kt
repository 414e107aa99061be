/*
 * Gson type token for parsing JSON into ParcelGeometry.
 */
package app.map.advanced

import com.google.gson.reflect.TypeToken

import dalritor.applink.maps.data.ParcelGeometry

class ParcelGeometryTypeToken : TypeToken<ParcelGeometry>()
