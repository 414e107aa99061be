/*
 * Pairs a custom tag's id with its display name.
 */
package app.emptystate

data class CustomTagModel(
    val customTagId: CustomTagId,
    val customTagName: String
)
