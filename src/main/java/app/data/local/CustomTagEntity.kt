/*
 * Holds one custom_tags row: its text id and an optional name.
 */
package app.data.local

data class CustomTagEntity(
    val id: String,
    val name: String?
)
