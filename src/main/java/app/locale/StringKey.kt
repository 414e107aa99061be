/*
 * Wraps a string resource entry name, keeping key lookups typed apart from resource ids.
 */
package app.locale

data class StringKey(val value: String)
