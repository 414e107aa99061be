package dalritor.applink.base.network.data

import dalritor.applink.base.network.data.ApiCallResult

/**
 * Failure caused by lost connectivity; carries no payload or cause.
 */
class ApiCallConnectivityError<T> : ApiCallResult<T>()
