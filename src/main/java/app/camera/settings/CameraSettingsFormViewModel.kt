/*
 * Backs a camera settings form screen: it loads one camera's form sections, follows that camera's
 * stored values and tracks the user's edits against them until they are saved. Values arrive
 * through observeSettingValues and onSettingsLoaded, which set the saved map, the shown map, the
 * two confirmation toggles and the pending-changes banner. Edits enter through updateSettingValue
 * and pass through confirmSettingChange, where turning GPS or encryption on waits for a dialog,
 * then reach applySettingChange, which keeps changedSettings and hasChangesState in step. cameraId
 * must be set before loadCameraSettings or observeSettingValues, because both read
 * currentSettingsFilter.
 */
package app.camera.settings

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.account.AccountRepository
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.camera.banner.DateStringHelper
import app.camera.settings2.CameraFormSectionModel
import app.camera.settings2.CameraSettingsFormModel
import app.camera.settings2.CameraSettingsModel
import app.camera.settings2.TextValue
import app.camera.settings2.toTextValue
import app.camerasettings.data.CameraSettingsNavigationDelegate
import app.camerasettings.data.CameraSettingsRepository
import app.camerasettings.snackbar.CameraSettingsSnackBar
import app.cameralist.controller.CameraListRepository
import app.R
import app.model.CameraIds
import flags.FeatureFlag
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraId
import app.ui.ConfirmationDialogs
import dalritor.applink.settings_new.CameraSettingsFragmentNew
import settings.CameraLifecycleCollector
import app.ui.lambdas.DialogController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers

class CameraSettingsFormViewModel internal constructor(
    internal val cameraSettingsRepository: CameraSettingsRepository,
    internal val cameraListRepository: CameraListRepository,
    internal val ioDispatcher: CoroutineDispatcher,
    val cameraSettingsNavigationDelegate: CameraSettingsNavigationDelegate,
    internal val stringProvider: StringProvider,
    internal val cameraSettingsSnackBar: CameraSettingsSnackBar,
    private val dialogHelper: DialogController,
    internal val accountRepository: AccountRepository,
    val preferenceService: PreferenceService,
    internal val launchDarklyService: LaunchDarklyServiceImpl,
    private val dateStringHelper: DateStringHelper,
) : ViewModel() {

    private val settingsCache = mutableMapOf<TextValue, Any>()

    @JvmField
    internal val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Compose state that the screen reads while a save runs.
     */
    internal val isSaving = mutableStateOf(false)
    private var isUnlocked: Boolean? = null

    internal var cameraSettingsState: CameraSettingsFormModel? = null

    internal val cameraNameAndIcon = mutableStateOf<CameraNameAndIconModel?>(null)

    /**
     * Index into settingGroups of the section holding the selected setting; -1 means none is
     * selected or the id was not found.
     */
    internal val selectedSettingIndex = mutableIntStateOf(-1)
    internal val selectedSettingId = mutableStateOf<TextValue?>(null)
    internal val pendingSettingsUiState = mutableStateOf<PendingSettings?>(null)

    /**
     * The camera whose form and values are loaded; it starts as CameraIds.EMPTY until cameraId is
     * assigned.
     */
    internal var currentSettingsFilter: CameraId = CameraIds.EMPTY

    /** The schedule row's arguments (the camera of this form) and the navigation that opens it. */
    val scheduleArgs: CameraId get() = currentSettingsFilter
    val navigator: CameraSettingsNavigationDelegate get() = cameraSettingsNavigationDelegate

    /**
     * Only the sections left by filterSettingGroups, never the raw form data.
     */
    val settingGroups = mutableStateOf(listOf<CameraFormSectionModel>())

    var isLoadingSettings = false

    /**
     * The values shown in the form, null entries included; edits replace the whole map so
     * observers see a new state value.
     */
    internal val settingValuesState = mutableStateOf(mutableMapOf<TextValue, Any?>())

    @JvmField
    internal var currentSettingValues: Map<TextValue, Any> = hashMapOf()
    /**
     * Only the edits that differ from currentSettingValues; an edit set back to its saved value is
     * removed again.
     */
    val changedSettings = mutableMapOf<TextValue, Any>()
    /**
     * Switch state for the two settings that need confirmation, keyed by setting id; other ids
     * have no entry, so applySettingChange leaves their toggles alone.
     */
    val settingToggleStates = MutableStateFlow(
        mutableMapOf<TextValue, MutableStateFlow<Boolean>>(
            GPS_SETTING_ID to MutableStateFlow(false),
            ENCRYPTION_SETTING_ID to MutableStateFlow(false)))
    val hasChangesState = MutableStateFlow(false)
    val hasUnsavedChanges = hasChangesState.asStateFlow()

    /**
     * Each battery warning is shown at most once for the life of this view model;
     * checkBatteryUsageWarning sets these flags after showing the popup.
     */
    var motionDelayWarningShown = false

    var isPendingSettingsShown = false

    var transmitFreqWarningShown = false

    var isSettingsDirty = false

    /**
     * Records an accepted edit. For example, if transmitFreq is saved as 0.0 and set to 2.0, it
     * enters changedSettings and hasChangesState turns true; setting it back to 0.0 removes it,
     * and the state turns false again if nothing else changed.
     */
    fun applySettingChange(change: Pair<TextValue, Any>) {
        // Only ids with an entry in settingToggleStates have a toggle to update.
        settingToggleStates.value[change.first]?.value = (change.second as Boolean)
        val isSame = currentSettingValues[change.first] == change.second
        logger.debug("CameraSettingsFormViewModel settingsChanged change:$change isSame:$isSame" )
        if (isSame) {
            changedSettings.remove(change.first)
        } else {
            changedSettings[change.first] = change.second
        }

        // Derived from the whole map, so it is true whenever at least one setting still differs,
        // whichever edit came last.
        hasChangesState.value = changedSettings.isNotEmpty()
    }

    // Enabling GPS or SD card encryption asks for confirmation before the change is applied
    private fun confirmSettingChange(change: Pair<TextValue, Any>) {
        logger.debug("CameraSettingsFormViewModel confirmApplySettingsChange ${change.second}" )
        logger.debug("CameraSettingsFormViewModel checkAndDisplaySettingChangeConfirmation ${change.second} " )

        // Pairs match by both parts, so only turning GPS or encryption on waits for a dialog;
        // turning them off, like every other edit, is applied at once.
        when (change) {
            GPS_ENABLE_CHANGE -> {
                if (GPS_ENABLE_CHANGE.second) displayGPSEnablingConfirmation(change)
            }
            ENCRYPTION_ENABLE_CHANGE -> {
                if (ENCRYPTION_ENABLE_CHANGE.second) displaySDCardEncryptionEnablingConfirmation(change)
            }
            else -> {
                applySettingChange(change)
            }
        }
    }

    private fun displayGPSEnablingConfirmation(change: Pair<TextValue, Any>) {
        logger.debug("CameraSettingsFormViewModel displayGPSEnablingConfirmation")
        ConfirmationDialogs.showConfirmationDialog(
            dialogHelper = dialogHelper,
            title = stringProvider.getString2(R.string.enable_gps_is_enabled_title),
            message =  stringProvider.getString2(R.string.enable_gps_is_enabled_message),
            negativeButtonLabel = stringProvider.getString2(R.string.yes_button),
            positiveButtonLabel = stringProvider.getString2(R.string.no_do_not_enable_button)
        ) { isPositive ->
            logger.debug("CameraSettingsFormViewModel displayGPSEnablingConfirmation isPositive $isPositive")
            // If the dialog is declined, the edit never reaches changedSettings.
            if(isPositive) applySettingChange(change)
        }
    }

    private fun displaySDCardEncryptionEnablingConfirmation(change: Pair<TextValue, Any>) {
        logger.debug("CameraSettingsFormViewModel displaySDCardEncryptionEnablingConfirmation")
        ConfirmationDialogs.showConfirmationDialog(
            dialogHelper = dialogHelper,
            title =  stringProvider.getString2(R.string.encryption_info_title),
            message = stringProvider.getString2(R.string.encryption_confirmation_message),
            negativeButtonLabel = stringProvider.getString2(R.string.encryption_confirmation_positive),
            positiveButtonLabel = stringProvider.getString2(R.string.encryption_confirmation_negative) ,
        ) { isPositive ->
            logger.debug("CameraSettingsFormViewModel displaySDCardEncryptionEnablingConfirmation isPositive $isPositive")
            if(isPositive) applySettingChange(change)
        }
    }

    /**
     * Keeps a section only when it has at least one setting that is not disabled; when no form is
     * loaded yet the current groups stay as they are.
     */
    internal fun filterSettingGroups() {
        val filteredSections = cameraSettingsState?.data
            ?.filter {
                it.settings.isNotEmpty()
                    && it.settings.any { s ->  !s.isDisabled}
            }
        if(filteredSections != null) settingGroups.value = filteredSections
    }

    /**
     * A missing value also differs from 0.0, so the warning appears then too. Example: motionDelay
     * saved as 5.0 and the warning not yet shown gives one popup; a second call shows nothing.
     */
    fun checkBatteryUsageWarning(settingId: String) {
        if (settingId == TRANSMIT_FREQ_SETTING_ID) {
            if (!transmitFreqWarningShown
                && currentSettingValues[TextValue(settingId)] != 0.0) {
                displayBatteryUsageWarningPopup()
                transmitFreqWarningShown = true
            }
        } else if(settingId == MOTION_DELAY_SETTING_ID) {
            if(!motionDelayWarningShown
                && currentSettingValues[TextValue(settingId)] != 0.0) {
                displayBatteryUsageWarningPopup()
                motionDelayWarningShown = true
            }
        }
    }

    fun displayBatteryUsageWarningPopup() {
        logger.debug("CameraSettingsFormViewModel displayBatteryUsageWarningPopup")
        showDialog(
            message = stringProvider.getString2(
                R.string.camera_settings_battery_warning_full_message
            ),
            title = stringProvider.getString2(
                R.string.camera_settings_battery_warning_title
            ),
            positiveBtnText = stringProvider.getString2(
                R.string.camera_settings_battery_warning_date
            )
        )
    }

    /**
     * The dialog takes the negative label before the positive one; its first callback does nothing
     * and the second runs optionalAction.
     */
    fun showDialog(
        title: String,
        message: String,
        positiveBtnText: String? = null,
        negativeBtnText: String? = null,
        optionalAction: () -> Unit = {},
    ) {
        dialogHelper.show(
            title,
            message,
            negativeBtnText,
            positiveBtnText,
            {},
            { optionalAction() },
            true
        )
    }

    fun getSettingValues(): Map<TextValue, Any?> {
        return settingValuesState.value
    }

    /**
     * The id is stored even when no section contains it, in which case the index becomes -1.
     */
    fun selectSetting(settingId: String?) {
        if (settingId == null) { return }
        selectedSettingIndex.intValue = settingGroups.value.indexOfFirst {
            it.settings.any {
                setting -> setting.settingId == settingId
            }
        }
        selectedSettingId.value = TextValue(settingId)
    }

    /**
     * Must run after cameraId is set, since it asks the repository for the form of
     * currentSettingsFilter.
     */
    suspend fun loadCameraSettings() {
        cameraSettingsState = cameraSettingsRepository.getSettingsForm(currentSettingsFilter)
        filterSettingGroups()
    }

    /**
     * Builds the pending-changes banner from the "pendingSettings" entry, a map holding a
     * "settings" list and a "lastUpdateDate" string. Example: two entries with an unparseable date
     * give the pending_changes_title text, a space and the "never" string, plus the plural text
     * with {settings_count} replaced by 2. With no entries or the flag off, the banner is cleared.
     */
    fun setPendingSettings(settings: Map<TextValue, Any?>) {
        val shouldDisplay = launchDarklyService.isFlagOn(FeatureFlag.IS_PENDING_SETTINGS_ENABLED)
        // A missing or wrongly typed entry is treated as no pending changes, so the banner is
        // hidden.
        val pending = settings["pendingSettings".toTextValue()] as? Map<*, *>
        val pendingList = (pending?.get("settings") as? MutableList<*>) ?: mutableListOf<Any>()
        val numberOfChanges = pendingList.count()
        val lastSyncString =  dateStringHelper.parseDateSameLocalOrNull(pending?.get("lastUpdateDate") as String?)
        val formattedDate = if(lastSyncString!=null) dateStringHelper.formatDateTime(lastSyncString) else ""
        if (numberOfChanges > 0 && shouldDisplay) {
            logger.debug("CameraSettingsFormViewModel setPendingSettings displayPendingSettings")
            val titleDate = if (formattedDate.isEmpty()) stringProvider.getString2(R.string.never) else formattedDate
            val title = "${stringProvider.getString2(R.string.pending_changes_title)} $titleDate"
            val newSettingText = stringProvider.getPlural(R.plurals.settings_to_be_updated, numberOfChanges).replace("{settings_count}", numberOfChanges.toString())
            pendingSettingsUiState.value = PendingSettings(title, newSettingText, pendingList)
        } else {
            logger.debug("CameraSettingsFormViewModel setPendingSettings HidePendingSettings")
            pendingSettingsUiState.value = null
        }
    }

    /**
     * The shown value changes at once, before any confirmation dialog decides whether it counts as
     * a change.
     */
    fun updateSettingValue(value: Any, settingId: String) {
        val newValues = getSettingValues().toMutableMap()
        newValues[TextValue(settingId)] = value
        settingValuesState.value = newValues
        confirmSettingChange(TextValue(settingId) to value)
    }

    var isInitialized = false

    var isFlexCamera: Boolean? = null

    /** The camera whose settings the form shows. */
    var cameraId: CameraId
        get() = currentSettingsFilter
        set(value) {
            currentSettingsFilter = value
        }

    /** Loads the form of [cameraId] and its values, then selects [settingsId] when given. */
    suspend fun loadSettings(cameraId: CameraId, settingsId: String?) {
        InitCameraSettingsCoroutine(this, cameraId, settingsId).invoke()
    }

    /** Sends the changed settings whose requirements hold, then reloads the form. */
    suspend fun applySettings() {
        ApplySettingsCoroutine(this).invoke()
    }

    /** Fills in the camera's name and icon from the camera list. */
    suspend fun fetchCameraInfo() {
        FindCameraInfoCoroutine(this).invoke()
    }

    /**
     * Follows the settings values of the camera from the cache: the saved values, the values
     * shown, the two confirmation toggles and the pending-settings banner.
     */
    internal fun observeSettingValues() {
        // Collection runs on ioDispatcher while errors are reported on the main thread; after
        // catch handles an error, the flow completes and values stop arriving.
        viewModelScope.launch(ioDispatcher) {
            cameraSettingsRepository.getSettings(currentSettingsFilter)
                .catch { throwable ->
                    withContext(Dispatchers.Main) {
                        ReportLoadSettingsErrorCoroutine(this@CameraSettingsFormViewModel, throwable).invoke()
                    }
                }
                .collect { settings -> if (settings != null) onSettingsLoaded(settings) }
        }
    }

    /**
     * Runs for each non-null emission, replacing the saved values without recomputing
     * changedSettings.
     */
    internal fun onSettingsLoaded(model: CameraSettingsModel) {
        logger.debug("CameraSettingsFormViewModel onSettingsLoaded")
        @Suppress("UNCHECKED_CAST")
        currentSettingValues = model.settings.filterValues { it != null } as Map<TextValue, Any>
        // A toggle is on only when the stored value is exactly true; a missing or non-Boolean
        // value turns it off.
        settingToggleStates.value[GPS_SETTING_ID]?.value = model.settings[GPS_SETTING_ID] == true
        settingToggleStates.value[ENCRYPTION_SETTING_ID]?.value = model.settings[ENCRYPTION_SETTING_ID] == true
        settingValuesState.value = model.settings.toMutableMap()
        setPendingSettings(model.settings)
    }

    /** The pending-settings banner follows its feature flag. */
    fun onPendingSettingsEnabledChanged(enabled: Boolean) {
        logger.debug("CameraSettingsFormViewModel observeLaunchDarklyFlagsUpdate IS_PENDING_SETTINGS_ENABLED $enabled")
        // Rebuilds the banner from the saved values, in which null entries have been dropped.
        setPendingSettings(currentSettingValues)
    }

    /** Keeps the screen's save button enabled while there are unsaved changes. */
    suspend fun collectEvents(fragment: CameraSettingsFragmentNew) {
        CameraLifecycleCollector(fragment).run()
    }

    /** Leaves the form, dropping the changes that were not saved. */
    fun navigateBack() {
        SettingsAction(this, 1).invoke()
    }

    /**
     * After a save, tells that the changes reach the camera on its next contact; its button turns
     * the popup off for the next saves.
     */
    internal fun displaySavedChangedPopup(message: String, onDoNotShowAgain: () -> Unit) {
        // The trailing lambda becomes optionalAction, so onDoNotShowAgain runs from the dialog's
        // second callback.
        showDialog(
            title = stringProvider.getString2(R.string.camera_settings_title),
            message = message,
            positiveBtnText = stringProvider.getString2(R.string.camera_settings_saved_do_not_show_again),
        ) { onDoNotShowAgain() }
    }

    /** The popup after a save is not shown again. */
    internal fun onSavedChangesPopupConfirmed() {
        SettingsAction(this, 0).invoke()
    }

    /**
     * Runs onConfirm only on a positive answer; a negative answer does nothing.
     */
    fun showConfirmationDialog(
        title: String,
        message: String,
        positiveButtonLabel: String,
        negativeButtonLabel: String,
        onConfirm: () -> Unit,
    ) {
        ConfirmationDialogs.showConfirmationDialog(
            dialogHelper = dialogHelper,
            title = title,
            message = message,
            negativeButtonLabel = negativeButtonLabel,
            positiveButtonLabel = positiveButtonLabel
        ) { isPositive -> if (isPositive) onConfirm() }
    }

    companion object {
        internal val GPS_SETTING_ID = "gps".toTextValue()
        internal val ENCRYPTION_SETTING_ID = "encryption".toTextValue()
        internal val OPERATION_MODE_SETTING_ID = "operationMode".toTextValue()
        /**
         * Used as whole-pair patterns in confirmSettingChange; the false pairs are not listed
         * because turning a setting off needs no confirmation.
         */
        private val GPS_ENABLE_CHANGE = GPS_SETTING_ID to true
        private val ENCRYPTION_ENABLE_CHANGE = ENCRYPTION_SETTING_ID to true
        private const val TRANSMIT_FREQ_SETTING_ID = "transmitFreq"
        private const val MOTION_DELAY_SETTING_ID = "motionDelay"
    }
}
