/*
 * Holds a single shared integer constant for the package.
 */
package app.auth2

object Defaults {
  const val ZERO = 0
}
