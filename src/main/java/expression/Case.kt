/*
 * Pairs a condition expression with a result value of any type, possibly null.
 */
package expression

data class Case(
    val condition: RawExpression,
    val result: Any?
)
