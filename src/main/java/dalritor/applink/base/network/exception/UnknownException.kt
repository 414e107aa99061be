/*
 * API error that wraps any Exception; data class equality and hashCode use e.
 */
package dalritor.applink.base.network.exception

data class UnknownException(val e: Exception) :
        DalritorApiException(e)
