/*
 * A single two-argument function-reference class serves many UI callbacks, and an integer kind
 * picks which branch of invoke runs against the bound receiver. The secondary constructor fills in
 * the reference metadata (owner class, name and signature) from the kind through the companion
 * lookups. invoke casts the receiver and both arguments to the types its branch expects. It then
 * updates view-model state, shows popups or starts commands, and always returns Unit. Most
 * branches read or write shared state held by the receiver, such as observable values,
 * warning-shown flags and setting maps.
 */
package references

import account.UpdateTerritoryBlock
import coroutines.CoroutineLauncher
import kotlinx.coroutines.GlobalScope
import camerasettings.CameraCommandHandler
import camerasettings.CommandAction
import camerasettings.CommandPopupAction
import camerasettings.DurationPickerHandler
import camerasettings.DurationSelection
import camerasettings.PickerValue
import camerasettings.ScheduleTimeHandler
import camerasettings.SettingSelectionHandler
import capabilities.CameraCapabilities
import guestdata.GuestLimits
import guestdata.GuestsState
import guests.CameraSwitchItem
import app.scope.EditGuestViewModel
import popup.Popups
import profile.ProfileViewModel
import time.TimeOption
import app.camera.settings2.SettingId
import settings.SettingItem
import app.camera.settings.CameraSettingsFormViewModel
import settingsform.NameEditState
import dalritor.applink.zalsatix.ZalsatixFragment
import dalritor.applink.zalsatix.data.ZalsatixFilterModel
import dalritor.applink.gallery.widget.GalleryImageView
import imagestate.ImageLoadState
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound two-argument function reference; [kind] selects which target is invoked on the bound receiver.
 */
class SettingsChangeReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Builds a reference of arity 2 with flags 0, taking owner, name and signature from the kind.
     * Two references with the same receiver and kind therefore carry the same metadata.
     */
    constructor(boundReceiver: Any?, kind: Int) : this(
        2,
        boundReceiver,
        ownerFor(kind),
        nameFor(kind),
        signatureFor(kind),
        0,
        kind,
    )

    /**
     * Dispatches on kind and casts the receiver and both arguments with no checks, so a wrong
     * receiver or argument type throws ClassCastException. Kinds not listed, including 14, run the
     * last branch. The function always returns Unit, including the early return in the
     * capture-command path.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // The image load succeeded. Both arguments are ignored and only the view's load state
            // changes.
            0 -> {
                val view = receiver as GalleryImageView
                view.loadState = ImageLoadState.SUCCESS
            }
            // The image load failed, so the view records the error state and shows its error
            // drawable in place of the image.
            1 -> {
                val view = receiver as GalleryImageView
                view.loadState = ImageLoadState.ERROR
                view.setImageDrawable(view.errorDrawable)
            }
            // Renames a setting. The edit state keeps its existing details and takes the new name.
            // If no edit is open the state stays null, but the change is still reported to the
            // view model as a (settingId, name) pair.
            3 -> {
                val settingId = p1 as SettingId
                val name = p2 as String
                val viewModel = receiver as CameraSettingsFormViewModel

                val state = viewModel.nameEditState
                val current = state.value as NameEditState?
                state.value = if (current != null) NameEditState(name, current.details) else null
                viewModel.onSettingChanged(Pair(settingId, name))
            }
            // A selectable setting changed. The new value is stored first, and the follow-up rules
            // below then depend on which setting id changed. Unknown ids only get the store.
            4 -> {
                val settingId = p1 as SettingId
                val selectedValue = p2 as SettingItem
                val handler = receiver as SettingSelectionHandler

                val value = selectedValue.value
                val viewModel = handler.viewModel
                viewModel.updateSetting(value, settingId)
                val logger = viewModel.logger
                val strings = viewModel.strings
                when (settingId.value) {
                    "motionDelay" -> {
                        // Only a value equal to the Double 0.0 counts as zero here. A boxed Int 0
                        // would not match.
                        if (value == 0.0) {
                            viewModel.handleZeroValue(settingId)
                        }
                    }
                    "transmitFreq" -> {
                        // A zero transmit frequency triggers the zero-value handling unless the
                        // current operation mode is "instant". A missing mode entry becomes the
                        // string "null", so it also triggers the handling.
                        if (value == 0.0) {
                            val values = viewModel.currentValues()
                            // Reads the current values rather than the initial ones, so an unsaved
                            // mode change made earlier in the form also counts.
                            if (values[SettingId("operationMode")].toString() != "instant") {
                                viewModel.handleZeroValue(settingId)
                            }
                        }
                    }
                    "operationMode" -> {
                        val selected = value as? String
                        // A warning is shown only when switching into instant mode from a
                        // different saved mode, and at most once per view model, because the flag
                        // is set right after the popup.
                        if (selected == "instant") {
                            logger.log("CameraSettingsFormViewModel displayInstantModePopupWarning")
                            if (viewModel.initialValues[settingId].toString() != "instant" &&
                                !viewModel.instantModeWarningShown
                            ) {
                                CameraSettingsFormViewModel.showPopup(
                                    viewModel,
                                    strings.getString(2131951945),
                                    strings.getString(2131951943),
                                    strings.getString(2131951944),
                                    null,
                                    null,
                                    116,
                                )
                                viewModel.instantModeWarningShown = true
                            }
                        } else if (selected == "standard") {
                            // This compares the raw initial value with the string without calling
                            // toString, unlike the instant checks above.
                            if (viewModel.initialValues[settingId] != "standard") {
                                val transmitFreq = SettingId("transmitFreq")
                                val highlighted = viewModel.highlightedSettings
                                if (!highlighted.containsKey(transmitFreq)) {
                                    viewModel.highlightSetting(transmitFreq)
                                    highlighted[transmitFreq] = true
                                }
                            }
                        }
                    }
                    "delay" -> {
                        // Choosing an instant delay follows the same once-only warning pattern as
                        // instant operation mode, guarded by its own flag.
                        if ((value as? String) == "instant") {
                            logger.log("CameraSettingsFormViewModel displayInstantDelaySettingSelectionWarningMsg")
                            if (!viewModel.instantDelayWarningShown &&
                                viewModel.initialValues[settingId].toString() != "instant"
                            ) {
                                CameraSettingsFormViewModel.showPopup(
                                    viewModel,
                                    strings.getString(2131951916),
                                    strings.getString(2131951915),
                                    strings.getString(2131951914),
                                    null,
                                    null,
                                    116,
                                )
                                viewModel.instantDelayWarningShown = true
                            }
                        }
                    }
                    "captureMode" -> {
                        if ((value as? String) == "video") {
                            // Looks up the form's camera in the current repository snapshot by id.
                            // If it is not found, camera stays null and no popup is shown.
                            val camera = viewModel.cameraRepository.snapshot().cameras
                                .firstOrNull { it.id == viewModel.cameraId }
                            // The video notice appears only for a photo-to-video change on a
                            // camera that requires it, and only once per view model.
                            if (viewModel.initialValues[settingId].toString() == "photo" &&
                                camera != null && camera.isVideoNoticeRequired && !viewModel.videoWarningShown
                            ) {
                                CameraSettingsFormViewModel.showPopup(
                                    viewModel,
                                    strings.getString(2131951875),
                                    strings.getString(2131951874),
                                    null,
                                    strings.getString(2131951873),
                                    null,
                                    108,
                                )
                                viewModel.videoWarningShown = true
                            }
                        }
                        // Stores the capture mode value again, after any popup has been shown.
                        viewModel.updateSetting(value, settingId)
                    }
                }
            }
            // A command row was toggled. Nothing happens while the current session is read-only.
            5 -> {
                val settingId = p1 as SettingId
                val isChecked = p2 as Boolean
                val handler = receiver as CameraCommandHandler

                if (!handler.sessionProvider.current().isReadOnly) {
                    val strings = handler.strings
                    when (settingId.value) {
                        "deleteDevice", "factory" -> {
                            val camera = handler.currentCamera()
                            if (settingId.value == "deleteDevice") {
                                if (camera != null) {
                                    val status = camera.status
                                    val plan = status.plan
                                    // The two clauses together hold whenever the user is the owner
                                    // and the status has a plan, whether or not it is active. That
                                    // case gets the confirm popup with action 0. Every other
                                    // camera status gets the second popup, which has no action.
                                    if (status.isOwner == true && plan != null && plan.isActive ||
                                        status.isOwner == true && plan != null && !plan.isActive
                                    ) {
                                        val action = CommandPopupAction(handler, 0)
                                        val title = strings.getString(2131951924)
                                        // The device name is substituted into the title. A missing
                                        // camera yields an empty name.
                                        val deviceName = handler.currentCamera()?.name ?: ""
                                        CameraCommandHandler.showPopup(
                                            handler,
                                            title.replace("{name_of_the_device}", deviceName),
                                            strings.getString(2131951923),
                                            strings.getString(2131951921),
                                            strings.getString(2131951922),
                                            action,
                                            36,
                                        )
                                    } else {
                                        CameraCommandHandler.showPopup(
                                            handler,
                                            strings.getString(2131951866),
                                            strings.getString(2131951865),
                                            null,
                                            strings.getString(2131951864),
                                            null,
                                            108,
                                        )
                                    }
                                }
                            } else {
                                // A factory reset always asks for confirmation first, with popup
                                // action 2.
                                val action = CommandPopupAction(handler, 2)
                                CameraCommandHandler.showPopup(
                                    handler,
                                    strings.getString(2131951995),
                                    strings.getString(2131951994),
                                    strings.getString(2131951992),
                                    strings.getString(2131951993),
                                    action,
                                    36,
                                )
                            }
                        }
                        "takePhoto", "takeVideo" -> {
                            val formViewModel = handler.formViewModel
                            val cameraRepository = handler.cameraRepository
                            // Both formulas reduce to "not supported and not checked". For
                            // example, an unsupported camera with isChecked false shows the popup
                            // and returns early. With isChecked true, no popup appears and no
                            // command runs.
                            val showPopup = if (settingId.value == "takePhoto") {
                                val camera = cameraRepository.snapshot().cameras
                                    .firstOrNull { it.id == formViewModel.cameraId }
                                // If the camera is not found, the capability counts as
                                // unsupported.
                                val available = camera?.let { CameraCapabilities.supportsPhotoRequest(it) } ?: false
                                !(available || isChecked)
                            } else if (settingId.value == "takeVideo") {
                                val camera = cameraRepository.snapshot().cameras
                                    .firstOrNull { it.id == formViewModel.cameraId }
                                val available = camera?.let { CameraCapabilities.supportsVideoRequest(it) } ?: false
                                !available && !isChecked
                            } else {
                                false
                            }
                            if (showPopup) {
                                val action = CommandPopupAction(handler, 1)
                                CameraCommandHandler.showPopup(
                                    handler,
                                    strings.getString(2131951978),
                                    strings.getString(2131951976),
                                    strings.getString(2131951979),
                                    strings.getString(2131951877),
                                    action,
                                    36,
                                )
                                return Unit
                            }
                            // With the popup skipped, the command runs only when the switch
                            // reports unchecked, and it uses command action 0.
                            if (!isChecked) {
                                handler.runCommand(settingId, CommandAction(handler, settingId, 0))
                            }
                        }
                        else -> handler.runCommand(settingId, CommandAction(handler, settingId, 1))
                    }
                }
            }
            // Start-time picker. An unchanged selection is ignored, so no update is sent.
            // Otherwise the new start time is stored, and a map built from handler.values is
            // written as the setting.
            6 -> {
                val settingId = p1 as SettingId
                val time = p2 as TimeOption
                val handler = receiver as ScheduleTimeHandler

                val selected = time.value
                if (handler.startTime != selected) {
                    handler.startTime = selected
                    handler.viewModel.updateSetting(handler.values.toMap(), settingId)
                }
            }
            // End-time picker, mirroring the start-time case but for endTime.
            7 -> {
                val settingId = p1 as SettingId
                val time = p2 as TimeOption
                val handler = receiver as ScheduleTimeHandler

                val selected = time.value
                if (handler.endTime != selected) {
                    handler.endTime = selected
                    handler.viewModel.updateSetting(handler.values.toMap(), settingId)
                }
            }
            // Hour picker. The minutes are taken from the current total and the selected hours
            // replace the old ones. The sum is capped at MAX_SECONDS. For example, if
            // SECONDS_PER_HOUR is 3600 and the total is 5400 (1h30m), picking 2 gives minutes 30
            // and a new total of 7200 + 1800 = 9000, unless the cap is lower.
            8 -> {
                val settingId = p1 as SettingId
                val time = p2 as PickerValue
                val handler = receiver as DurationPickerHandler

                val targetHours = time.value
                val unit = TimeUnit.SECONDS
                // TimeUnit conversion truncates, so leftover seconds below a whole minute are
                // dropped from the rebuilt total.
                val minutes = unit.toMinutes(handler.totalSeconds % DurationPickerHandler.SECONDS_PER_HOUR)
                val hourSeconds = TimeUnit.HOURS.toSeconds(targetHours)
                handler.totalSeconds = (TimeUnit.MINUTES.toSeconds(minutes) + hourSeconds)
                    .coerceAtMost(DurationPickerHandler.MAX_SECONDS)

                val selection = handler.selection
                val previousSelected = selection.value as DurationSelection
                // Hours in the selection come from the capped total, so a cap can show fewer hours
                // than were picked. Minutes are copied from the previous selection without being
                // recomputed.
                selection.value = DurationSelection(unit.toHours(handler.totalSeconds).toInt(), previousSelected.minutes)

                handler.viewModel.updateSetting(handler.totalSeconds, settingId)
            }
            // Minute picker. The whole hours of the current total are kept and the picked minutes
            // replace the rest. For example, a total of 5400 with 45 picked gives hours 1 and a
            // total of 2700 + 3600 = 6300, then the cap applies.
            9 -> {
                val settingId = p1 as SettingId
                val time = p2 as PickerValue
                val handler = receiver as DurationPickerHandler

                val targetMinutes = time.value
                val unit = TimeUnit.SECONDS
                val hours = unit.toHours(handler.totalSeconds)
                val hourSeconds = TimeUnit.HOURS.toSeconds(hours)
                handler.totalSeconds = TimeUnit.MINUTES.toSeconds(targetMinutes)
                    .coerceAtMost(DurationPickerHandler.MAX_SECONDS) + hourSeconds
                // The combined total is then capped too, as on the hour picker.
                handler.totalSeconds = handler.totalSeconds.coerceAtMost(DurationPickerHandler.MAX_SECONDS)

                // Minutes in the selection are recomputed from the capped total, while hours are
                // copied from the previous selection. This is the reverse of the hour picker.
                val selection = handler.selection
                val previousSelected = selection.value as DurationSelection
                val minutes = unit.toMinutes(handler.totalSeconds % DurationPickerHandler.SECONDS_PER_HOUR).toInt()
                selection.value = DurationSelection(previousSelected.hours, minutes)

                handler.viewModel.updateSetting(handler.totalSeconds, settingId)
            }
            // A plain toggle setting. After the log line, the boolean is stored as the setting
            // value under the given id.
            11 -> {
                val settingId = p1 as SettingId
                val isChecked = p2 as Boolean
                val viewModel = receiver as CameraSettingsFormViewModel

                viewModel.logger.log("CameraSettingsFormViewModel onStateChangedToggle ")
                // The value is written into the setting values before the change is confirmed, so
                // listeners see it already stored.
                viewModel.updateSettingValue(isChecked, settingId)
            }
            // Territory change. The localized string is only used in the log message.
            12 -> {
                val territory = p1 as String
                val territoryLocalizedString = p2 as String
                val viewModel = receiver as ProfileViewModel

                val delegate = viewModel.updateAccountDelegate
                val message = "UpdateAccountDelegate updateAccountTerritory for user id  " +
                    delegate.currentUser().id + " territory " + territory +
                    " territoryLocalizedString " + territoryLocalizedString
                delegate.logger.log(message)
                // The update runs as a coroutine on GlobalScope with the delegate's dispatcher.
                // invoke returns before it finishes, and nothing here waits for its result or
                // handles its failure.
                CoroutineLauncher.launch(GlobalScope, delegate.dispatcher, null, UpdateTerritoryBlock(delegate, territory, null), 2)
            }
            13 -> {
                val cameras = p1 as List<String>
                val tags = p2 as List<String>
                val fragment = receiver as ZalsatixFragment

                // The filter model held in the state is changed in place instead of being
                // replaced. Both lists are set before applyFilter, so the filter sees them
                // together.
                val filterState = fragment.zalsatixViewModel().filterUseCase.filterState
                (filterState.value as ZalsatixFilterModel).cameras = cameras
                (filterState.value as ZalsatixFilterModel).tags = tags
                fragment.zalsatixViewModel().filterUseCase.applyFilter()
            }
            else -> {
                val isChecked = p1 as Boolean
                val idCamera = p2 as String
                val viewModel = receiver as EditGuestViewModel

                val logger = viewModel.logger
                logger.log("EditGuestViewModel switchClicked clicked $isChecked")
                val cameraSwitches = viewModel.cameraSwitches
                if (isChecked) {
                    logger.log("EditGuestViewModel enableCameraForGuest idCamera$idCamera")
                    // The per-guest limit is reached when the enabled switches already number at
                    // least maxCamerasPerGuest. For example, with a limit of 3 and 3 enabled, the
                    // popup shows and no switch changes.
                    val enabledCount = (cameraSwitches.value as Iterable<CameraSwitchItem>).count { it.isEnabled }
                    val mutableLimits = viewModel.mutableLimits
                    val maxCameras = (mutableLimits.value as GuestLimits).maxCamerasPerGuest
                    val limits = viewModel.limits
                    val strings = viewModel.strings
                    if (enabledCount >= maxCameras) {
                        logger.log("EditGuestViewModel handleMaxCamerasLimitExceededPopup")
                        val title = strings.getString(2131953899)
                        // The limit number in the message is read from limits, while the
                        // comparison above used mutableLimits.
                        val message = strings.getString(2131953897).replace(
                            "{cameraShareLimit}",
                            (limits.value as GuestLimits).maxCamerasPerGuest.toString(),
                        )
                        val button = strings.getString(2131953898)
                        Popups.show(viewModel.popupController, title, message, false, button, null, null, 100)
                    } else {
                        val guestsState = viewModel.guestsState.value as GuestsState
                        logger.log("EditGuestViewModel countCameraSharedBetweenGuests idCamera $idCamera")
                        var sharedCount = 0
                        // Counts shared-camera entries whose camera id matches, across all guests.
                        // Guests with no shared list are skipped, and a guest listing the camera
                        // twice adds two.
                        for (guest in guestsState.guests) {
                            val sharedCameras = guest.sharedCameras
                            if (sharedCameras != null) {
                                for (zalmeVex in sharedCameras) {
                                    if (zalmeVex.camera?.id == idCamera) {
                                        sharedCount++
                                    }
                                }
                            }
                        }
                        logger.log("EditGuestViewModel countCameraSharedBetweenGuests count$sharedCount")
                        // Sharing is refused once the count reaches maxGuestsPerCamera. The
                        // message shows shareLimit from limits.
                        if (sharedCount >= (mutableLimits.value as GuestLimits).maxGuestsPerCamera) {
                            logger.log("EditGuestViewModel preventExcessCameraSelectionPopup")
                            val title = strings.getString(2131953892)
                            val message = strings.getString(2131953890).replace(
                                "{cameraShareLimit}",
                                (limits.value as GuestLimits).shareLimit.toString(),
                            )
                            val button = strings.getString(2131953891)
                            Popups.show(viewModel.popupController, title, message, false, button, null, null, 100)
                        } else {
                            logger.log("EditGuestViewModel enableSwitchAfterUpdateAccessToCamera idCamera$idCamera")
                            // Builds a new list in which only the matching camera's item is
                            // enabled and all others are kept as they are. The new list is then
                            // passed to cameraSwitches.l.
                            val updated = (cameraSwitches.value as Iterable<CameraSwitchItem>).map {
                                if (it.camera.id == idCamera) CameraSwitchItem.withEnabled(it, true) else it
                            }
                            cameraSwitches.l(null, updated)
                        }
                    }
                } else {
                    logger.log("EditGuestViewModel disableSwitchAfterRevokeAccessToCamera idCamera$idCamera")
                    // Disabling rebuilds the list the same way, with the matching item turned off.
                    val updated = (cameraSwitches.value as Iterable<CameraSwitchItem>).map {
                        if (it.camera.id == idCamera) CameraSwitchItem.withEnabled(it, false) else it
                    }
                    cameraSwitches.l(null, updated)
                }
                // Runs on every path of this branch, including after either limit popup.
                viewModel.refreshState()
            }
        }
        return Unit
    }

    /**
     * Metadata lookups used by the secondary constructor. Only kinds 12, 13 and 14 get their own
     * values, and every other kind shares the CameraSettingsFormViewModel entry.
     */
    companion object {
        private fun ownerFor(kind: Int): Class<*> = when (kind) {
            12 -> ProfileViewModel::class.java
            13 -> ZalsatixFragment::class.java
            14 -> EditGuestViewModel::class.java
            else -> CameraSettingsFormViewModel::class.java
        }

        private fun nameFor(kind: Int): String = when (kind) {
            12 -> "updateTerritory"
            13 -> "updateFilterCameraSpeciesValue"
            14 -> "switchClicked"
            else -> "onStateChangedToggle"
        }

        /**
         * Signatures are in JVM descriptor form: Z is boolean, V is void, and L...; names a class
         * type.
         */
        private fun signatureFor(kind: Int): String = when (kind) {
            12 -> "updateTerritory(Ljava/lang/String;Ljava/lang/String;)V"
            13 -> "updateFilterCameraSpeciesValue(Ljava/util/List;Ljava/util/List;)V"
            14 -> "switchClicked(ZLjava/lang/String;)V"
            else -> "onStateChangedToggle-yCSrpdQ(Ljava/lang/String;Z)V"
        }
    }
}
