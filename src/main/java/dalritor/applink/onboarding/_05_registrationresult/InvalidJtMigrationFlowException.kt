package dalritor.applink.onboarding._05_registrationresult

/**
 * This exception is meant to be thrown (or caught and detected) from inconsistent
 * application migration state.
 */
class InvalidJtMigrationFlowException(message: String) : Exception(message)
