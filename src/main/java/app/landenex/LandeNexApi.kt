package app.landenex

import dalritor.applink.landenex.data.LandeNexAssignDO
import dalritor.applink.landenex.data.LandeNexDO

import va.N_2

import ya.a_2
import ya.f_2
import ya.n_2

/**
 * Both calls return the N_2 wrapper; the service maps it to a NetworkResult.
 */
interface LandeNexApi {

    @f_2("subscription/all")
    suspend fun getAllPlans(): N_2<List<LandeNexDO>>

    @n_2("subscription/assign")
    suspend fun assignPlan(@a_2 landeNexAssignDO: LandeNexAssignDO): N_2<Void>
}
