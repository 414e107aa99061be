package app.account.model

import app.emptystate.SpeciesId
import app.model.MeasurementUnit
import dalritor.applink.account.data.AccountDO

/**
 * Text fields are never null: the mapper stores an empty string for anything absent. hdVideosCount
 * stays null when the account has no add-on data.
 */
data class AccountModel(
  val id: String,
  val email: String,
  val firstName: String,
  val lastName: String,
  val address: String,
  val apartment: String,
  val city: String,
  val countryIso: String,
  val countryLocalizedString: String,
  val territoryIso: String,
  val territoryLocalizedString: String,
  val postalCode: String,
  val language: String,
  val phoneNumber: String,
  val activated: Boolean,
  val creationDate: String,
  val currency: String,
  val credit: String,
  val measurementUnits: MeasurementUnit,
  val notificationSpeciesIds: List<SpeciesId>,
  val notificationPhotosEnabled: Boolean,
  val isReadOnlyProfile: Boolean,
  val marketingEmail: Boolean,
  val originalAccountDO: AccountDO,
  val cartEnabled: Boolean,
  val accountDashboardEnabled: Boolean,
  val hdVideosCount: Int?,
  val userConsent: Boolean,
  val offerEligibility: List<Offer>
) {

  /**
   * UNKNOWN units count as not metric.
   */
  val isMetric: Boolean
    get() = measurementUnits == MeasurementUnit.METRIC

  /**
   * The account's owner, as opposed to a read-only profile: the owner gets the account screen, the
   * others only the profile form.
   */
  val isAccountOwner: Boolean
    get() = !isReadOnlyProfile

  val isReadOnly: Boolean
    get() = isReadOnlyProfile

  // The same values under the names that the map, gallery and plan screens read.
  val readOnlyProfile: Boolean
    get() = isReadOnlyProfile

  val readOnly: Boolean
    get() = isReadOnlyProfile

  /** The account's id, under the name the map's marker and shape screens read. */
  val userId: String
    get() = id

  /** A read-only profile gets no consent prompts: the account's owner answers them. */
  val consentPromptsDisabled: Boolean
    get() = isReadOnlyProfile

  val freeTrials: List<Offer>
    get() = offerEligibility

  val freeTrialBanners: List<Offer>
    get() = offerEligibility

  val freeTrialCameras: List<Offer>
    get() = offerEligibility

  fun useMetric(): Boolean = isMetric

  /**
   * Whether the guest repository shows error toasts: this version's account JSON has no such key
   * (see AccountDOJsonAdapter), so it is off, the repository's own default.
   */
  val errorToastsEnabled: Boolean
    get() = false

}
