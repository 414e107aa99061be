/*
 * Packs a UI callback as a zero-argument function. Each instance holds a branch number in id and
 * four untyped slots, and invoke casts the slots to whatever that branch needs. A slot means
 * something different in each branch, so whoever builds an instance must put values of the right
 * types in the right slots, or invoke fails with a ClassCastException. The general constructor
 * accepts any mix, while the two typed constructors set up branch 0 and branch 6 and place their
 * arguments to suit. Most branches launch a coroutine, write preferences or flip MutableState
 * flags and then return Unit; branch 8 returns null.
 */
package app.core

import app.account.AccountHelpers
import app.account.AccountState
import app.account.AccountUpdateRequestType
import app.account.AccountUpdateStatus
import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.work.impl.foreground.SystemForegroundService
import app.cameralist.CameraListItemBinder
import app.model.CameraId
import contacts.ContactState
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import app.gallery.tagcorrection.ReceiverDispatchFunction
import groups.GroupDataFlow
import app.scope.EditGuestViewModel
import app.scope.SubmitInvitationCoroutine
import app.camera.tasks.AwaitPendingTaskAction
import app.camera.tasks.HomeActivityController
import app.camera.tasks.HomeActivityDirector
import hosts.HostState
import app.maps.model.GroupMember
import app.photoviewer.PhotoItem
import app.photo.save.PhotoViewerToolbarIconHelper
import playback.PlaybackHelpers
import app.ui.compose.SelectionHandler
import app.ui4.ScreenInitEffect
import app.flow.ZalmeVexManageViewModel
import sheetactions.FlowCollector
import sheets.CollapseSheetTask
import sheets.FooterUpdateTask
import sheets.HideSheetTask
import sheets.ModalSheetState
import sheets.SheetCompletionHandler
import app.textfield.SheetStateHolder
import app.textfield.SheetValue
import dalritor.applink.groups.MyGroupsActivity
import state.MutableIntState
import state.MutableState
import streams.FlowFactory
import viewermode.PhotoViewerUiState
import workcore.WorkDonePermittedDecider
import workcore.WorkLogger
import workforeground.ForegroundIntents
import app.ui.WorkSpecMapper
import workprocessor.WorkProcessor
import workprocessor.WorkerWrapper
import workutils.ImageRegistryHolder
import workutils.WakeLocks
import java.util.Calendar
import java.util.UUID
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

// Runs one of several captured UI actions, chosen by [id].
class ActionRunnable : Function0<Any?> {
    /**
     * Selects the branch in invoke: 0 through 12 each have their own case, and every other value
     * falls to the photo viewer gallery branch.
     */
    val id: Int
    /**
     * The four slots are only read by invoke and never reassigned after construction; their types
     * depend on id.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(id: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Builds branch 0. The validator goes to the third slot and targetSecond to the second,
     * because that is where branch 0 reads them, so the parameter order and the slot order differ.
     */
    constructor(
        targetFirst: Number,
        validator: CameraModelValidator,
        targetSecond: Number,
        repeat: InfiniteRepeat
    ) {
        id = 0
        first = targetFirst
        third = validator
        second = targetSecond
        fourth = repeat
    }

    /**
     * Builds branch 6. Slot two holds a function that branch 6 calls with four arguments, and
     * slots three and four are refs whose elements must be MutableState when invoke runs.
     */
    constructor(
        ref: Ref.ObjectRef<*>,
        accountState: AccountState,
        consentJob: KFunction<*>,
        marketingRef: Ref.ObjectRef<*>,
        diagnosticsRef: Ref.ObjectRef<*>
    ) {
        id = 6
        first = accountState
        second = consentJob
        third = marketingRef
        fourth = diagnosticsRef
    }

    override operator fun invoke(): Any? {
        when (id) {
            0 -> {
                val validator = third as CameraModelValidator
                val v0 = validator.lastFirst
                val v1 = first as Number

                // Restarts only when a target changed. With last targets (0, 1), new targets (0,
                // 2) replace the runner, while (0, 1) again leaves the running job untouched.
                // Numbers are compared with equals, so an Int 1 and a Long 1 count as different.
                if (v1 != v0 || second != validator.lastSecond) {
                    validator.lastFirst = v1
                    validator.lastSecond = second as Number

                    val repeat = fourth as InfiniteRepeat

                    val request = validator.requestState
                    val number2 = second as Number

                    // The new job replaces any previous runner, and the three writes below mark it
                    // as running, not finished and pending.
                    validator.runner = InfiniteRepeatJob(repeat, request, v1, number2, null)

                    validator.owner.isRunning.value = true
                    validator.finished = false
                    validator.pending = true
                }
                return Unit
            }
            1 -> {
                val view = fourth as HostState
                // The group flow is launched first and runs on its own; the preference write below
                // does not wait for it.
                CoroutineLauncher.launch(first as CoroutineScope, null, null, GroupDataFlow(view, null), 3)

                val act = second as MyGroupsActivity
                val controller = act.groupListActivityController

                // The toggle is read when invoke runs rather than at construction, so its latest
                // value is the one saved.
                val show = (third as MutableState<Boolean>).value
                AccountHelpers.putBooleanPref(
                    controller.prefsManager.prefs,
                    "prefs",
                    "PREF_USER_GROUP_ONBOARDING_SHOW_SETTING",
                    show
                )
                return Unit
            }
            2 -> {
                val ownerState = third as MutableState<GroupMember>
                val member = first as GroupMember

                // The selection state is set before the handler runs, so the handler can read the
                // new member through it; the flag in the fourth slot is cleared last.
                ownerState.value = member
                (second as SelectionHandler).invoke(member)

                (fourth as MutableState<Boolean>).value = false
                return Unit
            }
            3 -> {
                val controller = first as HomeActivityController
                val helper = controller.logger
                helper.log("HomeActivityController MapOnboardingBottomSheet onButtonClick")

                val prefObs = second as MutableState<Boolean>
                val value = prefObs.value

                val prefsManager = controller.prefsManager
                // apply() updates the in-memory preferences at once and writes to storage
                // asynchronously, so the click is not blocked on disk I/O.
                val editor = prefsManager.prefs.edit()
                editor.putBoolean("PREF_USER_MAP_ONBOARDING_SHOW_SETTING", value)
                editor.apply()

                val view = fourth as HostState
                val action = AwaitPendingTaskAction(view, null)
                CoroutineLauncher.launch(third as CoroutineScope, null, null, action, 3)
                return Unit
            }
            4 -> {
                val contactState = second as ContactState
                val showContactsState = fourth as MutableState<Boolean>
                val viewModel = third as ZalmeVexManageViewModel

                // Only launches the screen setup effect; all of its work happens in that
                // coroutine, so this branch returns at once.
                CoroutineLauncher.launch(
                    first as CoroutineScope,
                    null,
                    null,
                    ScreenInitEffect(contactState, viewModel, showContactsState, null),
                    3
                )
                return Unit
            }
            5 -> {
                val editGuestViewModel = first as EditGuestViewModel
                val uiState = editGuestViewModel.loadingState
                // Sets the loading flag before launching, so it is already set when the invitation
                // coroutine starts.
                uiState.updateState(null, true)

                val name = second as String
                val email = third as String
                val cameras = fourth as List<*>

                val logMessage =
                    "EditGuestViewModel sendInviteRequest nameValue $name emailValue $email camerasToShareList $cameras"
                editGuestViewModel.logger.log(logMessage)

                // viewModelScope cancels the submission when the view model is cleared.
                val coroutineScope = editGuestViewModel.viewModelScope
                CoroutineLauncher.launch(
                    coroutineScope,
                    null,
                    null,
                    SubmitInvitationCoroutine(
                        editGuestViewModel,
                        name,
                        email,
                        cameras,
                        null
                    ),
                    3
                )
                return Unit
            }
            6 -> {
                val accountState = first as AccountState
                // Sends consent only for a consent update that is not already in progress, so a
                // repeated call during an update does nothing.
                if (accountState.requestType == AccountUpdateRequestType.UPDATE_USER_CONSENT &&
                    accountState.status != AccountUpdateStatus.UPDATE_IN_PROGRESS
                ) {
                    val consentJob = (second as KFunction<*>) as Function4<Any?, Any?, Any?, Any?, Any?>
                    val marketingJob = third as Ref.ObjectRef<*>
                    // The ref elements are read now, so the values sent are the states' current
                    // ones, not those from construction time.
                    val marketingState = marketingJob.element as MutableState<*>

                    val diagnosticsJob = fourth as Ref.ObjectRef<*>
                    val diagnosticsState = diagnosticsJob.element as MutableState<*>

                    consentJob.invoke(marketingState.value, diagnosticsState.value, null, true)
                }
                return Unit
            }
            7 -> {
                val c = (first as MutableState<*>).value as Calendar
                // Copies only the time into the existing Calendar, changing the object the state
                // already holds instead of assigning a new one, so the state's value reference
                // stays the same.
                c.setTime(((second as Ref.ObjectRef<*>).element as Calendar).time)

                (third as MutableState<Boolean>).value = true
                (fourth as MutableState<Boolean>).value = false
                return Unit
            }
            8 -> {
                // Moves a running work item to the foreground and then posts its notification: the
                // spec is looked up by the UUID string, the worker is promoted under the processor
                // lock, and ACTION_NOTIFY is sent to SystemForegroundService.
                val workManagerHolder = first as ImageRegistryHolder
                val workId = second as UUID
                val notification = third as WorkDonePermittedDecider
                val request = fourth as Context

                val workTag = workId.toString()
                val workManager = workManagerHolder.workSpecDao

                val uniqueWorkSpec = workManager.getWorkSpec(workTag)

                // A missing spec, or one already in a finished state, means the worker has
                // completed, so the call is rejected with the error below.
                if (uniqueWorkSpec == null || uniqueWorkSpec.state.isFinished()) {
                    throw IllegalStateException(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                    )
                }

                val notificationManager = workManagerHolder.processor
                // enqueuedWorkers, foregroundWorkers and wakeLock are read and changed together
                // inside this lock.
                synchronized(notificationManager.lock) {
                    WorkLogger.get().info(
                        WorkProcessor.TAG,
                        "Moving WorkSpec (" + workTag + ") to the foreground"
                    )

                    // A worker that is not in enqueuedWorkers is skipped here, but the notify
                    // intent below is still sent.
                    val work = notificationManager.enqueuedWorkers.remove(workTag) as WorkerWrapper?
                    if (work != null) {
                        // A wake lock is created and acquired only when none is stored; later
                        // promotions keep the stored one.
                        if (notificationManager.wakeLock == null) {
                            val wakeLock = WakeLocks.newWakeLock(
                                notificationManager.context,
                                "ProcessorForegroundLck"
                            )
                            notificationManager.wakeLock = wakeLock
                            wakeLock.acquire()
                        }

                        // The worker moves from the enqueued map to the foreground map under the
                        // same key, so it ends up in only one of them.
                        notificationManager.foregroundWorkers[workTag] = work

                        val id = WorkSpecMapper.generationalId(work.workSpec)
                        val intent = ForegroundIntents.createStartForegroundIntent(
                            notificationManager.context,
                            id,
                            notification
                        )
                        notificationManager.context.startForegroundService(intent)
                    }
                }

                // The generational id carries both the spec id and its generation, which are sent
                // as two separate extras.
                val id = WorkSpecMapper.generationalId(uniqueWorkSpec)
                val intent = Intent(request, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", notification.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", notification.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", notification.notification)
                intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId)
                intent.putExtra("KEY_GENERATION", id.generation)
                request.startService(intent)
                // Returns null instead of Unit, unlike every other branch.
                return null
            }
            9 -> {
                val isMuted = second as MutableState<Boolean>
                // The flag is toggled first, so the volume below follows the new value: muted
                // gives 0 and unmuted gives 1.
                isMuted.value = !isMuted.value

                // A null player only skips the volume change; the two state updates below still
                // happen.
                val player = first as ExoPlayer?
                player?.setVolume(if (isMuted.value) 0.0f else 1.0f)

                (third as MutableState<Boolean>).value = true
                PlaybackHelpers.setIntValue(fourth as MutableIntState, 0)
                return Unit
            }
            10 -> {
                val helper = first as CameraListItemBinder
                helper.logger.log("CameraListHelper cameralistItemFrame setOnClickListener")

                val textView = second as TextView
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. A visible label is removed
                // together with the layout in the third slot, while an already hidden label leaves
                // the layout as it is.
                if (textView.visibility == 0) {
                    textView.visibility = 8
                    (third as LinearLayout).visibility = 8
                }

                val cameraId = fourth as CameraId
                val context = textView.context
                // The click is forwarded after the hiding step, using the label's context.
                helper.itemClickListener.onItemClick(cameraId, context)
                return Unit
            }
            11 -> {
                val sheetState = first as SheetStateHolder
                val current = sheetState.currentValue()
                val expanded = SheetValue.Expanded
                val scope = second as CoroutineScope

                // Hides the sheet unless it is both expanded and collapsible. For example, an
                // expanded sheet that cannot collapse is hidden, while an expanded collapsible one
                // is collapsed.
                if (current != expanded || !sheetState.isCollapsible()) {
                    val job = CoroutineLauncher.launch(scope, null, null, HideSheetTask(sheetState, null), 3)
                    val listener = fourth as Function0<*>
                    // The listener runs through the completion handler only after the hide job
                    // ends.
                    job.invokeOnCompletion(SheetCompletionHandler(sheetState, listener, 1))
                } else {
                    CoroutineLauncher.launch(scope, null, null, CollapseSheetTask(sheetState, null), 3)
                    val footer = third as CalendarFooter
                    // Collapse and footer update run as separate coroutines with no ordering
                    // between them.
                    CoroutineLauncher.launch(scope, null, null, FooterUpdateTask(footer, null), 3)
                }
                return Unit
            }
            12 -> {
                // A supplied callback replaces the default dismissal entirely.
                val callback = first as Function0<*>?
                if (callback == null) {
                    val holder = second as ModalSheetState
                    // If the sheet is not visible nothing happens, and the flag in the fourth slot
                    // keeps its value.
                    if (holder.isVisible()) {
                        val collector = FlowCollector(holder, null)
                        CoroutineLauncher.launch(third as CoroutineScope, null, null, collector, 3)
                        (fourth as MutableState<Boolean>).value = false
                    }
                } else {
                    callback.invoke()
                }
                return Unit
            }
            else -> {
                val helper = first as PhotoViewerToolbarIconHelper
                val controller = helper.photoViewerConfig

                // With the gallery disabled, this branch changes nothing.
                if (controller.galleryEnabled) {
                    val dataSource = helper.galleryModel
                    // Each flow is replaced by a new MutableStateFlow rather than updated, so
                    // collectors of the previous flows do not see these lists.
                    dataSource.itemsFlow = FlowFactory.mutableStateFlow(second as List<*>)

                    val photoItem = third as PhotoItem
                    dataSource.primarySourceFlow = FlowFactory.mutableStateFlow(photoItem.primary.items)
                    dataSource.secondarySourceFlow = FlowFactory.mutableStateFlow(photoItem.secondary.items)
                    dataSource.extraItemsFlow = FlowFactory.mutableStateFlow(fourth as List<*>)

                    val uiState = helper.viewerState
                    // Both paths open the same gallery modal. Outside PHOTO_VIEWER mode, the
                    // viewer state is first updated with null and a different reset action is
                    // passed.
                    if (uiState.mode == PhotoViewerUiState.PHOTO_VIEWER) {
                        val reset = ReceiverDispatchFunction(helper, 15)

                        val hlp = helper.logger
                        hlp.log("PhotoViewerBottomMenuAndTopToolbarIconHelper showGalleryModal")
                        (helper.navigator as HomeActivityDirector).showGalleryModal(dataSource, reset)
                    } else {
                        uiState.update(null)

                        val reset = ReceiverDispatchFunction(helper, 16)

                        val hlp = helper.logger
                        hlp.log("PhotoViewerBottomMenuAndTopToolbarIconHelper showGalleryModal")
                        (helper.navigator as HomeActivityDirector).showGalleryModal(dataSource, reset)
                    }
                }
                return Unit
            }
        }
    }
}
