package app.geometry

/** Float components (of a matrix or a vector) held in [values], in order. */
abstract class FloatList<T : FloatList<T>>(capacity: Int) {
    var values: MutableList<Float> = ArrayList(capacity)
}
