package app.account.result

import dalritor.applink.base.network.data.ApiCallResult

/** The result of one API call, whatever its value type. */
typealias RequestResult = ApiCallResult<out Any?>
