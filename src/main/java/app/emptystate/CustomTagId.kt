/*
 * Gives custom tag ids their own type instead of a plain string.
 */
package app.emptystate

@JvmInline
value class CustomTagId(val value: String)
