/*
 * Pairs an input value, possibly null, with a required non-null result.
 */
package expression

data class Step(
    val value: Any?,
    val result: Any,
)
