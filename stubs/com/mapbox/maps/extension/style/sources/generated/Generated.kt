// Stand-in for the maps SDK's GeoJSON and vector sources (renderer, not served): each keeps the
// data or tile addresses that the app sets and hands them back.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {
    /** The data now shown: a FeatureCollection, Feature, Geometry or GeoJSON text. */
    var data: Any? = builder.data
        private set

    override fun getType() = "geojson"

    fun featureCollection(value: FeatureCollection) = apply { data = value }
    fun feature(value: Feature) = apply { data = value }
    fun geometry(value: Geometry) = apply { data = value }
    fun data(value: String) = apply { data = value }

    class Builder(val sourceId: String) {
        internal var data: Any? = null
        fun featureCollection(value: FeatureCollection) = apply { data = value }
        fun feature(value: Feature) = apply { data = value }
        fun geometry(value: Geometry) = apply { data = value }
        fun data(value: String) = apply { data = value }
        fun build() = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()

class VectorSource private constructor(builder: Builder) : Source(builder.sourceId) {
    val tiles: List<String> = builder.tiles
    val url: String? = builder.url
    override fun getType() = "vector"

    class Builder(val sourceId: String) {
        internal var tiles: List<String> = emptyList()
        internal var url: String? = null
        fun tiles(value: List<String>) = apply { tiles = value }
        fun url(value: String) = apply { url = value }
        fun build() = VectorSource(this)
    }
}

fun vectorSource(id: String, block: VectorSource.Builder.() -> Unit): VectorSource =
    VectorSource.Builder(id).apply(block).build()
