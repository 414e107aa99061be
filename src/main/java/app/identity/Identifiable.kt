/*
 * Gives implementing types one shared member, a string id, which is read-only through this
 * interface.
 */
package app.identity

interface Identifiable {
    val id: String
}
