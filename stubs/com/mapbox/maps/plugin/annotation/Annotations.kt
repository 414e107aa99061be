// Stand-in for the maps SDK's annotation plug-in (com.mapbox.maps.plugin.annotation), part of a
// renderer that no registry serves: managers keep the annotations that the app creates, with
// their options, data and listeners. Only the members the app calls.
package com.mapbox.maps.plugin.annotation

import com.google.gson.JsonElement
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.expressions.generated.Expression

/** Options of the clustering of point annotations. */
data class ClusterOptions(
    val cluster: Boolean = true,
    val clusterRadius: Long = 50,
    val clusterMaxZoom: Long = 14,
    val circleRadiusExpression: Expression? = null,
    val circleRadius: Double = 18.0,
    val textColor: Int? = null,
    val textSize: Double = 12.0,
    val colorLevels: List<Pair<Int, Int>> = emptyList(),
)

/** Options of the GeoJSON source behind a manager. */
data class AnnotationSourceOptions(
    val maxZoom: Long = 18,
    val buffer: Long? = null,
    val lineMetrics: Boolean? = null,
    val tolerance: Double? = null,
    val clusterOptions: ClusterOptions? = null,
)

/** Where a manager's layer goes and which source it uses. */
data class AnnotationConfig(
    val belowLayerId: String? = null,
    val layerId: String? = null,
    val sourceId: String? = null,
    val annotationSourceOptions: AnnotationSourceOptions? = null,
)

/** An annotation on the map: an id, a geometry and the data the app attaches. */
abstract class Annotation<G>(val id: String, var geometry: G) {
    private var data: JsonElement? = null
    fun getData(): JsonElement? = data
    fun setData(value: JsonElement?) { data = value }
    val properties: MutableMap<String, Any?> = LinkedHashMap()
}

/** Options that create one annotation. */
interface AnnotationOptions<G, A : Annotation<G>> {
    fun build(id: String): A
}

/**
 * Keeps the annotations of one layer, with their click and long-click listeners.
 */
abstract class AnnotationManager<G, A : Annotation<G>, O : AnnotationOptions<G, A>, C, L>(
    val config: AnnotationConfig?,
) {
    private var nextId = 0L
    private val items = LinkedHashMap<String, A>()
    val clickListeners: MutableList<C> = ArrayList()
    val longClickListeners: MutableList<L> = ArrayList()

    val annotations: List<A> get() = items.values.toList()
    val layerId: String? get() = config?.layerId

    fun create(option: O): A {
        val annotation = option.build("${config?.layerId ?: "annotation"}-${nextId++}")
        items[annotation.id] = annotation
        return annotation
    }

    fun create(options: List<O>): List<A> = options.map { create(it) }
    fun update(annotation: A) { if (items.containsKey(annotation.id)) items[annotation.id] = annotation }
    fun delete(annotation: A) { items.remove(annotation.id) }
    fun delete(annotations: List<A>) = annotations.forEach { delete(it) }
    fun deleteAll() = items.clear()
    fun addClickListener(listener: C): Boolean = clickListeners.add(listener)
    fun removeClickListener(listener: C): Boolean = clickListeners.remove(listener)
    fun addLongClickListener(listener: L): Boolean = longClickListeners.add(listener)
    fun removeLongClickListener(listener: L): Boolean = longClickListeners.remove(listener)
}

/** The annotation plug-in of a map view. */
class AnnotationPlugin internal constructor(val mapView: MapView)

val MapView.annotations: AnnotationPlugin get() = AnnotationPlugin(this)
