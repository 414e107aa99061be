/*
 * Wraps a string so it is typed apart from plain strings.
 */
package soldavik

@JvmInline
value class SoldaVikId(val value: String)
