package billing

/**
 * The app's store billing service: the store's country code, known once the store has answered.
 */
interface BillingService {

  /** The store's country code (ISO alpha-2), or null until the store has given it. */
  fun getCountryCode(): String?

  /**
   * Calls listener with the country code once the store gives it, or at once when it is already
   * known.
   */
  fun setOnCountryCodeRetrievedListener(listener: (String) -> Unit)
}
