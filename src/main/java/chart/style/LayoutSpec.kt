package chart.style

import app.compose4.FilterTab
import app.model.LoadingState
import filter.modal.FilterEvent
import filter.modal.ModalState
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Styles for each chart element are exposed as flows, and the event handler is supplied through
 * setHandler.
 */
interface LayoutSpec {

    val state2: SharedFlow<LoadingState>

    fun setHandler(explicitHandler: FilterEvent)

    val axisStyle: StateFlow<ModalState>

    val seriesStyle: MutableStateFlow<FilterTab>

    val gridStyle: MutableStateFlow<Boolean>

    val legendStyle: StateFlow<Pair<LocalDate, LocalDate>>

    val tooltipStyle: StateFlow<Boolean>

    val labelStyle: StateFlow<Boolean>
}
