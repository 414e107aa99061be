/*
 * Reports a revoke-access attempt: the request sent, its outcome status and, when there is one,
 * the error type.
 */
package app.lanravan

import app.api.provider.ErrorType
import dalritor.applink.component_shared_camera.data.RevokeAccessRequestDO

class GuestRevokeAccessData (
    val request: RevokeAccessRequestDO?,
    val status: GuestRevokeStatus,
    val requestHttp: ErrorType?
) {
    override fun toString(): String {
        return "GuestRevokeAccessData(request=$request,status=$status,RequestHttp=$requestHttp)"
    }
}
