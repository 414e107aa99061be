package com.jalrinex.mapsgl.layers.tile

import timeseries.CalendarFooter
import timeseries.TileTimeSeriesDataProvider
import timeseries.TimeSeriesDataProvider

import android.opengl.GLES20

import scope.ExternalScope

import com.jalrinex.mapsgl.sources.EncodedTileSource
import com.jalrinex.mapsgl.sources.TileSource

import app.color2.LayerPaint
import app.request.model.LayerType
import app.tile.TileCoord
import app.tile.TilePyramid
import geojson.GeoJsonTileSource

import kotlin.math.floor

import render.Renderer
import render.TileLayerRenderer

/**
 * Generic tile layer that uses a source and an encoding/rendering
 * strategy to make sense of raw textures.
 */
class EncodedTileLayer : TileLayer {
    /**
     * Stays null until a caller assigns a footer.
     */
    override var timeSeries: CalendarFooter? = null

    override var type: LayerType
        get() = TODO("Not yet implemented")
        set(value) {}

    /**
     * Reading timing before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var timing: LayerTiming

    override var sourceEventHandlers: MutableList<MapLayer.SourceEventHandler>

    /**
     * Whether or not this layer's mask should be inverted.
     */
    override var invertMaskLayer: Boolean
        get() = TODO("Not yet implemented")
        set(value) {}


    override var renderer: Renderer
        get() = TODO("Not yet implemented")
        set(value) {}

    var hasLandMask = false

    private var featureCache: HashMap<String, Any>

    /***************************
     * Initialization / Reset
     */

    constructor(
        id: String,
        source: TileSource<*>,
        paint: LayerPaint,
        tileLayerRenderer: TileLayerRenderer,
        zoomOffset: Int,
        externalScope: ExternalScope)

    : super(id, source, paint, tileLayerRenderer, zoomOffset, externalScope)
    {
        setPaint(paint)

        // featureCache and sourceEventHandlers have no initializers, so this constructor must
        // assign both.
        featureCache = HashMap()

        sourceEventHandlers = mutableListOf()
    }


    override fun createTimeSeriesDataProvider(): TimeSeriesDataProvider<*> {
        val provider = TileTimeSeriesDataProvider(this)

        // For 256 px tiles, 2048 / 256 = 8, capped to 6; 512 px tiles give 4.
        if (source is GeoJsonTileSource) {
            // Number of tiles that fit into a 2048 px texture, at most 6
            val textures = floor(2048.0 / source.tileSize.width).toInt().coerceAtMost(6)
        }

        return provider
    }

    /**
     * Clean up resources when layer is removed
     */
    override fun onRemove() {
        // Release the resources held by the first render target
        if (tileLayerRenderer.renderPass.targets != null &&
            !tileLayerRenderer.renderPass.targets!!.isEmpty()
        ) {
            // The list is checked for null and emptiness first, since first() throws on an empty
            // list.
            tileLayerRenderer.renderPass.targets?.first()?.resource?.k()
        }

        // Throws ClassCastException when the layer was built with any other TileSource type.
        val encodedSource = source as EncodedTileSource

        val cache = encodedSource.tileCache
        // Delete textures
        GLES20.glDeleteTextures(
            3072,
            TilePyramid.textureNames,
            0
        )

        // Check for errors
        GLES20.glGetError()
    }


    /***************************
     * Source data
     */



    /**
     * Get a feature for this tile coordinate.
     */
    suspend fun getTileFeature(tileCoord: TileCoord, allowPartial: Boolean): Any? {
        TODO("Incomplete function")

    }
}
