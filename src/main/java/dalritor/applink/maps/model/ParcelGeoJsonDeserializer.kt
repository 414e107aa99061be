/*
 * Turns a GeoJSON geometry object into a ParcelGeometry, keeping its type string and adding one
 * ParcelGeometryPolygon for each polygon read through the Gson context. Any type other than
 * Polygon or MultiPolygon gives an empty polygon list, and so do missing coordinates or a null
 * context.
 */
package dalritor.applink.maps.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.geometry.model.ParcelGeometryPolygon
import java.lang.reflect.Type
import dalritor.applink.maps.data.ParcelGeometry

class ParcelGeoJsonDeserializer : JsonDeserializer<ParcelGeometry> {

    /**
     * The subclass keeps the nested generic type at runtime, so Gson can read each polygon as
     * rings of numeric positions.
     */
    class CoordinatesTypeToken : TypeToken<List<List<List<Double>>>>()

    private val coordinatesType = CoordinatesTypeToken().type

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ParcelGeometry {
        val jsonObject = json.asJsonObject
        val typeString = jsonObject.getAsJsonPrimitive("type")?.asString
        val coordinateJsonArray = jsonObject.getAsJsonArray("coordinates")
        val parcelGeometryPolygonList = mutableListOf<ParcelGeometryPolygon>()
        coordinateJsonArray?.let {
            // Example: {"type":"Polygon","coordinates":[[[1.0,2.0],[3.0,4.0],[1.0,2.0]]]} gives
            // one polygon holding one ring of three positions.
            if (typeString == "Polygon") {
                context?.deserialize<List<List<List<Double>>>?>(it, coordinatesType)?.also { coord ->
                    parcelGeometryPolygonList.add(ParcelGeometryPolygon(coord))
                }
            } else if (typeString == "MultiPolygon") {
                for (jsonElement in it) {
                    // A MultiPolygon whose coordinates hold two polygon arrays yields two entries;
                    // elements that are not arrays are skipped.
                    if (jsonElement.isJsonArray) {
                        context?.deserialize<List<List<List<Double>>>?>(jsonElement, coordinatesType)
                            ?.also { coord ->
                                parcelGeometryPolygonList.add(ParcelGeometryPolygon(coord))
                            }
                    }
                }
            }
        }

        return ParcelGeometry(typeString, parcelGeometryPolygonList)
    }
}
