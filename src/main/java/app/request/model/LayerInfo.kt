/*
 * Holds a layer's id and a source id that may be assigned later.
 */
package app.request.model

class LayerInfo(
    val layerId: String,
) {
    var sourceId: String? = null
}
