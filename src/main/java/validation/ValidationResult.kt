package validation

/**
 * The outcome of checking a form: [ViolationsSuccess] (with the violations that were let pass) or
 * [ViolationsFailure] (with the ones that block it).
 */
sealed class ValidationResult
