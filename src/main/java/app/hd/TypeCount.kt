/*
 * Immutable pair of a type string and an integer count.
 */
package app.hd

class TypeCount (
	val type: String,
	val count: Int
)
