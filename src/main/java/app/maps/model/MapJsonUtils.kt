/*
 * Map model helpers: a marker id formatter, a Group2 copy function and a Gson parser for lines.
 */
package app.maps.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * For "abc" this gives "UserMarkerId(value=abc)".
 */
internal fun String.formatUserMarkerId() = "UserMarkerId(value=$this)"

/**
 * Only groupName and owner can be replaced. Every other field is copied from the receiver.
 */
fun Group2.copyUserGroup(
    groupName: String? = this.groupName,
    owner: String? = this.owner,
) =
    Group2(
        id = id,
        groupName = groupName,
        owner = owner,
        ownerFullName = ownerFullName,
        memberCount = memberCount,
        locked = locked,
        createdAt = createdAt,
    )

/** The line parser under the object name that the map's line click calls. */
object JsonMappers {
    fun parseLine(element: JsonElement): ParcelLineModel? = element.parseLine()
}

internal fun JsonElement.parseLine(): ParcelLineModel? {
    // A non-object element gives null. A missing lineId or lineName key throws instead, because
    // Gson's get returns null and asString is then called on it.
    val coordinatesJsonElement = this as? JsonObject ?: return null

    val lineId = coordinatesJsonElement.get("lineId").asString
    val lineName = coordinatesJsonElement.get("lineName").asString
    val coordinates = emptyList<Coordinate>()

    return ParcelLineModel(
        lineId = lineId,
        lineName = lineName,
        createdAt = "",
        coordinates = coordinates

    )
}
