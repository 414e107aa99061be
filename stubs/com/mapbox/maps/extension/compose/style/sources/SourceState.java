// Stand-in for an internal callback holder of the maps SDK's Compose extension (a renderer that no
// registry serves). The map calls it with the result of a style change; the stand-in takes the
// result and does nothing more. Only the members the project's files under com/mapbox call.
package com.mapbox.maps.extension.compose.style.sources;

public final class SourceState {
    public static Object c(String p0) { return p0; }
    public static Object a(SourceState p0, com.mapbox.bindgen.None p1) { return p0; }
    public static void b(SourceState p0, String p1) {}
}
