/*
 * API error for unauthorized calls; as a data class, its equality compares the wrapped e.
 */
package dalritor.applink.base.network.exception

data class UnAuthorizedException(val e: Exception) :
        DalritorApiException(e)
