package app.consent

/**
 * Categories passed to the dialog's accept callback, kept as given.
 */
data class Accept(val categories: List<ConsentCategory>) : ConsentAction()
