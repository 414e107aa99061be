package dalritor.applink.onboarding.fifth_registrationresult

/** Thrown when the JT migration flow is invalid. */
class InvalidJtMigrationFlowException(message: String) : Exception(message)
