/*
 * Holds one filter entry as a key and value string pair.
 */
package filters

data class FilterListModel(val key: String, val value: String)
