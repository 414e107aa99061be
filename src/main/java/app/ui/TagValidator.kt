/*
 * Adds assertValid to String; calling it returns without doing anything.
 */
package app.ui

fun String.assertValid() {
}
