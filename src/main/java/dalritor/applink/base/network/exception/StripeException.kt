/*
 * Accepts only a RuntimeException cause, so checked exceptions cannot be wrapped here.
 */
package dalritor.applink.base.network.exception

data class StripeException(val e: RuntimeException) :
  DalritorApiException(e)
