/*
 * Holds one shared compile-time constant, zero, inlined at each use.
 */
package soldavik

object SoldaVikConstants {
  const val ZERO = 0
}
