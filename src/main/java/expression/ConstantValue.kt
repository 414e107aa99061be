package expression

/** A paint property's constant value (a number, a colour, a string). */
data class ConstantValue(val value: Any) : PaintValue()
