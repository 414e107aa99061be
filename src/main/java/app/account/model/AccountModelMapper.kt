/*
 * Turns a cached account into the screen-facing AccountModel. fromJson reads a cache entry's JSON
 * into an AccountDO through the shared MoshiConverter, and toAccountModel copies it field by
 * field, keeping the AccountDO itself as originalAccountDO. Missing strings become empty strings,
 * and two private helpers convert the unit name and the notification topics.
 */
package app.account.model

import app.cache.local.LocalCacheEntity
import app.emptystate.SpeciesId
import app.json.MoshiConverter
import app.model.MeasurementUnit
import app.ui.Checks
import dalritor.applink.account.data.AccountDO

class AccountModelMapper(val moshiConverter: MoshiConverter) {
  /** The account stored in a cache entry, or null when its JSON can't be read. */
  fun fromJson(entity: LocalCacheEntity): AccountDO? =
    moshiConverter.fromJson(entity.json, AccountDO::class.java) as AccountDO?

  fun toAccountModel(account: AccountDO): AccountModel {
    val userId = account.id ?: ""
    val email = account.email ?: ""

    // Unnamed arguments rely on AccountModel's declared order, so reordering its String parameters
    // would shift values without a compile error. Null flags mostly become false, but
    // notificationPhotosEnabled and userConsent become true: for example, a null consent gives
    // userConsent true.
    return AccountModel(
      id = userId,
      email = email,
      account.firstName ?: "",
      account.lastName ?: "",
      account.address ?: "",
      account.apartment ?: "",
      account.city ?: "",
      countryIso = account.country ?: "",
      countryLocalizedString = account.countryLocalizedString ?: "",
      territoryIso = account.territory ?: "",
      territoryLocalizedString = account.territoryLocalizedString ?: "",
      account.postalCode ?: "",
      account.language ?: "",
      account.cell ?: "",
      account.activated == true,
      account.creationDate ?: "",
      account.currency ?: "",
      account.credit ?: "",
      mapMeasurementUnits(account),
      mapNotification(account),
      notificationPhotosEnabled = account.notificationPhotosDisabled != true,
      isReadOnlyProfile = account.isReadOnlyProfile == true,
      marketingEmail = account.marketingEmail == true,
      originalAccountDO = account,
      cartEnabled = account.cartEnabled == true,
      accountDashboardEnabled = account.accountDashboardEnabled == true,
      hdVideosCount = account.addOns?.hdVideos?.count,
      userConsent = account.consent != false,
      offerEligibility = account.offerEligibility?.map { it.toOffer() } ?: listOf()
    )
  }

  private fun mapMeasurementUnits(account: AccountDO): MeasurementUnit {
    // Matching is exact: "metric" gives METRIC, while null, empty, "Metric" or any other text
    // gives UNKNOWN.
    return if (account.measurementUnits.isNullOrEmpty()) {
      MeasurementUnit.UNKNOWN
    } else when (account.measurementUnits) {
      "metric" -> MeasurementUnit.METRIC
      "imperial" -> MeasurementUnit.IMPERIAL
      else -> MeasurementUnit.UNKNOWN
    }
  }

  private fun mapNotification(account: AccountDO): List<SpeciesId> {
    // A null topic list gives an empty list, and each topic goes through Checks.assertValid before
    // it is wrapped.
    return account.notificationTopics?.map {
      Checks.assertValid(it)
      SpeciesId(it)
    } ?: listOf()
  }

}
