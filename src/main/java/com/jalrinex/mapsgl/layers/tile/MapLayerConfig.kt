/*
 * Supplies a layer's settings: read-only source and viewport, plus getters for source layer, type,
 * animation and a nullable renderer.
 */
package com.jalrinex.mapsgl.layers.tile

import geojson.GeoJsonSource

import com.jalrinex.mapsgl.geo.Viewport

import render.Renderer

interface MapLayerConfig {
    fun getSourceLayer(): String?
    val source: GeoJsonSource
    val viewport: Viewport
    fun getSourceType(): VectorSourceType
    fun getAnimation(): Animation
    fun getRenderer(): Renderer?
}
