// Stand-in for the maps SDK's layer property enums (renderer, not served): each holds the value
// that the style format names.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class LineCap(val value: String) { BUTT("butt"), ROUND("round"), SQUARE("square") }
enum class LineJoin(val value: String) { BEVEL("bevel"), ROUND("round"), MITER("miter"), NONE("none") }
enum class TextAnchor(val value: String) {
    CENTER("center"), LEFT("left"), RIGHT("right"), TOP("top"), BOTTOM("bottom"),
    TOP_LEFT("top-left"), TOP_RIGHT("top-right"), BOTTOM_LEFT("bottom-left"), BOTTOM_RIGHT("bottom-right")
}
enum class IconAnchor(val value: String) {
    CENTER("center"), LEFT("left"), RIGHT("right"), TOP("top"), BOTTOM("bottom"),
    TOP_LEFT("top-left"), TOP_RIGHT("top-right"), BOTTOM_LEFT("bottom-left"), BOTTOM_RIGHT("bottom-right")
}
enum class Visibility(val value: String) { VISIBLE("visible"), NONE("none") }
enum class ProjectionName(val value: String) { MERCATOR("mercator"), GLOBE("globe") }
