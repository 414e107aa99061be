package app.account

/**
 * Where an account update stands: for account information, for the marketing consent and for the
 * user consent.
 */
enum class AccountUpdateStatus {
    SUCCESS,
    ERROR,
    UPDATE_IN_PROGRESS,
    MARKETING_CONSENT_INITIALISATION,
    MARKETING_CONSENT_UPDATE_IN_PROGRESS,
    MARKETING_CONSENT_SUCCESS,
    MARKETING_CONSENT_ERROR,
    USER_CONSENT_INITIALISATION,
    USER_CONSENT_UPDATE_IN_PROGRESS,
    USER_CONSENT_SUCCESS,
    USER_CONSENT_ERROR,
}
