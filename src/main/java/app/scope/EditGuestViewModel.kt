/*
 * Backs the screen for inviting a new guest or editing an existing one. init fills the form from
 * the guest and the owner's camera list and records those values; after that, each field handler
 * updates its flow and calls updateSaveEnabled, which compares the current values with the
 * recorded ones. A submit goes through createInvitationRequest, runs the repository call on
 * Dispatchers.IO, then leaves the screen on success or passes the result to handleSendInviteError,
 * which sets an inline message or opens a dialog. Each state flow has a private writable copy and
 * a public read-only holder that the form observes.
 */
package app.scope

import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.api.provider.ErrorType
import app.applink.prefs.PreferenceService
import app.camera.banner.ConnectionBannerPresenter
import app.camera.banner.DateStringHelper
import app.cameralist.controller.CameraListRepository
import formats.DateFormat2
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.model.CameraListStatus
import app.navigation.ZalmeVexNavigationDelegate
import app.profile.base.NavigationDelegate
import app.settings.ui.CameraSettingsReader
import app.zalmevex.ZalmeVexRepository
import app.lanravan.GuestInvitationError
import app.lanravan.GuestInvitationResult
import app.lanravan.GuestInvitationStatus
import app.lanravan.GuestListData
import app.lanravan.GuestModel
import app.ui.lambdas.DialogController
import connectivity.ConnectivityState
import dalritor.applink.R
import dalritor.applink.component_shared_camera.data.GuestInvitationRequestCameraDO
import dalritor.applink.component_shared_camera.data.GuestInvitationRequestDO
import dalritor.applink.zalmevex.newOrEditGuestScreen.EditGuestFragment
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * preferenceService is not kept as a property; it is read only while the view model is built, to
 * choose the date pattern and to load the camera limits. editGuestFragment is kept so the club
 * error dialog can pop its fragment back stack.
 */
class EditGuestViewModel(
    private val zalmeVexRepository: ZalmeVexRepository,
    private val cameraListRepository: CameraListRepository,
    val stringProvider: StringProvider,
    val dialogHelper: DialogController,
    private val ioDispatcher: CoroutineDispatcher,
    private val zalmeVexNavigationDelegate: ZalmeVexNavigationDelegate,
    private val accountRepository: AccountRepository,
    preferenceService: PreferenceService,
    private val connectivityState: ConnectivityState,
    private val noConnectivityBannerHelper: ConnectionBannerPresenter,
    private val editGuestFragment: EditGuestFragment,
    private val profileNavigationDelegate: NavigationDelegate,
    private val dateStringHelper: DateStringHelper,
) : ViewModel() {

    /**
     * Every debug and log call in this class goes through this one instance.
     */
    val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * Any date-format preference other than MDY gives the day-first pattern.
     */
    private val dateFormatPattern = if (preferenceService.getDateFormat() == DateFormat2.MDY) {
        "MM/dd/YYYY"
    } else {
        "dd/MM/YYYY"
    }

    /**
     * withZoneSameLocal keeps the calendar date and the 00:00 clock time and only changes the zone
     * to UTC. For example, local midnight at +02:00 becomes 00:00 UTC on the same date, not 22:00
     * UTC on the day before. Two values built this way from the same local date are therefore
     * equal, which is what init's limit == today check needs.
     */
    private fun ZonedDateTime.startOfDayUtc(): ZonedDateTime =
        this
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
            .withZoneSameLocal(ZoneId.of("UTC"))

    /**
     * Both bounds are computed once, when the view model is built, and are not recomputed later.
     */
    val today: ZonedDateTime = ZonedDateTime.now().startOfDayUtc()
    /**
     * The ALL option sends this value, so "whole history" is sent as the start of the day one year
     * back.
     */
    val yearAgo: ZonedDateTime = ZonedDateTime.now().minusYears(1).startOfDayUtc()
    /**
     * The initial* fields are written only by init and are the baseline that updateSaveEnabled
     * compares against; currentName follows each name edit.
     */
    var initialName: String? = null
    var currentName: String? = null
    var isNewGuest = true
    var initialCameras: List<CameraToShareModel> = emptyList()
    var initialDate: ZonedDateTime? = null
    var initialDateRangeOption: GuestAccessLevel? = null

    var isLoading = false

    var uiState = MutableStateFlow(
        GuestListData(
            CameraListStatus.INITIALIZING,
            CameraListStatus.INITIALIZING,
            listOf(),
            true
        )
    ).asStateFlow()

    /**
     * The limits are read from preferences once. switchClicked and the club-membership error
     * dialog both read them through cameraLimitsHolder.
     */
    private val cameraLimitsSource = MutableStateFlow(
        CameraSettingsReader.readCameraLimits(preferenceService)
    )
    val cameraLimitsHolder = cameraLimitsSource.asStateFlow()

    /**
     * Stays true for the whole of init, so updateSaveEnabled returns early until init's last call.
     * handleSendInviteError also reads it to choose between two unknown-error texts.
     */
    private val isLoadingData = MutableStateFlow(false)
    val isLoadingHolder = isLoadingData.asStateFlow()

    private val name = MutableStateFlow("")
    val nameHolder = name.asStateFlow()

    /**
     * Starts with every field null and is replaced only when init receives a guest. While the
     * email is still null, guestDeleteClick sends nothing.
     */
    private val guestData = MutableStateFlow(
        GuestModel(null, null, null, null, null, null, null, null, null)
    )
    val guestHolder = guestData.asStateFlow()

    private val isSubmittingData = MutableStateFlow(false)
    val isSubmittingHolder = isSubmittingData.asStateFlow()

    /**
     * Writable from outside. switchClicked replaces it with a new list and never edits it in
     * place.
     */
    val selectedCamerasState = MutableStateFlow<List<CameraToShareModel>>(emptyList())

    private val errorMessage = MutableStateFlow("")
    val errorMessageHolder = errorMessage.asStateFlow()

    private val isUpdatingData = MutableStateFlow(false)
    val isUpdatingHolder = isUpdatingData.asStateFlow()

    private val isDeletingData = MutableStateFlow(false)
    val isDeletingHolder = isDeletingData.asStateFlow()

    private val dateRangeOptionData = MutableStateFlow<GuestAccessLevel>(GuestAccessLevel.ALL)
    val dateRangeOptionHolder = dateRangeOptionData.asStateFlow()

    /**
     * Always holds a start-of-day UTC value derived by updateDateRange. customDateFlow is the
     * Compose state for the picked day and starts at today.
     */
    private val selectedDate = MutableStateFlow(yearAgo)
    val customDateFlow = mutableStateOf(today)

    private val saveEnabledData = MutableStateFlow(false)
    val saveEnabledHolder = saveEnabledData.asStateFlow()

    /**
     * Fills the form when the screen opens: empty for a new guest, else with [guest]'s name, email
     * and photo history limit, and the owner's cameras, each switched on when it is shared with
     * the guest. The values set here are the initial ones that [updateSaveEnabled] compares with.
     */
    fun init(isNewGuest: Boolean, guest: GuestModel?) {
        logger.debug("EditGuestViewModel init isNewGuest $isNewGuest guest $guest")
        // Raised before any field is touched so that no early save-enabled check runs against
        // half-filled baselines.
        isLoadingData.value = true
        this.isNewGuest = isNewGuest
        if (guest != null) {
            guestData.value = guest
        }
        // For a new guest the baseline name is null, while the field shows an empty string.
        initialName = guest?.guestUsername
        currentName = initialName
        name.value = initialName ?: ""
        emailText.value = guest?.guestUserEmail ?: ""

        // Cameras with a null id are dropped. Turning the ids into a set makes each membership
        // test below a hash lookup.
        val sharedIds = guest?.sharedCameras.orEmpty().mapNotNull { it.cameraId }.toSet()
        // The list keeps the repository's order. isSameAs compares positions, so the baseline and
        // every later list must keep this order.
        val cameras = cameraListRepository.state.cameras.map {
            CameraToShareModel(it.id, it.title, it.iconUrl, it.id in sharedIds)
        }
        // The same list becomes both the baseline and the selection, so isSameAs is true right
        // after init.
        initialCameras = cameras
        selectedCamerasState.value = cameras

        // No limit, or one a year or more back, is the whole history; the construction day is
        // today; any other day is a picked date.
        val limit = guest?.photoHistoryLimit?.startOfDayUtc()
        // Example: a limit exactly one year back is not after yearAgo, so it is ALL. A limit one
        // month back is CUSTOM_DATE. A limit on a later day than today also falls into
        // CUSTOM_DATE.
        val option = when {
            limit == null || !limit.isAfter(yearAgo) -> GuestAccessLevel.ALL
            limit == today -> GuestAccessLevel.TODAY
            else -> GuestAccessLevel.CUSTOM_DATE
        }
        if (option == GuestAccessLevel.CUSTOM_DATE && limit != null) {
            customDateFlow.value = limit
        }
        dateRangeOptionData.value = option
        // The baseline date is taken from the derived selectedDate, not from the stored limit. A
        // limit two years back is therefore recorded as yearAgo.
        updateDateRange()
        initialDateRangeOption = option
        initialDate = selectedDate.value
        // The loading flag is cleared before the check, or updateSaveEnabled would return without
        // computing anything.
        isLoadingData.value = false
        updateSaveEnabled()
    }

    /**
     * A camera's switch in the guest editor. Switching a camera on is refused, with a popup, when
     * the guest already has as many cameras as a guest may have, or when the camera is already
     * shared with as many guests as a camera may have (every guest's entries for it are counted);
     * otherwise, and always when switching off, the camera's switch takes the new value.
     */
    fun switchClicked(camera: CameraToShareModel, isChecked: Boolean) {
        logger.log("EditGuestViewModel switchClicked clicked $isChecked")
        val idCamera = camera.cameraId
        // The limits and the list are read once, so both checks below use the same snapshot.
        val limits = cameraLimitsHolder.value
        val cameras = selectedCamerasState.value
        var refused = false
        if (isChecked) {
            val enabledCount = cameras.count { it.shareWithGuest }
            // Example: with a per-guest limit of 3 and three switches already on, turning on a
            // fourth is refused.
            if (enabledCount >= limits.sharedCamerasPerGuestLimit) {
                logger.log("EditGuestViewModel handleMaxCamerasLimitExceededPopup")
                dialogHelper.show(
                    stringProvider.getString(2131953899),
                    stringProvider.getString(2131953897)
                        .replace("{cameraShareLimit}", limits.sharedCamerasPerGuestLimit.toString()),
                    false,
                    stringProvider.getString(2131953898),
                )
                refused = true
            } else {
                // Counts entries in the repository's saved guest list, so unsaved switches on this
                // screen are not included. Example: with a camera limit of 2 and two saved guests
                // already holding this camera, the switch is refused.
                val sharedCount = zalmeVexRepository.guestListFlow.value.list.sumOf { guest ->
                    guest.sharedCameras.orEmpty().count { it.cameraId == idCamera }
                }
                logger.log("EditGuestViewModel countCameraSharedBetweenGuests count$sharedCount")
                if (sharedCount >= limits.cameraShareLimit) {
                    logger.log("EditGuestViewModel preventExcessCameraSelectionPopup")
                    dialogHelper.show(
                        stringProvider.getString(2131953892),
                        stringProvider.getString(2131953890)
                            .replace("{cameraShareLimit}", limits.cameraShareLimit.toString()),
                        false,
                        stringProvider.getString(2131953891),
                    )
                    refused = true
                }
            }
        }
        // When refused, the selection is left as it was, so the switch keeps its previous value.
        if (!refused) {
            selectedCamerasState.value = cameras.map {
                // Only the entry with the matching id changes; copy keeps its title and icon.
                if (it.cameraId == idCamera) it.copy(shareWithGuest = isChecked) else it
            }
        }
        // Runs even after a refusal, which leaves the save state as it was.
        updateSaveEnabled()
    }

    /**
     * Also called after a successful invite or update, so success leaves the screen the same way
     * the back button does.
     */
    fun onBackClicked() {
        logger.debug("EditGuestViewModel onEditGuestBackClicked")
        zalmeVexNavigationDelegate.onAddOrEditGuestBackClicked()
    }

    private companion object {
        /**
         * Compares by position, looking only at ids and switch states. The same cameras in a
         * different order count as different, and titles and icons are ignored.
         */
        fun isSameAs(list1: List<CameraToShareModel>, list2: List<CameraToShareModel>): Boolean {
            if (list1.size != list2.size) return false
            return list1.zip(list2).all { (local, initial) ->
                local.cameraId == initial.cameraId && local.shareWithGuest == initial.shareWithGuest
            }
        }
    }

    private fun updateGuest(
        nameValue: String,
        emailValue: String,
        camerasToShareList: List<CameraToShareModel?>,
    ) {
        // Raised before the coroutine starts, so the form shows the busy state at once.
        isUpdatingData.value = true
        logger.debug(
            "EditGuestViewModel updateGuestRequest nameValue $nameValue emailValue $emailValue camerasToShareList $camerasToShareList"
        )
        viewModelScope.launch {
            // The request runs on IO. The code after withContext runs back in viewModelScope,
            // where the flag is cleared whatever the result.
            val result = withContext(Dispatchers.IO) {
                zalmeVexRepository.updateGuestInvitation(
                    createInvitationRequest(
                        nameValue,
                        emailValue,
                        camerasToShareList
                    )
                )
            }
            isUpdatingData.value = false

            if (result.status == GuestInvitationStatus.SUCCESS) {
                onBackClicked()

            } else {
                handleSendInviteError(result)
            }
        }
    }

    private fun createInvitationRequest(
        nameValue: String,
        emailValue: String,
        guestsToShareWithList: List<CameraToShareModel?>,
    ): GuestInvitationRequestDO {
        logger.debug(
            "EditGuestViewModel createInvitation nameValue $nameValue emailValue $emailValue guestsToShareWithList1 $guestsToShareWithList"
        )
        // Null entries and cameras switched off are dropped. Example: three cameras with one
        // switched on give a request with one camera entry, whose list is empty.
        val cameras = guestsToShareWithList
            .mapNotNull { camera -> camera?.takeIf { it.shareWithGuest } }
            .map {
                GuestInvitationRequestCameraDO(
                    it.cameraId.id,
                    listOf()
                )
            }

        // The date is derived again because customDateFlow can change without a call to
        // updateDateRange; this makes a newly picked custom day the one that is sent.
        updateDateRange()
        // The request carries the date as the string that DateStringHelper.toIsoUtcString builds
        // from selectedDate.
        val isoString = DateStringHelper.toIsoUtcString(selectedDate.value)

        // The argument order is email, name, date, cameras.
        return GuestInvitationRequestDO(
            emailValue,
            nameValue,
            isoString,
            cameras,
        )
    }

    private fun handleSendInviteError(result: GuestInvitationResult) {
        logger.debug("EditGuestViewModel manageSendInviteOrAddCameraServiceError result$result")
        val stringProvider = stringProvider
        // A connection failure or invalid JSON sets the inline error text. Any other error type is
        // decided by the guest-specific error below.
        when (result.errorType) {
            ErrorType.CONNECTION_FAIL -> errorMessage.value =
                stringProvider.getString(R.string.app_offline_error_message)

            ErrorType.INVALID_JSON -> {
                errorMessage.value = stringProvider.getString(
                    if (isLoadingHolder.value) R.string.unknown_error_scan
                    else R.string.unknown_error
                )
            }

            else -> {
                when (result.guestError) {
                    GuestInvitationError.GUEST_LIMIT_REACHED -> {
                        logger.debug("EditGuestViewModel guestLimitReachedPopup")
                        val title = stringProvider.getString(R.string.guest_limit_reached_title)
                        val description = stringProvider.getString(R.string.guest_limit_reached_msg)
                        val checkBoxLabel =
                            stringProvider.getString(R.string.do_not_show_this_alert_again)

                        // Only a negative label is given, so this dialog has no positive button
                        // and only closes.
                        dialogHelper.show(title, description, false, checkBoxLabel)
                    }

                    GuestInvitationError.OWNER_NOT_INSIDER_CLUB_MEMBER -> {
                        logger.debug("EditGuestViewModel ownerNotInsiderClubMemberPopup")
                        val title = stringProvider.getString(R.string.guest_club_error_title)
                        // The owner's guest limit fills the description's {cameraShareLimit}
                        // placeholder.
                        val limit = cameraLimitsHolder.value.ownerGuestLimit
                        val description =
                            stringProvider.getString(R.string.guest_club_error_description)
                                .replace("{cameraShareLimit}", limit.toString())
                        val checkBoxLabel =
                            stringProvider.getString(R.string.guest_access_menu_join_insider_club)
                        val confirmLabel =
                            stringProvider.getString(R.string.guest_club_error_confirmation)

                        dialogHelper.show(
                            title,
                            description,
                            false,
                            checkBoxLabel,
                            confirmLabel,
                        ) {
                            // The club screen is opened first; then popping the fragment back
                            // stack leaves the editor.
                            profileNavigationDelegate.navigateToInsiderClub()
                            editGuestFragment.navController().popBackStack()
                        }
                    }

                    GuestInvitationError.ROLE_ATTRIBUTE_NOT_DEFINED,
                    GuestInvitationError.CREATOR_NOT_FOUND -> {
                        errorMessage.value = stringProvider.getString(R.string.unknown_error)
                    }

                    // With no guest error nothing is shown; the busy flag was already cleared by
                    // the caller.
                    null -> {}
                }
            }
        }
    }

    // Turns the selected access option into the date sent with the invitation.
    fun updateDateRange() {
        // The when covers all three options, so selectedDate is always reassigned. Only a custom
        // date needs normalizing, because today and yearAgo are already start-of-day UTC.
        when (dateRangeOptionData.value) {
            GuestAccessLevel.ALL -> {
                selectedDate.value = yearAgo
            }
            GuestAccessLevel.TODAY -> {
                selectedDate.value = today
            }
            GuestAccessLevel.CUSTOM_DATE -> {
                selectedDate.value = customDateFlow.value.startOfDayUtc()
            }
        }
    }

    /**
     * Removal is an update with the saved name and email and an empty camera list. A null name is
     * sent as an empty string.
     */
    private fun removeGuestCameras() {
        logger.debug("EditGuestViewModel removeGuestCamerasRequest")

        val guestDO = guestHolder.value
        val guestEmail = guestDO.guestUserEmail

        // Without a saved email no request is made and no busy flag is raised.
        if (guestEmail != null) {
            val guestName = guestDO.guestUsername ?: ""
            updateGuest(guestName, guestEmail, listOf())
        }
    }

    fun updateSaveEnabled() {
        if (isLoadingData.value) return
        // The email is not part of the comparison, and onChangeEmailValue does not call this
        // method.
        val nameChanged = currentName != initialName
        val datesChanged = selectedDate.value != initialDate
        val optionsChanged = dateRangeOptionData.value != initialDateRangeOption
        val camerasChanged = !isSameAs(selectedCamerasState.value, initialCameras)
        // Example: for a new guest, changing only the option from ALL to TODAY changes both the
        // option and the date, so save is enabled.
        saveEnabledData.value =
            isNewGuest && (nameChanged || datesChanged || optionsChanged || camerasChanged)
    }

    // The guest editor's form (EditGuestContent): the e-mail being typed, the field changes and the
    // invite, update and remove buttons.

    /** The guest's e-mail: the saved one, or the one being typed for a new guest. */
    val emailText = MutableStateFlow("")

    /**
     * Both the observed flow and the plain baseline-comparison field are updated before the check.
     */
    fun onChangeNameValue(value: String) {
        name.value = value
        currentName = value
        updateSaveEnabled()
    }

    fun onChangeEmailValue(value: String) {
        emailText.value = value
    }

    /** The photo history option picked in the form; it is sent with the invitation or update. */
    fun onHistoryItemSelected(option: GuestAccessLevel) {
        // The order matters: the option is stored first, then the date is derived from it, then
        // the save state is recomputed from both.
        dateRangeOptionData.value = option
        updateDateRange()
        updateSaveEnabled()
    }

    /** Sends a new guest's invitation for the cameras switched on; on success the screen is left. */
    fun sendInviteGuestClick(nameValue: String, emailValue: String, cameras: List<CameraToShareModel>) {
        // Raised before the coroutine starts and cleared once the result is back, before the
        // success or error branch runs.
        isSubmittingData.value = true
        logger.debug("EditGuestViewModel sendInviteGuestClick nameValue $nameValue emailValue $emailValue")
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                zalmeVexRepository.sendGuestInvitation(createInvitationRequest(nameValue, emailValue, cameras))
            }
            isSubmittingData.value = false
            if (result.status == GuestInvitationStatus.SUCCESS) {
                onBackClicked()
            } else {
                handleSendInviteError(result)
            }
        }
    }

    /** Saves an existing guest's name, cameras and photo history. */
    fun updateGuestClick(nameValue: String, emailValue: String, cameras: List<CameraToShareModel>) =
        updateGuest(nameValue, emailValue, cameras)

    /** Removes the guest from every camera (an update with no camera). */
    fun guestDeleteClick() = removeGuestCameras()
}

/**
 * The dialog in the form that this view model calls: [cancelable], then the labels of the
 * negative and positive buttons; the positive button runs [onPositiveAction], the negative one
 * only closes the dialog.
 */
private fun DialogController.show(
    title: String,
    content: String,
    cancelable: Boolean,
    negativeButtonLabel: String,
    positiveButtonLabel: String? = null,
    onPositiveAction: () -> Unit = {},
) = show(title, content, negativeButtonLabel, positiveButtonLabel, {}, onPositiveAction, cancelable)

/** The fragment manager that shows the edit screen: popping its back stack leaves the screen. */
private fun EditGuestFragment.navController(): FragmentManager = parentFragmentManager
