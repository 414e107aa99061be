/*
 * Wraps an untyped pair as the mode kind of Dimension.
 */
package app.color

class ModeState(val mode: Pair<*, *>) : Dimension()
