package expression

/** The value of a layer's paint property: a constant or an expression. */
sealed class PaintValue
