/*
 * Connection state holding the exception from a failed token refresh, which makes
 * verificationFailureFlow emit true.
 */
package app.api.provider

import dalritor.applink.base.network.exception.UserConnectionException

class ConnectionFailure(val exception: UserConnectionException) : ConnectionState() {}
