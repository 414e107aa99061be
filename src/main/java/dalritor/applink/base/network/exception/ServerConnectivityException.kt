/*
 * API error for server connectivity; data class equality and hashCode follow e.
 */
package dalritor.applink.base.network.exception

data class ServerConnectivityException(val e: Exception) :
        DalritorApiException(e)
