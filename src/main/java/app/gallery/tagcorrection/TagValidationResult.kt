package app.gallery.tagcorrection

/**
 * The check of one custom tag name: [errorMessage] is the text shown under the field, null when
 * there is nothing to say (a valid name, or an empty one that simply can't be added yet).
 */
data class TagValidationResult(
    val isValid: Boolean,
    val errorMessage: String? = null
)
