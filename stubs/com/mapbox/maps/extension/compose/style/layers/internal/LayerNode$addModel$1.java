// Stand-in for an internal callback holder of the maps SDK's Compose extension (a renderer that no
// registry serves). The map calls it with the result of a style change; the stand-in takes the
// result and does nothing more. Only the members the project's files under com/mapbox call.
package com.mapbox.maps.extension.compose.style.layers.internal;

public final class LayerNode$addModel$1 {
    public static void a(LayerNode p0, kotlin.Pair p1, com.mapbox.bindgen.None p2) {}
    public static void b(kotlin.Pair p0, String p1) {}
}
