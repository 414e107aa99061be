package app.actions

/**
 * The outcome of checking a plan code against the camera's current plan (ActionLambda kind 0):
 * VALID clears the dialog's error; each of the others shows its own message.
 */
enum class PlanCodeValidity { VALID, INVALID_PLAN, ALREADY_HAVE_THIS_PLAN }

/** The plan dialog's names under the names the plan-code check uses. */
typealias PlanCodeHelper = ValdaRaDialog
typealias PlanCodeContext = LandeNexDialogConfig
typealias PlanCodeError = PlanValidationResult
