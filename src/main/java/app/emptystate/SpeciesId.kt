/*
 * Gives species ids their own type instead of a plain string.
 */
package app.emptystate

@JvmInline
value class SpeciesId(val value: String)
