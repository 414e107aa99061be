package app.consent

/**
 * How the consent dialog ended: [Accept] with the accepted categories, [IdleState] when the user
 * denied, [RunningState] when the dialog was dismissed, [StoppedState] on an error.
 */
abstract class ConsentAction
