/*
 * Outcome of a plan check: an error flag and an optional message.
 */
package app.actions

data class PlanValidationResult(val isError: Boolean, val errorMessage: String?)
