package zalsatix.analytics

import dalritor.applink.zalsatix.model.ZalsatixDO
import dalritor.applink.zalsatix.model.FilterRequestModel
import va.N_2
import ya.a_2
import ya.o_2

interface ZalsatixApi {
    /**
     * Each call sends one filter model and returns a wrapped list of detections.
     */
    @o_2("analytics/detections")
    suspend fun fetchDetections(
        @a_2 view: FilterRequestModel,
    ): N_2<List<ZalsatixDO>>
}
