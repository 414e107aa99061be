/*
 * Wraps a RawExpression as a PaintValue, printed as Expression(expression=...).
 */
package expression

data class ExpressionValue(val expression: RawExpression) : PaintValue() {
    override fun toString(): String = "Expression(expression=$expression)"
}
