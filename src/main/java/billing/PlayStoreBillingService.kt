/*
 * Owns one Play billing client for the app and learns the store's country code through it. start
 * or initialize builds the client once, guarded by the initialized flag, then launches
 * BillingConnectLambda on the IO dispatcher; that lambda connects and calls fetchCountryCode on
 * success. A fetched code is stored in countryCode and pushed to the one registered listener.
 * Setting the listener and storing a code are both synchronized on this instance, so a listener
 * added after the code arrived still receives it at once.
 */
package billing

import android.app.Application
import app.callbacks.FunctionHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.LogLevel
import app.logging.Logger2

class PlayStoreBillingService(application: Application) : BillingService {

  val application = application
  val logger = Logger2(LogLevel.NONE, false, 0)

  /**
   * Null until initialize builds it, and both the connect step and fetchCountryCode do nothing
   * while it is null.
   */
  var billingClient: BillingClient? = null
  @Volatile
  var initialized: Boolean = false
  @Volatile
  var pendingToken: String? = null

  var connectionJob: FunctionHandler? = null

  @Volatile
  private var countryCode: String? = null
  private var countryCodeListener: ((String) -> Unit)? = null

  /** Called by the Application at start: sets up the store connection. */
  fun start() {
    initialize()
  }

  override fun getCountryCode(): String? = countryCode

  @Synchronized
  override fun setOnCountryCodeRetrievedListener(listener: (String) -> Unit) {
    countryCodeListener = listener
    // Replaying a code that is already known means callers need not care whether they register
    // before or after the fetch.
    countryCode?.let(listener)
  }

  /** Asks the connected store for its billing config and keeps its country code. */
  fun fetchCountryCode() {
    val params = GetBillingConfigParams.newBuilder().build()
    // A non-OK result or a null config only logs the response code, and countryCode keeps its
    // earlier value.
    billingClient?.getBillingConfigAsync(params) { billingResult, billingConfig ->
      if (billingResult.responseCode == BillingResponseCode.OK && billingConfig != null) {
        onCountryCodeRetrieved(billingConfig.countryCode)
      } else {
        logger.debug("PlayStoreBillingService getBillingConfig failed code:${billingResult.responseCode}")
      }
    }
  }

  @Synchronized
  private fun onCountryCodeRetrieved(code: String) {
    countryCode = code
    countryCodeListener?.invoke(code)
  }

  fun initialize() {

    // The billing client is only set up once
    if (initialized) {
      logger.debug("PlayStoreBillingService already initialized")
      return
    }

    logger.debug("PlayStoreBillingService initialize START")

    val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
      .enableOneTimeProducts()
      .build()

    billingClient = BillingClient
      .newBuilder(application)
      .setListener { _, _ -> }
      .enablePendingPurchases(pendingPurchasesParams)
      .build()


    // The connection is launched before initialized becomes true, so the flag marks that the
    // client was built, not that the connection succeeded.
    GlobalScope.launch(Dispatchers.IO) { BillingConnectLambda(this@PlayStoreBillingService)() }

    initialized = true

  }
}
