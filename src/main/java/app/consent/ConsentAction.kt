package app.consent

/**
 * How the consent dialog ended: [Accept] with the accepted categories, [Deny] when the user
 * denied, [Dismiss] when the dialog was dismissed, [Failure] on an error.
 */
abstract class ConsentAction
