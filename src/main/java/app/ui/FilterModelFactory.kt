package app.ui

import java.text.SimpleDateFormat
import java.util.Date
import dalritor.applink.zalsatix.data.ZalsatixFilterModel

fun createDefaultFilter(): ZalsatixFilterModel {

    // Date configuration

    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:00:00Z")
    val nowStr = format.format(Date())

    // Filter Model Setup

    val filterModel = ZalsatixFilterModel(
        "month",
        nowStr,
        emptyList(),
        emptyList()
    )

    return filterModel
}

/** [createDefaultFilter] under the object name that the analytics repository and its callers use. */
object FilterModelFactory {
    fun createDefaultFilter(): ZalsatixFilterModel = app.ui.createDefaultFilter()

    fun createDefault(): ZalsatixFilterModel = app.ui.createDefaultFilter()
}
