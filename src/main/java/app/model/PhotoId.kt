/*
 * Wraps a photo's id string; equality and hashing come from its value.
 */
package app.model

data class PhotoId(
    val value: String
)
