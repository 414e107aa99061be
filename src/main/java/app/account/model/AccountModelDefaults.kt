/*
 * EMPTY_ACCOUNT is an AccountDO built from the id alone. EMPTY fills every text field with "",
 * most flags with false and the lists with empty lists, and carries EMPTY_ACCOUNT as its
 * originalAccountDO, so an AccountDOBuilder seeded from the placeholder starts from that id-only
 * account.
 */
package app.account.model

import app.model.MeasurementUnit
import dalritor.applink.account.data.AccountDO

/**
 * The placeholder account that stands while no account is loaded. Its id is "EMPTY_ACCOUNT_ID",
 * which callers test for.
 */
object AccountModelDefaults {
  /**
   * A const val is inlined into callers at compile time.
   */
  const val EMPTY_ACCOUNT_ID = "EMPTY_ACCOUNT_ID"

  @JvmField
  val EMPTY_ACCOUNT: AccountDO = AccountDO(id = EMPTY_ACCOUNT_ID)

  /**
   * notificationPhotosEnabled and userConsent are true here, unlike the other flags.
   */
  @JvmField
  val EMPTY: AccountModel = AccountModel(
    id = EMPTY_ACCOUNT_ID,
    email = "",
    firstName = "",
    lastName = "",
    address = "",
    apartment = "",
    city = "",
    countryIso = "",
    countryLocalizedString = "",
    territoryIso = "",
    territoryLocalizedString = "",
    postalCode = "",
    language = "",
    phoneNumber = "",
    activated = false,
    creationDate = "",
    currency = "",
    credit = "",
    measurementUnits = MeasurementUnit.UNKNOWN,
    notificationSpeciesIds = listOf(),
    notificationPhotosEnabled = true,
    isReadOnlyProfile = false,
    marketingEmail = false,
    originalAccountDO = EMPTY_ACCOUNT,
    cartEnabled = false,
    accountDashboardEnabled = false,
    hdVideosCount = null,
    userConsent = true,
    offerEligibility = listOf(),
  )
}
