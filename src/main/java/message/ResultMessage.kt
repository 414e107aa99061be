package message

/** The outcome of a guest change, as the manage-guests screen reports it. */
data class ResultMessage(val success: Boolean, val message: String)
