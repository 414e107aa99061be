package app.cameralist

import app.compose4.FilterTab
import filter.modal.FilterEvent
import filter.modal.ModalState
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the camera list's filter modal reads and where it sends the user's choices: the modal's
 * sections and selection, its tab, whether it shows, and the date range.
 */
interface ModalHandler {
    val events: SharedFlow<CameraListFilterEvent>

    /** The sections and the applied items of the modal. */
    val axisStyle: StateFlow<ModalState>

    val seriesStyle: MutableStateFlow<FilterTab>

    val modalVisible: MutableStateFlow<Boolean>

    fun onModalItemEvent(event: FilterEvent)

    val tooltipStyle: StateFlow<Boolean>

    val labelStyle: StateFlow<Boolean>

    val legendStyle: StateFlow<Pair<LocalDate, LocalDate>>
}
