package dalritor.applink.base.network.data

import dalritor.applink.base.network.data.ApiCallResult

/**
 * Any other failure; carries no detail.
 */
class ApiCallGeneralError<T> : ApiCallResult<T>()
