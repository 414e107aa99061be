package app.account.wiring

/**
 * The two layouts of the account screen: the account sections, and the profile sections.
 */
enum class ProfileSection {
    ACCOUNT,
    PROFILE,
}
