/*
 * API error for missing connectivity; as a data class, its equality compares the wrapped e.
 */
package dalritor.applink.base.network.exception

data class NoConnectivityException(val e: Exception) :
        DalritorApiException(e)
