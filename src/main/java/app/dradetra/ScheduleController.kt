/*
 * Keeps the custom schedule form in scheduleState and compares it with a saved snapshot,
 * originalScheduleState. It also holds two pairs of slot lists, current against original, whose
 * comparison is hasUnsavedChanges. Fragment events reach handleEvent, which edits or replaces the
 * form, opens a dialog, or launches work on Dispatchers.IO in the view lifecycle scope. Most form
 * edits end in refreshUi, which pushes the form out through EmitItemCoroutine. Loading starts only
 * once the fragment's view exists.
 */
package app.dradetra

import dalritor.applink.R
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.camera.banner.LoadingOverlayHelper
import app.camera.settings2.ScheduleSlotModel
import app.camerasettings.data.CameraSettingsRepository
import app.color.EndTimeState
import app.color.FillParent
import app.color.FixedDp
import app.color.FixedPixels
import app.color.MatchParent
import app.color.ModeState
import app.color.ModelState
import app.color.Dimension
import app.color.StartTimeState
import app.color.Unset
import app.color.WrapContent
import androidx.appcompat.app.AlertDialog.Builder
import app.html.CustomBulletSpan
import app.html.ListTagHandler
import app.gallery.tagcorrection.ReceiverDispatchFunction
import app.json.MoshiConverter
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.LifecycleObservers
import app.settings.ui.ScheduleFormDefaults
import app.settings.ui.ScheduleStateDefaults
import app.settings.ui.viewLifecycleScope
import app.snackbar.HomeSnackBarHelper
import toolbar.ToolbarManager
import app.ui2.ContextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dalritor.applink.settings.schedule.CameraSettingsCustomScheduleFragment

/**
 * Holds the schedule form state and routes each Dimension event to a state change, a
 * dialog or a background coroutine.
 */
class ScheduleController(
    val activity: BaseActivity,
    val fragment: CameraSettingsCustomScheduleFragment,
    val cameraSettingsRepository: CameraSettingsRepository,
    val preferenceService: PreferenceService,
    val moshiConverter: MoshiConverter,
    val stringProvider: StringProvider,
    val activityToolbar: ToolbarManager,
    val homeSnackBarHelper: HomeSnackBarHelper,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val accountRepository: AccountRepository
) {
    val logger = Logger2(LogLevel.NONE, false, 0)
    val uiStateFlow = MutableStateFlow(ScheduleStateDefaults.create())
    var scheduleState = ScheduleFormDefaults.create()
    var originalScheduleState = ScheduleFormDefaults.create()
    /**
     * The flow starts out holding the same object as scheduleState, so later reassignments of
     * scheduleState (FillParent, ModelState) do not by themselves change what it holds, while
     * in-place edits to that first object are shared.
     */
    val scheduleStateFlow = MutableStateFlow(scheduleState)
    val originalScheduleStateFlow = MutableStateFlow(originalScheduleState)
    var dialogEvent = ScheduleStateDefaults.create()
    /**
     * Current lists are the edited schedules and original lists the saved ones. All four start
     * empty, so hasUnsavedChanges is false until one is assigned. A successful save in
     * LoadScheduleContinuation copies original into current.
     */
    var currentInstantSchedule: List<ScheduleSlotModel> = emptyList()
    var currentDetectionSchedule: List<ScheduleSlotModel> = emptyList()
    var originalInstantSchedule: List<ScheduleSlotModel> = emptyList()
    var originalDetectionSchedule: List<ScheduleSlotModel> = emptyList()

    init {
        // Registers onViewCreated with the fragment through LifecycleObservers.doOnViewCreated;
        // the schedule load is started from there.
        LifecycleObservers.doOnViewCreated(::onViewCreated, fragment)
    }

    private fun onViewCreated() {
        // Kind 17 loads the camera's schedule settings (collectSchedule) on the IO dispatcher.
        ReceiverDispatchFunction(this, 17).invoke()
    }

    /** Collects the camera's settings into uiStateFlow and the schedules (HdStatusCollector, mode 2). */
    suspend fun collectSchedule() = CollectCameraCoroutine(this)()

    /**
     * Run on the main thread each time the camera's schedules are loaded (HdStatusCollector, mode 2):
     * the form then equals the saved schedules, so the toolbar's save goes off (ClearFlagCoroutine).
     */
    fun notifyUseCamera() = ClearFlagCoroutine(this)()

    /**
     * Runs one branch per Dimension subtype. Branches that change the form call refreshUi
     * afterwards, and the coroutine branches launch in fragment.viewLifecycleScope.
     */
    fun handleEvent(event: Dimension) {
        when (event) {
            is Unset -> {
                // Builds the time-frame info dialog; flag 0 is the legacy parse mode, with no
                // image getter.
                val spanned: android.text.Spanned = Html.fromHtml(
                    stringProvider.getString(R.string.camerasettings_scanctrl_hour_specify),
                    0,
                    null,
                    ListTagHandler()
                )
                val ssBuilder = SpannableStringBuilder(spanned)
                val ctx = fragment.requireContext()

                // Replace the default bullets with custom-sized ones
                val spans = ssBuilder.getSpans(0, ssBuilder.length, BulletSpan::class.java)

                // Each bullet is removed and a CustomBulletSpan, with 3 dp and 8 dp converted to
                // pixels for this context, is set over the same start and end, so the text itself
                // is unchanged.
                for (span in spans) {
                    val start = ssBuilder.getSpanStart(span)
                    val end = ssBuilder.getSpanEnd(span)
                    ssBuilder.removeSpan(span)
                    val customBulletSpan =
                        CustomBulletSpan(
                            ContextUtils.dpToPx(ctx, 3),
                            ContextUtils.dpToPx(ctx, 8)
                        )
                    ssBuilder.setSpan(customBulletSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                val builder =
                    Builder(fragment.requireContext(), R.style.AlertDialogTheme)

                // The OK button has no listener; AlertDialog dismisses on a button click, so it
                // only closes the dialog.
                builder.setPositiveButton(stringProvider.getString(R.string.common_info_ok), null)
                builder.setTitle(stringProvider.getString(R.string.camerasettings_scanctrl_hour_timeframes))
                builder.setMessage(SpannableStringBuilder(ssBuilder))
                builder.create()
                builder.show()


            }

            is FillParent -> {
                // Resets the form to a new default object; originalScheduleState and the four slot
                // lists are left as they are.
                scheduleState = ScheduleFormDefaults.create()
                refreshUi()

            }

            is FixedDp -> {
                // selectedDays is changed in place, so the reassignment below keeps the same list;
                // removing a day not in the list changes nothing.
                val selectedDays = scheduleState.selectedDays

                if (selectedDays.contains(event.value)) {
                    selectedDays.remove(event.value)
                }
                scheduleState.selectedDays = selectedDays
                refreshUi()
            }

            is FixedPixels -> {
                val selectedDays = scheduleState.selectedDays

                // Adds only absent days and then sorts the whole list: adding 3 to [1, 5] gives
                // [1, 3, 5], and adding 5 again changes nothing.
                if (!selectedDays.contains(event.value)) {
                    selectedDays.add(event.value)
                    selectedDays.sort()
                }
                scheduleState.selectedDays = selectedDays
                refreshUi()
            }

            is EndTimeState -> {
                scheduleState.startTime = event.time
                refreshUi()
            }

            is StartTimeState -> {
                scheduleState.endTime = event.time
                refreshUi()
            }

            is ModeState -> {
                // The cast is unchecked: at runtime only the Pair type is checked, not its element
                // types, and a non-Pair throws ClassCastException.
                scheduleState.selectedMode = event.mode as Pair<String, String>
                refreshUi()
            }

            is ModelState -> {
                // The incoming model becomes the form itself, with no copy. originalScheduleState
                // gets a fresh day list, so later in-place day edits on scheduleState never show
                // up in it; times and mode are shared as they are.
                scheduleState = event.model
                val tempDays = mutableListOf<Int>()
                tempDays.addAll(scheduleState.selectedDays)
                originalScheduleState = ScheduleFormData(
                    selectedDays = tempDays,
                    startTime = scheduleState.startTime,
                    endTime = scheduleState.endTime,
                    selectedMode = scheduleState.selectedMode,
                    onEditMode = false
                )
                val coroutineScope = fragment.viewLifecycleScope
                // EmitSelectionCoroutine and refreshUi's launch are separate coroutines on IO, so
                // their order of completion is not fixed.
                coroutineScope.launch(Dispatchers.IO) {
                    EmitSelectionCoroutine(this@ScheduleController)(this)
                }
                refreshUi()

            }

            is WrapContent -> {
                val coroutineScope = fragment.viewLifecycleScope
                coroutineScope.launch(Dispatchers.IO) {
                    // Only launches ComputeScheduleCoroutine; no refreshUi follows in this branch.
                    ComputeScheduleCoroutine(this@ScheduleController)(this)
                }
            }

            is MatchParent -> {
                // Save confirmation: the positive button passes the click to DialogClickHandler
                // with kind 0, and the negative button just dismisses.
                val builder =
                    Builder(fragment.requireContext(), R.style.AlertDialogTheme)
                builder.setTitle(stringProvider.getString(R.string.camerasettings_schedule_dialog_title))
                builder.setMessage(stringProvider.getString(R.string.camerasettings_schedule_dialog_msg))
                builder.setPositiveButton(
                    stringProvider.getString(R.string.camerasettings_schedule_dialog_save),
                    DialogClickHandler(this, 0)
                )
                builder.setNegativeButton(stringProvider.getString(R.string.camerasettings_schedule_dialog_cancel), null)
                builder.show()

            }
        }
    }


    /**
     * Each call starts a new EmitItemCoroutine on Dispatchers.IO. Calls are not serialized, so
     * several quick events can run their emits at the same time.
     */
    fun refreshUi() {
        val coroutineScope = fragment.viewLifecycleScope
        coroutineScope.launch(Dispatchers.IO) {
            EmitItemCoroutine(this@ScheduleController)(this)
        }
    }

    /**
     * List equality compares elements, so a new list with equal slots counts as unchanged; a
     * difference in either schedule is enough to return true.
     */
    fun hasUnsavedChanges(): Boolean {
        return currentInstantSchedule != originalInstantSchedule ||
                currentDetectionSchedule != originalDetectionSchedule
    }

    fun showDiscardChangesDialog(onDiscard: () -> Unit) {
        logger.d("CameraSettingsScheduleController showDiscardChangesDialog ")
        // Uses the activity as context. Go back only dismisses; discard runs onDiscard and leaves
        // any state reset to the caller.
        Builder(activity, R.style.AlertDialogTheme)
            .setTitle(stringProvider.getString(R.string.commun_discard_changes))
            .setMessage(stringProvider.getString(R.string.commun_discard_changes_msg))
            .setPositiveButton(stringProvider.getString(R.string.commun_go_back), null)
            .setNegativeButton(stringProvider.getString(R.string.commun_discard)) { _, _ -> onDiscard() }
            .show()
    }
}
