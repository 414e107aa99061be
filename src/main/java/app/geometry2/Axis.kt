package app.geometry2

/** A coordinate axis, for rotations. */
enum class Axis {
    X,
    Y,
    Z,
}
