/*
 * Starts the billing client's connection for the given PlayStoreBillingService and, once setup
 * reports OK, has the service fetch the store's country code. With a null client nothing starts,
 * and other setup results and disconnects are ignored.
 */
package billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingConnectLambda(private val service: PlayStoreBillingService) {

  suspend operator fun invoke() {

    service.logger.debug("PlayStoreBillingService connectToBillingClient START")

    val billingClient = service.billingClient

    billingClient?.startConnection(object : BillingClientStateListener {

      override fun onBillingSetupFinished(billingResult: BillingResult) {

        // Only an OK setup result goes on to the country code request.
        if (billingResult.responseCode == BillingResponseCode.OK) {

          service.logger.debug("PlayStoreBillingService onBillingSetupFinished OK START")
          service.fetchCountryCode()

        }

      }

      override fun onBillingServiceDisconnected() {
      }
    })
  }
}
