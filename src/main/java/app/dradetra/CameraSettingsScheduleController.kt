/*
 * Drives a camera's weekly schedule screen. On the fragment's create event it builds a header plus
 * one row per weekday found in the schedule model, wires the week switch and both time spinners,
 * and starts loading the camera's settings on the IO dispatcher. Edits from rows, the switch and
 * the spinners come back here. Each one compares the model's built ranges with the last saved ones
 * to set the toolbar's Save state. The save coroutines read this controller's fields for the
 * camera, the result text and the toolbar.
 */
package app.dradetra

import app.account.AccountRepository
import app.base.BaseActivity
import app.locale.StringProvider
import app.locale.toLocale
import app.logging.LogLevel
import app.logging.Logger2
import app.applink.prefs.PreferenceService
import app.camerasettings.data.CameraSettingsRepository
import app.camera.banner.LoadingOverlayHelper
import app.schedule.ScheduleDayModel
import app.schedule.ScheduleTimeModel
import app.settings.ScheduleModel
import app.settings.ui.LifecycleObservers
import app.settings.ui.viewLifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.snackbar.HomeSnackBarHelper
import schedule.adapter.ScheduleAdapter
import schedule.adapter.ScheduleDayItem
import schedule.adapter.ScheduleHeaderItem
import androidx.appcompat.app.AlertDialog.Builder
import listeners.ChangeListener
import toolbar.ToolbarManager
import options.TimeOptions
import dalritor.applink.settings.R
import dalritor.applink.settings.schedule.CameraSettingsScheduleFragment
import java.util.ArrayList
import kotlin.text.take

class CameraSettingsScheduleController(
    val activity: BaseActivity,
    val cameraSettingsScheduleFragment: CameraSettingsScheduleFragment,
    val stringProvider: StringProvider,
    val cameraSettingsRepository: CameraSettingsRepository,
    val scheduleAdapter: ScheduleAdapter,
    val preferenceService: PreferenceService,
    val timePickerHelper: ScheduleModel,
    val baseLoadingOverlayHelper: LoadingOverlayHelper,
    val homeSnackBarHelper: HomeSnackBarHelper,
    val activityToolbar: ToolbarManager,
    val accountRepository: AccountRepository,
) : ChangeListener {
    /**
     * Picks the Saved or Added snackbar text after a save, and each new view resets it to false.
     */
    var onEditMode = false
    // Set from the camera settings flow: whether the camera runs in instant mode.
    var isInstantMode = false

    val fragment get() = cameraSettingsScheduleFragment

    val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    val startTimeOptions = TimeOptions(1)
    val endTimeOptions = TimeOptions(1)

    /**
     * Mode 0 writes the picked time as every day's start and mode 1 as its end;
     * initSegmentControls gives mode 0 to the start spinner and mode 1 to the end spinner.
     */
    val dayAllOnListener = ScheduleSpinnerListener(this, 1)
    val dayAllOffListener = ScheduleSpinnerListener(this, 0)

    init {
        LifecycleObservers.addOnCreateObserver(::onViewCreated, cameraSettingsScheduleFragment)
        LifecycleObservers.addOnStartObserver(::onViewDestroyed, cameraSettingsScheduleFragment)
    }

    private fun onViewCreated() {
        onEditMode = false
        // Picked times and switched days update the Save state.
        scheduleAdapter.changeListener = this
        initRecyclerView()
        initSegmentControls()
        // Runs last because it walks the adapter's rows and selects spinner positions, which need
        // the list and the spinner adapters set above.
        updateWeekEnabledState()
        // The camera's schedule and time format come from its settings (SwitchingCollector case
        // 26), which fill the day list, for as long as the view lives.
        fragment.viewLifecycleScope.launch(Dispatchers.IO) {
            ScheduleCameraIdContinuation(this@CameraSettingsScheduleController, arrayListOf(*dayNames))(this)
        }
    }

    private fun onViewDestroyed() {
    }

    /**
     * Rows follow Sunday-to-Saturday order whatever the map's order is, a day with no getAll()
     * entry gets no row, and every row starts selected. With all seven days present the list holds
     * eight items, with day index i at position i + 1.
     */
    private fun initRecyclerView() {
        val items = ArrayList<Any>()

        items.add(ScheduleHeaderItem("Weekly Schedule"))

        val days = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

        days.forEachIndexed { index, day ->
            val map2 = timePickerHelper.getAll()
            map2.forEach { (key, value) ->
                if (day == key) {
                    addDayItem(items, key to value, true)
                }
            }
        }

        scheduleAdapter.setItemList(items)
        cameraSettingsScheduleFragment.binding.camerasettingsScheduleRecyclerview.adapter = scheduleAdapter
    }

    /**
     * The label is the name's first letter in the user's language, so "Monday" shows "M".
     * entry.second[0] is the start and entry.second[1] the end, so a list with fewer than two
     * values throws.
     */
    fun addDayItem(
        items: ArrayList<Any>,
        entry: Pair<String, List<Int>>,
        isSelected: Boolean,
    ) {
        @Suppress("AvoidLocaleDefaultInvocation")
        items.add(
            ScheduleDayItem(
                ScheduleDayModel(
                    entry.first
                        .take(1)
                        .uppercase(preferenceService.getLanguage2().toLocale()),
                    ScheduleTimeModel(
                        timePickerHelper.labelAt(entry.second[0], false),
                        entry.second[0],
                    ),
                    ScheduleTimeModel(
                        timePickerHelper.labelAt(entry.second[1], true),
                        entry.second[1],
                    ),
                    isSelected,
                ),
            ),
        )
    }

    private fun initSegmentControls() {
        cameraSettingsScheduleFragment.binding.camerasettingsScheduleWeekSwitch.setOnCheckedChangeListener { _, _ ->
            updateWeekEnabledState()
            updateSaveButton()
        }

        // The week's spinners offer the start and end times that the schedule's updater lists.
        cameraSettingsScheduleFragment.binding.camerasettingsScheduleStarttimeSpinner.setAdapter(startTimeOptions)
        cameraSettingsScheduleFragment.binding.camerasettingsScheduleEndtimeSpinner.setAdapter(endTimeOptions)
        cameraSettingsScheduleFragment.binding.camerasettingsScheduleStarttimeSpinner.addListener(dayAllOffListener)
        cameraSettingsScheduleFragment.binding.camerasettingsScheduleEndtimeSpinner.addListener(dayAllOnListener)
    }

    /**
     * Leave runs leaveAction and Revert runs revertAction; cancelling the dialog any other way
     * runs neither.
     */
    fun showDiscardChangesDialog(
        revertAction: () -> Unit,
        leaveAction: () -> Unit,
    ) {
        logger.debug("CameraSettingsScheduleController showDiscardChangesDialog ")
        Builder(activity, R.style.AlertDialogTheme)
            .setTitle(stringProvider.getString2(R.string.App_DiscardChanges))
            .setMessage(stringProvider.getString2(R.string.App_LoseChanges))
            .setPositiveButton(stringProvider.getString2(R.string.App_Leave)) { _, _ ->
                leaveAction()
            }
            .setNegativeButton(stringProvider.getString2(R.string.App_Revert)) { _, _ ->
                revertAction()
            }
            .show()
    }

    override fun selectionChanged() = updateSaveButton()

    /**
     * Save is pending exactly when the current ranges differ from savedRanges. A successful save
     * sets savedRanges to a fresh build, so this turns false again.
     */
    override fun updateSaveButton() {
        val helper = timePickerHelper
        activityToolbar.applyToolbarMode(helper.buildRanges() != helper.savedRanges)
    }

    /** The week switch's change, as the schedule's view updater calls it. */
    fun onWeekSwitchChanged() = updateWeekEnabledState()

    /**
     * With the switch on, the adapter is disabled, every day row is forced selected and the
     * spinners and their labels are enabled. With it off, rows keep their selection and those
     * controls are disabled. Either way the spinners reset to the first start option and the last
     * end option, so with 24 end options the end spinner goes to position 23. Every non-header
     * item must be a ScheduleDayItem or the cast throws.
     */
    fun updateWeekEnabledState() {
        val binding = cameraSettingsScheduleFragment.binding
        val checked = binding.camerasettingsScheduleWeekSwitch.isChecked

        with(scheduleAdapter) {
            disabled = checked
            list.forEachIndexed { index, _ ->
                if (list[index] !is ScheduleHeaderItem) {
                    val dayItem = getItem(index) as ScheduleDayItem
                    if (checked) {
                        dayItem.model.isSelected = true
                    } else {
                        dayItem.model.isSelected = dayItem.model.isSelected
                    }
                }
            }
            notifyDataSetChanged()
        }
        binding.camerasettingsScheduleStarttimeSpinner.setSelection(0)
        binding.camerasettingsScheduleEndtimeSpinner.setSelection(endTimeOptions.items.size - 1)
        binding.camerasettingsScheduleStarttimeSpinner.isEnabled = checked
        binding.camerasettingsScheduleEndtimeSpinner.isEnabled = checked
        binding.camerasettingsScheduleStart.isEnabled = checked
        binding.camerasettingsScheduleEnd.isEnabled = checked
    }

    companion object {
        /**
         * Key under which SaveScheduleCoroutine reads the camera id from the fragment's arguments.
         */
        const val INTENT_EXTRA_CAMERA_ID = "INTENT_EXTRA_CAMERA_ID"

        /** The days that the camera's schedule lists, Sunday first, as the settings hold them. */
        val dayNames = arrayOf<String?>("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
    }
}
