package app.referral.ui

/**
 * Where the referral screens lead: the confirmation of a redeemed code, and back.
 */
interface ReferralNavigator {
    /** Shows that a referral code gave [credit], bringing the account to [totalCredit]. */
    fun onReferralProgramConfirmationScreen(credit: Int, totalCredit: Int)

    /** Leaves the referral screen that is shown. */
    fun onReferralProgramBackClicked()
}
