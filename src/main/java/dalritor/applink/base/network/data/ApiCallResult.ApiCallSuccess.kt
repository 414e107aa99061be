package dalritor.applink.base.network.data

import dalritor.applink.base.network.data.ApiCallResult

/**
 * Data class, so two successes are equal when their values are equal.
 */
data class ApiCallSuccess<T>(val value: T) : ApiCallResult<T>()
