package app.geometry

/** Float components (of a matrix or a vector) held in [e], in order. */
abstract class FloatList<T : FloatList<T>>(capacity: Int) {
    var e: MutableList<Float> = ArrayList(capacity)
}
