// Stand-in for an internal callback holder of the maps SDK's Compose extension (a renderer that no
// registry serves). The map calls it with the result of a style change; the stand-in takes the
// result and does nothing more. Only the members the project's files under com/mapbox call.
package com.mapbox.maps.extension.compose.style.sources;

public final class SourceState$collectBuilderProperty$2 {
    public static Object c(com.mapbox.bindgen.Value p0) { return p0; }
    public static Object b(SourceState p0, String p1) { return p0; }
}
