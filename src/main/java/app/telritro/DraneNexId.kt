/*
 * Gives plan ids their own type over a plain String.
 */
package app.telritro

@JvmInline
value class DraneNexId(val value: String)
