/*
 * Packs the arguments of several screen callbacks into five untyped slots plus a case number, so
 * one () -> Unit class serves dropdown mode picks, schedule form checks, marker saves, date picks,
 * flag routing, camera list actions and the photo tag modal. Each secondary constructor reorders
 * its typed arguments into the slot positions that the matching branch of invoke casts back, and
 * fixes the case number; the first one passes its own case number through instead. The casts are
 * unchecked, so a slot of the wrong type fails with ClassCastException only when invoke runs, not
 * at construction.
 */
package app.camera.actions

import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.camera.CameraModel
import app.cameralist.CameraConnectionResultHandler
import app.cameralist.CameraListItemBinder
import app.cameralist2.CameraCommandDelegate
import app.color.ModeState
import home.HomeActivityDirector
import app.gallery.tagcorrection.ReceiverDispatchFunction
import app.dradetra.ScheduleFormData
import app.dradetra.ScheduleUiState
import app.map.advanced.MapsMarkerSaveHelper
import app.map.advanced.OldMarkerUpdateLambda
import app.model.CameraId
import app.photoviewer.PhotoViewerViewPagerViewHolder
import app.data.local.CustomTagEntity
import app.emptystate.SpeciesFilter
import androidx.compose.material.ModalBottomSheetState
import java.time.LocalDate
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dalritor.applink.maps.data.MarkerLocationDO

/**
 * Callback shared by several screens; [switchCase] selects which action runs on [invoke].
 * Case 3 was dropped: another version's screen, which nothing constructs. Case 2 too
 * (a group reload on another version's group members: role, getViewModel), which nothing constructs.
 */
class ActionLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val fifthCapture: Any?,
    val switchCase: Int,
) : () -> Unit {
    /**
     * Puts the scope in slot one, the activity, sheet state and dialog state in slots two to four
     * and the group state in slot five; the caller's case number is kept, so it must name a branch
     * that casts those slots in that order.
     */
    constructor(
        scope: CoroutineScope,
        groupState: MutableState<*>,
        activity: BaseActivity,
        sheetState: ModalBottomSheetState,
        dialogState: MutableState<Boolean>,
        switchCase: Int,
    ) : this(
        scope,
        activity,
        sheetState,
        dialogState,
        groupState,
        switchCase,
    )

    /**
     * Builds case 7: the name reference goes in slot one so that invoke reads the name held at
     * invoke time, then binder, text view, camera and delegate fill slots two to five.
     */
    constructor(
        binder: CameraListItemBinder,
        textView: TextView,
        camera: CameraModel,
        delegate: CameraCommandDelegate,
        nameRef: Ref.ObjectRef<String>,
    ) : this(
        nameRef,
        binder,
        textView,
        camera,
        delegate,
        7,
    )

    /** The same capture action, with the command given by name as the list row's capture button does. */
    constructor(
        callbacks: CameraListItemBinder,
        textView: TextView,
        cameraItem: CameraModel,
        fragment: CameraCommandDelegate,
        action: String,
    ) : this(callbacks, textView, cameraItem, fragment, Ref.ObjectRef<String>().apply { element = action })

    /**
     * Builds case 5 with the pending calendar, picker visibility, date callback, chosen flag and
     * calendar state in slots one to five.
     */
    constructor(
        calendarState: MutableState<Calendar>,
        pendingCalendar: Ref.ObjectRef<Calendar>,
        pickerVisible: MutableState<Boolean>,
        dateChosen: MutableState<Boolean>,
        onDateSelected: (LocalDate) -> Unit,
    ) : this(
        pendingCalendar,
        pickerVisible,
        onDateSelected,
        dateChosen,
        calendarState,
        5,
    )

    /**
     * Builds case 1; the enabled and unchanged states land in slots three and four and the time
     * range state in slot five, the order that invoke reads them in.
     */
    constructor(
        currentState: ScheduleUiState,
        savedState: ScheduleUiState,
        timeRangeState: MutableState<Boolean>,
        enabledState: MutableState<Boolean>,
        unchangedState: MutableState<Boolean>,
    ) : this(
        currentState,
        savedState,
        enabledState,
        unchangedState,
        timeRangeState,
        1,
    )

    /**
     * Runs the action picked by switchCase; any value other than 0, 1, 4, 5, 6 or 7 falls through
     * to the last branch.
     */
    override fun invoke() {
        when (switchCase) {
            // Mode pick from the dropdown: the menu is closed first, then the shared reference is
            // set, the ModeState event is sent and the follow-up callback runs, in that order.
            0 -> {
                (fifthCapture as MutableState<Boolean>).value = false
                val selectedMode = firstCapture as Ref.ObjectRef<Pair<String, Color>>
                val mode = secondCapture as Pair<String, Color>
                // The reference is a plain Ref, not Compose state, so writing it triggers no
                // recomposition by itself.
                selectedMode.element = mode
                (thirdCapture as (ModeState) -> Unit).invoke(ModeState(mode))
                (fourthCapture as () -> Unit).invoke()
            }
            // The schedule form's validation: the time range is valid when its end is after its
            // start; the form is enabled with a day picked and a valid range, and unchanged when
            // its times, days and mode match the saved form's.
            1 -> {
                // Both states' data must be ScheduleFormData, or the cast throws.
                val model = (firstCapture as ScheduleUiState).data as ScheduleFormData
                val saved = (secondCapture as ScheduleUiState).data as ScheduleFormData
                val timeRangeState = fifthCapture as MutableState<Boolean>
                // Hours are compared first and minutes only on an equal hour: 9:30 to 9:45 is
                // valid, while 9:30 to 9:30 and 9:30 to 8:59 are not. This value must be written
                // before the enabled check below, which reads timeRangeState.value back.
                timeRangeState.value = model.endTime.hour > model.startTime.hour ||
                    (model.endTime.hour == model.startTime.hour && model.endTime.minute > model.startTime.minute)
                (thirdCapture as MutableState<Boolean>).value = model.selectedDays.isNotEmpty() && timeRangeState.value
                (fourthCapture as MutableState<Boolean>).value = saved.startTime == model.startTime &&
                    saved.endTime == model.endTime && saved.selectedDays == model.selectedDays &&
                    saved.selectedMode == model.selectedMode
            }
            // Marker save: the name is read from its reference at invoke time.
            4 -> {
                val markerName = (firstCapture as Ref.ObjectRef<String>).element
                val location = secondCapture as MarkerLocationDO?
                val markerLocation = location ?: MarkerLocationDO(0.0, 0.0)
                val saveHelper = thirdCapture as MapsMarkerSaveHelper
                // Loading is shown on the calling thread before the IO work is launched.
                saveHelper.setLoadingVisible(true)
                // The coroutine runs on Dispatchers.IO in the lifecycleScope of the helper's
                // lifecycle owner, so it is cancelled when that lifecycle is destroyed; slot five
                // supplies the CameraId and slot four the string passed ahead of the name.
                saveHelper.lifecycleOwner.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = OldMarkerUpdateLambda(
                        saveHelper,
                        fifthCapture as CameraId,
                        fourthCapture as String,
                        markerName,
                        markerLocation,
                        null,
                    ),
                )
            }
            // Date picker confirm: copies the pending time into the calendar held by the state,
            // closes the picker, marks a date as chosen and reports the LocalDate.
            5 -> {
                val calendar = (fifthCapture as MutableState<Calendar>).value
                val pendingCalendar = firstCapture as Ref.ObjectRef<Calendar>
                // This changes the Calendar object inside the state in place; it does not assign a
                // new value to the state.
                calendar.time = pendingCalendar.element.time
                (secondCapture as MutableState<Boolean>).value = false
                (fourthCapture as MutableState<Boolean>).value = true
                // The date is taken in the pending calendar's own time zone, so an instant of
                // 23:30 UTC read in a UTC+2 calendar gives the next day's date.
                val date = pendingCalendar.element.toInstant()
                    .atZone(pendingCalendar.element.timeZone.toZoneId()).toLocalDate()
                (thirdCapture as (LocalDate) -> Unit).invoke(date)
            }
            // Flag routing: each Ref is read at invoke time, so whatever MutableState it holds at
            // that moment is read or set.
            6 -> {
                val firstFlag = firstCapture as Ref.ObjectRef<MutableState<Boolean>>
                val firstTarget = secondCapture as Ref.ObjectRef<MutableState<Boolean>>
                val secondFlag = thirdCapture as Ref.ObjectRef<MutableState<Boolean>>
                val thirdFlag = fourthCapture as Ref.ObjectRef<MutableState<Boolean>>
                val secondTarget = fifthCapture as Ref.ObjectRef<MutableState<Boolean>>
                // The first flag wins. Only when it is false do the second or third flag, either
                // one being enough, set the second target. Targets are only ever set to true here
                // and never cleared, and with all three flags false nothing changes.
                if (firstFlag.element.value) {
                    firstTarget.element.value = true
                } else if (secondFlag.element.value || thirdFlag.element.value) {
                    secondTarget.element.value = true
                }
            }
            // Camera list action from the binder: the command name comes from the reference at
            // invoke time.
            7 -> {
                val cameraName = (firstCapture as Ref.ObjectRef<String>).element
                val binder = secondCapture as CameraListItemBinder
                // The binder's connectivity holder is set active on the calling thread before the
                // handler coroutine starts.
                binder.connectivityHolder.setActive(true)
                val delegate = fifthCapture as CameraCommandDelegate
                // The handler runs on Dispatchers.IO in the delegate's lifecycleScope and receives
                // the binder, camera, name, text view and delegate.
                delegate.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = CameraConnectionResultHandler(
                        binder,
                        fourthCapture as CameraModel,
                        cameraName,
                        thirdCapture as TextView,
                        delegate,
                        null,
                    ),
                )
            }
            else -> {
                // Photo tag correction: loads the view model with the media id, note, species and
                // custom tags, then opens the filter modal on the host.
                val holder = firstCapture as PhotoViewerViewPagerViewHolder
                val viewModel = holder.tagCorrectionViewModel
                // Each field gets a new MutableStateFlow instance rather than a new value in its
                // existing flow, so collectors of an earlier instance do not see these values.
                viewModel.mediaId = MutableStateFlow(secondCapture as String)
                viewModel.mediaNote = MutableStateFlow(thirdCapture as String)
                val species = fourthCapture as List<SpeciesFilter>
                viewModel.speciesTagsState = MutableStateFlow(species)
                val customTags = fifthCapture as List<CustomTagEntity>
                viewModel.customTagsState = MutableStateFlow(customTags)
                val logger = holder.logger
                // Logs how many custom tags and species were handed over.
                logger.debug("PhotoViewerViewPagerViewHolder taggedCustomTag " + customTags.size)
                logger.debug("PhotoViewerViewPagerViewHolder taggedSpecies " + species.size)
                // Case 9 of ReceiverDispatchFunction, bound to this holder, is handed to the modal
                // as its tag-change callback.
                val onTagsChanged = ReceiverDispatchFunction(holder, 9)
                // The host is cast to HomeActivityDirector on the next line, so a holder whose
                // galleryHost has any other type throws ClassCastException.
                logger.debug("PhotoViewerViewPagerViewHolder showGalleryModal")
                (holder.galleryHost as HomeActivityDirector).showFilter(viewModel, onTagsChanged)
            }
        }
    }
}
