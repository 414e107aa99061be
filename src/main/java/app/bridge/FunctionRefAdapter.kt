/*
 * Bundles many single-argument callbacks into one Function1 object: invoke branches on kind, casts
 * the stored receiver and the argument to that branch's types, and runs that branch's logic
 * directly. The secondary constructor asks the companion's referenceOf for the owner class, name
 * and JVM signature that FunctionReferenceImpl keeps as metadata, but invoke never reads them and
 * goes only by kind. Branches range from plain delegation to one receiver method, through
 * validators that return a Pair of error flag and message id, to preference updates, key-event
 * translation, scroll math and observer notification under a lock.
 */
package app.bridge

import app.account.AccountUpdateRequestType
import android.os.Parcelable
import android.util.Patterns
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.core.content.edit
import app.camera.settings.CameraSettingsFormViewModel
import app.camera.list.CameraItemViewHolder2
import channel.CallbackHolder
import chart.style.LayoutSpec
import com.jalrinex.mapsgl.anim.Animation
import com.jalrinex.mapsgl.map.MapController
import app.profile.communications.ProfileModificationCommunicationsViewModel
import camera.events.DeviceEvent
import filter.modal.FilterEvent
import app.scope.EditGuestViewModel
import app.scope.GuestAccessLevel
import app.lanravan.ZalmeVexStatusModel
import marketingconsent.MarketingConsentRepository
import app.model.BottomSheetEvent
import app.navigation.NavigationListener
import notification3.NotificationRegistrationService
import schedule.ScheduleEvent
import app.dradetra.ScheduleController
import app.camera.settings2.TextValue
import app.flow.ZalmeVexManageViewModel
import dalritor.applink.zalsatix.ZalsatixFragment
import app.welcome.WelcomeDirector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt

/**
 * The primary constructor passes its first six arguments to FunctionReferenceImpl unchanged. kind
 * alone decides what invoke does, so it must match the receiver type the chosen branch casts to,
 * or invoke throws ClassCastException.
 */
class FunctionRefAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Fixes arity at 1 and flags at 0. It calls referenceOf(kind) three times, once per Triple
     * component. Each call is a pure when lookup, so the three components always come from the
     * same entry.
     */
    constructor(receiver: Any?, kind: Int) : this(
        1,
        receiver,
        referenceOf(kind).first,
        referenceOf(kind).second,
        referenceOf(kind).third,
        0,
        kind,
    )

    /**
     * Kinds 0 to 26 each have a branch, and every other value falls to the final else. Each branch
     * casts p1 and receiver, so a caller must pass the argument type that kind expects. Branches
     * with no meaningful result return Unit, and the others return their Boolean, Pair, Long or
     * Float.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // With true, only node.o1() runs. With false, the stored values and node.J_3 are
            // handed to c9.D_2.p, but only while node.t is set. After that, pending is cleared,
            // J_3 is nulled and node.p1() runs whether or not t was null.
            0 -> {
                val isActive = p1 as Boolean
                val node = receiver as G.r_2

                if (isActive) {
                    node.o1()
                } else {
                    val target = node.t
                    val pending = node.H
                    if (target != null) {
                        // Walk the occupied slots of the map and launch a job for each stored value
                        val values = pending.c
                        val metadata = pending.a
                        // The metadata array is read as 8-byte groups packed into Longs, and the
                        // last element is never scanned. With a size of 1, lastIndex is -1 and the
                        // loop is skipped entirely.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // This evaluates to 8 for every word before lastIndex and to 7
                                    // at lastIndex. For example, with lastIndex 3 and i 1,
                                    // (1-3).inv() is 1 and 1 ushr 31 is 0, so count is 8. At i 3,
                                    // 0.inv() is -1 and -1 ushr 31 is 1, so count is 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            // Byte j of word i maps to values index i*8+j, so byte
                                            // 3 of word 2 reads values[19].
                                            val value = values[(i shl 3) + j] as L.l_2
                                            c9.D_2.p(node.R0(), null, null, G.l_2(node, value, null), 3)
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }

                        node.J_3?.let { current ->
                            c9.D_2.p(node.R0(), null, null, G.m_2(node, current, null), 3)
                        }
                    }
                    // The clearing and J_3 reset come after the handoff loop, because the loop
                    // reads the stored values and J_3 before they are discarded.
                    pending.c()
                    node.J_3 = null
                    node.p1()
                }

                Unit
            }
            1 -> {
                val state = p1 as Parcelable
                val director = receiver as WelcomeDirector
                director.restoreState(state)
                Unit
            }

            // Returns true only for an exact, case-sensitive match with one of the three listed
            // codes. For example, "Factory" yields false.
            2 -> {
                val settingCode = (p1 as TextValue).text
                listOf(
                    "deleteDevice",
                    "factory",
                    "factoryReset",
                ).contains(settingCode)
            }

            // Hands the update straight to controller.a and returns Unit.
            3 -> {
                val update = p1 as K8.f_2
                val controller = receiver as MapController
                controller.a(update)
                Unit
            }

            // Dismisses the reminder before saving, then sends the chosen consent with a false
            // second flag under the marketing-consent-reminder request type.
            4 -> {
                val hasConsent = p1 as Boolean
                val viewModel = receiver as ProfileModificationCommunicationsViewModel
                viewModel.consentReminder.dismiss()
                viewModel.accountRepository.updateMarketingConsentSettings(
                    hasConsent,
                    false,
                    AccountUpdateRequestType.UPDATE_MARKETING_CONSENT_REMINDER
                )
                Unit
            }

            5 -> {
                val action = p1 as BottomSheetEvent
                val viewModel = receiver as ProfileModificationCommunicationsViewModel
                viewModel.toggleConfirmationBottomSheet(action)
                Unit
            }

            6 -> {
                // && binds tighter than ||, so the result is true only when the id is the GPS or
                // the encryption setting and the paired Boolean is true. For example, (GPS, false)
                // yields false, and (any other id, true) yields false.
                val value = p1 as Pair<*, *>
                (value.first as TextValue).text == CameraSettingsFormViewModel.GPS_SETTING_ID &&
                        value.second as Boolean ||
                        (value.first as TextValue).text == CameraSettingsFormViewModel.ENCRYPTION_SETTING_ID &&
                        value.second as Boolean
            }

            // Logs the time, stores it, then raises the stored reminder counter by one. A missing
            // counter reads as 0 and is saved as 1. The two edit calls are separate, so the time
            // is written before the counter is read. The input time is returned unchanged.
            7 -> {
                val currentTimeMillis = (p1 as Number).toLong()
                val repository = receiver as MarketingConsentRepository
                repository.log.write("MarketingConsentRepository saveCurrentTimeForMarketingConsentReminder currentTimeMillis $currentTimeMillis")
                val preferenceService = repository.preferenceService
                preferenceService.sharedPreference.edit {
                    putLong("PREF_MARKETING_CONSENT_REMINDER_SAVED_TIME", currentTimeMillis)
                }
                val oldCounter = preferenceService.sharedPreference.getInt(
                    "PREF_MARKETING_CONSENT_REMINDER_COUNTER",
                    0
                )
                preferenceService.sharedPreference.edit {
                    putInt("PREF_MARKETING_CONSENT_REMINDER_COUNTER", oldCounter.plus(1))
                }
                currentTimeMillis
            }

            // Kinds 8 and 9 run the same code: both pass the event to revokeAccessToCameraRequest
            // on the receiver.
            8 -> {
                val deviceEvent = p1 as DeviceEvent
                val viewModel = receiver as ZalmeVexManageViewModel
                viewModel.revokeAccessToCameraRequest(deviceEvent)
                Unit
            }

            9 -> {
                val deviceEvent = p1 as DeviceEvent
                val viewModel = receiver as ZalmeVexManageViewModel
                viewModel.revokeAccessToCameraRequest(deviceEvent)
                Unit
            }

            // Mutates the current filter state object in place rather than emitting a new one. The
            // marker refresh afterwards makes the change take effect.
            10 -> {
                val text = p1 as String
                val fragment = receiver as ZalsatixFragment
                val filterState = fragment.zalsatixFragmentController.stateHolder.state.value
                filterState.camera = text
                fragment.zalsatixFragmentController.stateHolder.refreshZalsatixMarkers()
                Unit
            }

            11 -> {
                val time = p1 as Calendar
                val fragment = receiver as ZalsatixFragment
                val filterState = fragment.zalsatixFragmentController.stateHolder.state.value
                // Minutes and seconds are literal zeros, so the time is truncated to the hour. The
                // unquoted Z prints the default time zone's offset. For example, 14:37 in a zone
                // at -0500 becomes "...T14:00:00-0500".
                filterState.end = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:00:00Z",
                    Locale.getDefault()
                ).format(time.time)
                fragment.zalsatixFragmentController.stateHolder.refreshZalsatixMarkers()
                Unit
            }

            // Tries to turn the key event into text first. Otherwise it maps the event to an
            // editing command and applies that to a fresh editing state. The return value tells
            // the caller whether the event was consumed.
            12 -> {
                val event = (p1 as a1.b_2).a
                val handler = receiver as X.r0_2
                // Only key-down events whose unicode char is not an ISO control character are
                // treated as text. Key-up events and keys such as Enter fall through to command
                // handling.
                val keyEventAsTextInput = if (event.action == KeyEvent.ACTION_DOWN &&
                    !Character.isISOControl(event.unicodeChar)
                ) {
                    val dead = handler.i

                    // Combining accents come back flagged in KeyEvent.getUnicodeChar(),
                    // so the dead key is remembered and combined with the next char manually
                    var codePoint: Int? = event.unicodeChar
                    if ((codePoint and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        dead.a = codePoint and KeyCharacterMap.COMBINING_ACCENT_MASK
                        codePoint = null
                    } else {
                        val accent = dead.a
                        if (accent != null) {
                            dead.a = null
                            // getDeadChar returns 0 when the stored accent cannot combine with the
                            // new char, and in that case the plain code point is kept. Either way
                            // the stored accent is consumed, so it applies to one following key at
                            // most.
                            codePoint = KeyCharacterMap
                                .getDeadChar(accent, codePoint)
                                .takeIf { it != 0 } ?: codePoint
                        }
                    }
                    // A null code point here means a dead key was just stored, so no text is
                    // produced and the event is still treated as text input.
                    codePoint?.let { y1.a_2(String(Character.toChars(it)), 1) }
                } else {
                    null
                }

                val imeState = handler.f
                val editable = handler.d
                // In a field that is not editable, text input returns false before any command
                // lookup, so a printable key never reaches the command path.
                if (keyEventAsTextInput != null) {
                    if (editable) {
                        handler.a(listOf(keyEventAsTextInput))
                        imeState.a = null
                        return true
                    }
                    // Text events are not processed when the field is not editable
                    return false
                }

                val command = if (a1.d_2.b(a1.d_2.d(event), 2)) {
                    handler.j.s(event)
                } else {
                    null
                }

                // A command whose d flag is set runs only in an editable field. Other commands run
                // in read-only fields as well.
                if (command != null && (!command.d || editable)) {
                    // consumed starts as true and is passed into Ce.k_2 along with the command.
                    // The value returned is whatever it holds after the actions run.
                    val consumed = Ref.BooleanRef()
                    consumed.element = true
                    val actions = Ce.k_2(command, handler, consumed, 16)
                    val scope = handler.a.d()
                    val oldState = handler.c
                    val newState = handler.g
                    val editingState = i0.X_2(oldState, newState, scope, imeState)
                    actions.invoke(editingState)
                    // handler.k is called with a new value only when the results at editingState.f
                    // or editingState.g differ from oldState's b or a. When nothing changed, no
                    // update is sent.
                    if (!t1.M_2.b(editingState.f, oldState.b) ||
                        editingState.g != oldState.a
                    ) {
                        val newEditor2 = y1.y_2.a(
                            oldState,
                            editingState.g,
                            editingState.f,
                            4
                        )
                        handler.k.invoke(newEditor2)
                    }
                    handler.h?.let { lineTransform ->
                        lineTransform.f = true
                    }
                    return consumed.element
                }

                return false
            }

            // Checks run in a fixed order, and each failing check overwrites the message id set by
            // earlier ones. An empty name also fails the regex, because + needs at least one
            // character, so it ends with the regex's id rather than the empty-name id. A
            // 25-character name with a dash ends the same way.
            13 -> {
                val guestName = p1 as String
                val viewModel = receiver as EditGuestViewModel
                val logger = viewModel.logger
                logger.write("EditGuestViewModel onNameValueChange")
                var doesGuestNameAlreadyExist = false
                var result = Pair(false, 0)
                if (guestName.isEmpty()) {
                    result = result.copy(true, 2131953858)
                }
                if (guestName.length > 20) {
                    result = result.copy(true, 2131953855)
                }
                if (!Regex("^[a-zA-Z0-9 ]+$").matches(guestName)) {
                    result = result.copy(true, 2131953856)
                }
                logger.write("EditGuestViewModel checkIfGuestNameAlreadyExist")
                // The duplicate search is skipped when editing an existing guest whose name is
                // unchanged. Without this, the guest's own entry would match and flag the name as
                // taken.
                if (viewModel.isNewGuest.value || viewModel.currentName != guestName) {
                    for (guest in viewModel.guestListState.value.guests) {
                        if (StringsKt.v(guest.name, guestName)) {
                            doesGuestNameAlreadyExist = true
                        }
                    }
                }
                if (doesGuestNameAlreadyExist) {
                    result = result.copy(true, 2131953857)
                }
                val isInvalid = result.first
                // An invalid name keeps currentName as the visible name. A valid one replaces it,
                // and checkUserChanges then runs on the updated fields.
                viewModel.nameVisibleToGuestsChange = !isInvalid
                viewModel.nameVisibleToGuests = if (isInvalid) viewModel.currentName else guestName
                viewModel.checkUserChanges()
                result
            }

            // Checks follow the same overwrite order as the name validator. An empty string first
            // fails the pattern and then receives the empty-field id. The owner-email check comes
            // last, and it replaces the result rather than merging with it.
            14 -> {
                val emailValue = p1 as String
                val viewModel = receiver as EditGuestViewModel
                val logger = viewModel.logger
                logger.write("EditGuestViewModel onEmailValueChange")
                var doesEmailAlreadyExist = false
                var result = Pair(false, 0)
                val invalidEmailMessage = 2131953850
                if (!Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()) {
                    result = result.copy(true, invalidEmailMessage)
                }
                if (emailValue.isEmpty()) {
                    result = result.copy(true, 2131953853)
                }
                // One fixed address is rejected with the same message as a malformed one.
                if (emailValue == "demo@vendor.example") {
                    result = result.copy(true, invalidEmailMessage)
                }
                logger.write("EditGuestViewModel checkIfGuestEmailAlreadyExist")
                // Unlike the name check, this search runs even when the email is unchanged. The
                // loop does not stop early; it only sets the flag.
                for (guest in viewModel.guestListState.value.guests) {
                    if (StringsKt.v(guest.email, emailValue)) {
                        doesEmailAlreadyExist = true
                    }
                }
                if (doesEmailAlreadyExist) {
                    result = result.copy(true, 2131953851)
                }
                logger.write("EditGuestViewModel checkIfGuestEmailIsOwnerEmail")
                if (viewModel.ownerEmail.value == emailValue) {
                    result.copy(true, 2131953852)
                } else {
                    result
                }
            }

            15 -> {
                val position = p1 as Number
                val desiredPosition = position.toInt()
                val viewModel = receiver as EditGuestViewModel
                viewModel.logger.write("EditGuestViewModel onHistoryItemSelected $desiredPosition")

                // A position outside the enum range, such as -1 or one past the last entry, falls
                // back to ALL instead of throwing.
                val desiredValue =
                    GuestAccessLevel.entries.getOrNull(desiredPosition)
                        ?: GuestAccessLevel.ALL

                viewModel.guestAccessLevelChange.value = desiredValue

                // Custom permissions are marked as changed to true only when CUSTOM is selected,
                // and to false for every other level.
                viewModel.customPermissionsChange.value = desiredValue == GuestAccessLevel.CUSTOM

                viewModel.updateCvrCamera()
                viewModel.checkUserChanges()
                Unit
            }

            // Forwards the throwable to job.j and returns Unit.
            16 -> {
                val throwable = p1 as Throwable
                val job = receiver as c9.n0_2
                job.j(throwable)
                Unit
            }

            17 -> {
                val position = (p1 as O0.b_2).a
                val node = receiver as d0.h_2
                // The result of i1.o_2.e is cast to a nullable e0.f_2. When it is null, nothing is
                // shown and the branch returns Unit.
                val contextMenu = i1.o_2.e(node, e0.g_2.a) as e0.f_2?
                if (contextMenu != null) {
                    val showMenu = d0.f_2(node, position)
                    c9.D_2.p(node.R0(), null, null, d0.g_2(node, position, contextMenu, showMenu, null), 3)
                }
                Unit
            }

            // The cast to a function type is unchecked at runtime, so a mismatched lambda fails
            // only when it is later called.
            18 -> {
                val callback = p1 as (Any?) -> Unit
                val holder = receiver as CallbackHolder
                holder.callbacks.register(callback)
                Unit
            }

            // The frame delta is converted to Double once and the same value is passed to every
            // animation in registry.b, in iteration order.
            19 -> {
                val deltaMilliseconds = p1 as Number
                val frameMilliseconds = deltaMilliseconds.toDouble()
                val registry = receiver as f.b_2
                registry.b.forEach { animation ->
                    (animation as Animation).`tick$mapsglmaps_release`(frameMilliseconds)
                }
                Unit
            }

            20 -> {
                val continuation = p1 as Continuation<Unit>
                val service = receiver as NotificationRegistrationService

                service.logger.write("NotificationRegistrationService onUserLogout")

                // The suspend lambda starts on the calling thread with the given continuation and
                // no dispatcher. If unregister suspends, COROUTINE_SUSPENDED is returned and the
                // continuation resumes later. Otherwise Unit is returned at once.
                val result = suspend<Unit> { service.unregister() }
                    .startCoroutineUninterceptedOrReturn(continuation)
                if (result !== COROUTINE_SUSPENDED) Unit else result
            }

            21 -> {
                val state = p1 as Parcelable
                val listener = receiver as NavigationListener

                listener.showWebView(state)
                Unit
            }

            // Returns the part of delta actually applied to the stored position. When b() is true,
            // nothing changes and 0 is returned.
            22 -> {
                val delta = (p1 as Number).toFloat()
                val scrollableStateValue = receiver as n0.m_2

                var leftoverForEvent = 0.0f
                if (!scrollableStateValue.b()) {
                    val leftoverBeforeDrag = scrollableStateValue.f

                    val newScrollPosition = leftoverBeforeDrag.j() + delta
                    // The position cannot go below zero. For example, a stored 10 and a delta of
                    // -15 give -5, which is clamped to 0, so the applied change returned is -10.
                    val coercedScrollPosition = newScrollPosition.coerceAtLeast(0.0f)

                    val leftoverAfterDrag = coercedScrollPosition - leftoverBeforeDrag.j()
                    leftoverBeforeDrag.k(coercedScrollPosition)

                    // Up to g.j() the offset equals a(). Beyond it, the excess ratio x = |a/g| - 1
                    // is clamped to 0..2 and eased as x - x²/4, and the offset is g·(eased + 1).
                    // For example, a = 2g gives x = 1, eased 0.75 and offset 1.75g. Any a ≥ 3g
                    // gives eased 1, so the offset caps at 2g.
                    val newOffset = when {
                        scrollableStateValue.a() <= scrollableStateValue.g.j() ->
                            scrollableStateValue.a()

                        else -> {
                            val x1 = Math.abs(
                                scrollableStateValue.a() / scrollableStateValue.g.j()
                            ) - 1

                            leftoverForEvent = if (x1 < 0) 0f else x1
                            // Coerce to 0..2 range
                            if (leftoverForEvent > 2) leftoverForEvent = 2f
                            leftoverForEvent -= Math.pow(
                                leftoverForEvent.toDouble(),
                                2.0
                            ).toFloat() / 4

                            scrollableStateValue.g.j() * leftoverForEvent +
                                    scrollableStateValue.g.j()
                        }
                    }

                    scrollableStateValue.e.k(newOffset)
                    // Replaces the eased factor with the applied drag, so the factor computed
                    // above affects only the offset and never the return value.
                    leftoverForEvent = leftoverAfterDrag
                }

                leftoverForEvent
            }

            23 -> {
                // A null status model passes nulls for signal, battery and battery type through
                // the safe calls, so both helpers still run and receive the same resource id.
                val statusModel = p1 as ZalmeVexStatusModel?
                val holder = receiver as CameraItemViewHolder2
                val binding = holder.binding

                holder.signalHelper.bindSignal(
                    statusModel?.signal,
                    binding.cameralistItemSignal,
                    binding.cameralistItemSignaltxt,
                    2131099699,
                    false,
                )

                holder.batteryHelper.bindBattery(
                    statusModel?.battery,
                    statusModel?.batteryType,
                    binding.cameralistItemBattery,
                    binding.cameralistItemBatterytxt,
                    2131099699,
                )
                Unit
            }

            24 -> {
                val event = p1 as FilterEvent
                val controller = receiver as LayoutSpec
                controller.handleEvent(event)
                Unit
            }

            25 -> {
                val tableIds = p1 as Set<Int>
                val observerHolder = receiver as q3.p
                val lock = observerHolder.e
                lock.lock()

                // Only the copy of the observer values is made under the lock. The callbacks below
                // run after unlock, so they execute without the lock held.
                val entries = try {
                    observerHolder.d.values.toList()
                } finally {
                    lock.unlock()
                }

                (entries as List<app.gallery.db.B_2>).forEach { entry ->
                    val matchingTables: Set<String> = when (entry.b.size) {
                        0 -> emptySet()
                        1 -> {
                            if (tableIds.contains(entry.b[0])) {
                                entry.d
                            } else {
                                emptySet()
                            }
                        }

                        else -> {
                            val matchingTablesList = mutableSetOf<String>()
                            for (i in entry.b.indices) {
                                if (tableIds.contains(entry.b[i])) {
                                    matchingTablesList.add(entry.c[i])
                                }
                            }
                            matchingTablesList
                        }
                    }
                    // Entries with no matching table are never notified, so each callback receives
                    // a non-empty set.
                    if (matchingTables.isNotEmpty()) {
                        entry.a.a(matchingTables)
                    }
                }

                Unit
            }

            // Kind 26 and every unlisted kind, including 27, run identical code that passes the
            // event to onEvent.
            26 -> {
                val event = p1 as ScheduleEvent
                val controller = receiver as ScheduleController
                controller.onEvent(event)
                Unit
            }

            else -> {
                val event = p1 as ScheduleEvent
                val controller = receiver as ScheduleController
                controller.onEvent(event)
                Unit
            }
        }
    }

    /**
     * Supplies only the FunctionReferenceImpl metadata and plays no part in invoke's dispatch.
     */
    private companion object {
        // Owner class, name and JVM signature of the bound function for each kind
        fun referenceOf(kind: Int): Triple<Class<*>, String, String> = when (kind) {
            // Only the listed kinds get their own triple. Every other kind, including 0 to 4,
            // receives the updateCommunications triple from the else branch.
            5 -> Triple(
                ProfileModificationCommunicationsViewModel::class.java,
                "toggleConfirmationBottomSheet",
                "toggleConfirmationBottomSheet(Lspypoint/applink/base/model/BottomSheetEvent;)V",
            )
            6 -> Triple(
                CameraSettingsFormViewModel::class.java,
                "checkSettingChangeRequiresConfirmation",
                "checkSettingChangeRequiresConfirmation(Lkotlin/Pair;)Z",
            )
            7 -> Triple(
                MarketingConsentRepository::class.java,
                "saveCurrentTimeForMarketingConsentReminder",
                "saveCurrentTimeForMarketingConsentReminder(J)J",
            )
            10 -> Triple(
                ZalsatixFragment::class.java,
                "updateFilterWithTabViewData",
                "updateFilterWithTabViewData(Ljava/lang/String;)V",
            )
            11 -> Triple(
                ZalsatixFragment::class.java,
                "updateFilterWithPickerValue",
                "updateFilterWithPickerValue(Ljava/util/Calendar;)V",
            )
            13 -> Triple(
                EditGuestViewModel::class.java,
                "onNameValueChange",
                "onNameValueChange(Ljava/lang/String;)Lkotlin/Pair;",
            )
            14 -> Triple(
                EditGuestViewModel::class.java,
                "onEmailValueChange",
                "onEmailValueChange(Ljava/lang/String;)Lkotlin/Pair;",
            )
            15 -> Triple(
                EditGuestViewModel::class.java,
                "onHistoryItemSelected",
                "onHistoryItemSelected(I)V",
            )
            17 -> Triple(
                d0.h_2::class.java,
                "tryShowContextMenu",
                "tryShowContextMenu-k-4lQ0M(J)V",
            )
            21 -> Triple(
                NavigationListener::class.java,
                "showWebView",
                "showWebView(Landroid/os/Parcelable;)V",
            )
            26 -> Triple(
                ScheduleController::class.java,
                "onEvent",
                "onEvent(Lspypoint/applink/settings/schedule/ui/helper/ScheduleEvent;)V",
            )
            // Kind 27 repeats kind 26's triple exactly, so both references carry identical owner,
            // name and signature metadata.
            27 -> Triple(
                ScheduleController::class.java,
                "onEvent",
                "onEvent(Lspypoint/applink/settings/schedule/ui/helper/ScheduleEvent;)V",
            )
            else -> Triple(
                ProfileModificationCommunicationsViewModel::class.java,
                "updateCommunications",
                "updateCommunications(Z)V",
            )
        }
    }
}
