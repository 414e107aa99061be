// Stand-in for an internal callback holder of the maps SDK's Compose extension (a renderer that no
// registry serves). The map calls it with the result of a style change; the stand-in takes the
// result and does nothing more. Only the members the project's files under com/mapbox call.
package com.mapbox.maps.extension.compose.style.precipitations;

public final class RainStateApplier$startCollectingPropertyFlows$collectNewPropertiesJob$1$1$emit$updatePropertyJob$1$1 {
    public static void f(String p0, com.mapbox.bindgen.Value p1, com.mapbox.bindgen.None p2) {}
    public static void g(String p0, com.mapbox.bindgen.Value p1, com.mapbox.bindgen.None p2) {}
    public static void c(String p0, com.mapbox.bindgen.Value p1, String p2) {}
    public static void e(String p0, com.mapbox.bindgen.Value p1, String p2, String p3) {}
    public static void b(RainStateApplier p0, com.mapbox.maps.MapboxMap p1, String p2, com.mapbox.bindgen.Value p3, String p4) {}
    public static void h(RainStateApplier p0, com.mapbox.maps.MapboxMap p1, String p2, com.mapbox.bindgen.Value p3, String p4, com.mapbox.bindgen.None p5) {}
}
