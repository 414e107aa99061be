/*
 * Packs many unrelated callbacks into one function object: the constructor's kind picks a branch
 * of invoke, and first, second and third carry the objects that branch casts back to the types it
 * needs. Branches check plan codes and form input into Compose states, build group list rows, hide
 * a weather sheet, drive an ExoPlayer from a streaming state, launch camera detail loads, collect
 * camera validation violations, and write or read gallery photo rows over SQLite. The three slots
 * have no fixed types, so whoever builds an instance must pass values that match its kind, or
 * invoke fails with a ClassCastException.
 */
package app.actions

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import coroutines.CoroutineLauncher
import app.camera.CameraListItem
import app.camera.CameraModelValidator
import app.camera.BillingCycle
import app.camera.BillingCycle as PaymentFrequency
import app.logging.LogLevel
import app.cameralist.controller.CameraListLazyRepository
import app.cameralist.CameraListSearchAndFilterHelper
import scan.converters.GalleryConverters
import app.gallery2.GalleryPhotoDao
import app.group.state.GroupListState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.factory2.OpenGroupSettingsAction
import app.settings.ui.GroupItem
import androidx.compose.material.ModalBottomSheetState
import app.logging.Logger2
import app.logging.Logger2 as SpyLog
import evleren.MapWeatherType
import app.maps.model.Group2
import app.telritro.DraneNexListModel
import androidx.compose.runtime.MutableState
import dalritor.applink.cameralist.data.CameraDO
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment
import dalritor.applink.groups.MyGroupsActivity
import dalritor.applink.maps.mapbox.EvleRenFragment
import streaming.ErrorState
import streaming.PlayingState
import streaming.StreamingState
import streaming.StoppedState
import textvalidation.TextValidator
import validation.ViolationCollector
import validation.Violation
import java.util.Locale
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Shared single-argument callback; [kind] selects which behaviour runs and
 * [first], [second] and [third] hold the values it captured.
 * Kinds 21 and 24 were dropped: library internals that nothing constructs (their only builders are library copies that nothing constructs).
 * Kinds 4, 9, 10, 18 and 25 were dropped: another version's screens, which nothing constructs.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Reacts to the streaming state in first by driving the player held in the second slot's
     * state, logging through third; while that player is still null, a playing state does nothing.
     */
    private fun onStreamStateChanged(arg: Any?): Any {
        val streamState = first as StreamingState
        val playerState = second as MutableState<Any?>
        if (streamState is PlayingState) {
            val player = playerState.value as ExoPlayer?
            if (player != null) {
                val url = streamState.url
                val spyLog = third as Logger2
                spyLog.log("buildStreamingMediaItem: Creating media item for URL: $url")
                // Builds a live-stream item whose playback speed is capped at 1.02, so the player
                // may speed up only slightly while keeping up with the live stream.
                val mediaItem = MediaItem.Builder().setUri(url)
                    .setLiveConfiguration(MediaItem.LiveConfiguration.Builder().setMaxPlaybackSpeed(1.02f).build())
                    .build()
                spyLog.log("buildStreamingMediaItem: Media item created successfully")
                // The item must be set before prepare; playWhenReady then starts playback once
                // preparation completes.
                player.setMediaItem(mediaItem)
                player.prepare()
                player.playWhenReady = true
            }
        } else if (streamState is StoppedState || streamState is ErrorState) {
            // Stopped and error states both stop playback and then drop the loaded items; any
            // other state leaves the player untouched.
            val player = playerState.value as ExoPlayer?
            player?.stop()
            val currentPlayer = playerState.value as ExoPlayer?
            currentPlayer?.clearMediaItems()
        }
        return Unit
    }

    /**
     * Logs the request through the helper in first, then hands the repository load for this camera
     * id to CoroutineLauncher with the fragment's lifecycle scope and the IO dispatcher, so the
     * load runs on IO threads.
     */
    private fun requestFullCameraDetails(arg: Any?): Any {
        val displayModel = arg as CameraListItem
        (first as CameraListSearchAndFilterHelper).logger.log(
            "CameraListSearchAndFilterHelper: Request full details for camera " + displayModel.id
        )
        val scope = (second as CameraListOwnedFragment).lifecycleScope
        CoroutineLauncher.launch(scope, Dispatchers.IO) { (third as CameraListLazyRepository).loadCameraDetailsAndUpdate(displayModel.id) }
        return Unit
    }

    /**
     * Checks a camera area by area and records a named Violation in the collector from first for
     * each failing area: id, status, config, subscriptions, and dataMatrixKey with sim. Every area
     * is checked whatever the earlier ones found, so one call can report several problems.
     */
    private fun validateCamera(arg: Any?): Any {
        val camera = arg as CameraDO
        val id = camera.id
        // Starts invalid and is cleared only when a data matrix key or a SIM is present.
        var dataMatrixInvalid = true
        // An empty id counts as missing, just like null.
        val idInvalid = id == null || id.length == 0
        val idViolation = Violation("id", "Id is null or empty:${camera.id}")
        val result = first as ViolationCollector
        result.addIf(idInvalid, idViolation)
        val status = camera.status
        val validator = second as CameraModelValidator
        // The labelled run block returns true at the first failing rule, so once one rule fails
        // the rest are not checked.
        val statusInvalid = run status@{
            if (status == null) {
                return@status true
            }
            // Without an install date only a non-empty model is required; the power, signal and
            // coordinate rules apply only when an install date is set.
            if (status.installDate == null) {
                val model = status.model
                if (model == null || model.length == 0) {
                    return@status true
                }
            } else {
                val batteries = status.batteries
                val powerSources = status.powerSources
                // Either batteries or power sources is enough; the rule fails only when both are
                // null or empty.
                if (batteries.isNullOrEmpty() && powerSources.isNullOrEmpty()) {
                    return@status true
                }
                val signal = status.signal
                // A missing signal and a signal without a processed value fail alike.
                if (signal?.processed == null) {
                    return@status true
                }
                val model = status.model
                if (model == null || model.length == 0) {
                    return@status true
                }
                // A null coordinates list passes. Each entry needs a date the helper accepts, and
                // a non-null position needs exactly two coordinates, so a position with three
                // numbers or a null list fails.
                val coordinates = status.coordinates
                if (coordinates != null) {
                    for (entry in coordinates) {
                        val dateTime = entry.dateTime
                        if (validator.dateStringHelper.isInvalidDate(dateTime)) {
                            return@status true
                        }
                        val position = entry.position
                        if (position != null) {
                            val positionCoordinates = position.coordinates ?: return@status true
                            if (positionCoordinates.size != 2) {
                                return@status true
                            }
                        }
                    }
                }
            }
            false
        }
        result.addIf(statusInvalid, Violation("status", "status is invalid:${camera.status}"))
        val config = camera.config
        // Config needs a non-empty name; the temperature unit may be null or empty, otherwise it
        // must be exactly C or F, so a lowercase c fails.
        val configInvalid = if (config != null) {
            val name = config.name
            if (name != null && name.length != 0) {
                val temperatureUnit = config.temperatureUnit
                !(temperatureUnit == null || temperatureUnit.length == 0 ||
                    temperatureUnit == "C" || temperatureUnit == "F")
            } else {
                true
            }
        } else {
            true
        }
        result.addIf(configInvalid, Violation("config", "config is invalid:${camera.config}"))
        val subscriptions = camera.subscriptions
        // A null or empty subscription list is itself a violation; otherwise one bad subscription
        // marks the whole list invalid, and any stops at the first.
        val subscriptionsInvalid = if (subscriptions != null && !subscriptions.isEmpty()) {
            subscriptions.any { subscription ->
                val subscriptionId = subscription.id
                // A fresh logger for each subscription, created with LogLevel.NONE; each failing
                // rule logs which field it rejected.
                val spyLog = SpyLog(LogLevel.NONE, false, 0)
                if (subscriptionId == null) {
                    spyLog.log(
                        "CameraModelValidator isTransmissionSubscriptionDoInvalid id is invalid:" + subscription.id
                    )
                    true
                } else if (subscription.isActive == null) {
                    spyLog.log(
                        "CameraModelValidator isTransmissionSubscriptionDoInvalid isActive is invalid:" +
                            subscription.isActive
                    )
                    true
                } else {
                    val plan = subscription.plan
                    if (plan == null) {
                        spyLog.log(
                            "CameraModelValidator isTransmissionSubscriptionDoInvalid plan is invalid:" +
                                subscription.plan
                        )
                        true
                    } else {
                        // The plan id must equal the id of an entry in the plan list model from
                        // third; a null plan id fails without searching.
                        val planList = third as DraneNexListModel
                        val planId = plan.id
                        if (planId == null || planList.originalDraneNexDOs.none { it.id == planId }) {
                            val message = "DraneNexModelValidator isInvalidForCamera isInvalidId TRUE id:" +
                                plan.id + " draneNexListModel:" + planList.models
                            spyLog.error(message)
                            spyLog.log(
                                "CameraModelValidator isTransmissionSubscriptionDoInvalid draneNexModelValidator is invalid:" +
                                    plan.id
                            )
                            true
                        } else if (subscription.paymentFrequency == null) {
                            spyLog.log(
                                "CameraModelValidator isTransmissionSubscriptionDoInvalid paymentFrequency is invalid:" +
                                    subscription.paymentFrequency
                            )
                            true
                        } else {
                            val paymentFrequency = subscription.paymentFrequency
                            // The frequency string must equal the paymentFrequency of some
                            // BillingCycle entry, so any value not listed there fails.
                            if (PaymentFrequency.entries.none { paymentFrequency == it.paymentFrequency }) {
                                spyLog.log(
                                    "CameraModelValidator isTransmissionSubscriptionDoInvalid isInvalidPaymentFrequencyValue is true:" +
                                        subscription.paymentFrequency
                                )
                                true
                            } else {
                                val frequency = subscription.paymentFrequency
                                val monthEndBillingCycle = subscription.monthEndBillingCycle
                                val endDateBillingCycle = subscription.endDateBillingCycle
                                // Annual plans are judged by monthEndBillingCycle and all other
                                // frequencies by endDateBillingCycle; only the chosen date is
                                // checked.
                                val isAnnual = frequency == "annual"
                                val dateValidator = validator.dateStringHelper
                                if (if (isAnnual) dateValidator.isInvalidDate(monthEndBillingCycle)
                                    else dateValidator.isInvalidDate(endDateBillingCycle)
                                ) {
                                    spyLog.log(
                                        "CameraModelValidator isTransmissionSubscriptionDoInvalid isInvalidPaymentFrequencyDate is true:" +
                                            subscription.paymentFrequency + " monthEndBillingCycle:" +
                                            subscription.monthEndBillingCycle + " endDateBillingCycle:" +
                                            subscription.endDateBillingCycle
                                    )
                                    true
                                } else if (subscription.photoCount.let { it == null || it < 0 }) {
                                    spyLog.log(
                                        "CameraModelValidator isTransmissionSubscriptionDoInvalid photoCount.isNullOrNegative():" +
                                            subscription.photoCount
                                    )
                                    true
                                } else {
                                    false
                                }
                            }
                        }
                    }
                }
            }
        } else {
            true
        }
        val subscriptionsViolation = Violation(
            "subscriptions",
            "transmission subscriptions is invalid:${camera.subscriptions}"
        )
        // Appended straight to the collector's violations list, and only when the subscriptions
        // are invalid.
        if (subscriptionsInvalid) {
            result.violations.add(subscriptionsViolation)
        }
        val dataMatrixKey = camera.dataMatrixKey
        // A non-empty key is enough; without one, a non-empty SIM from status is accepted instead,
        // while a null status leaves it invalid.
        if (dataMatrixKey == null || dataMatrixKey.length == 0) {
            val sim = camera.status?.sim
            if (!(sim == null || sim.length == 0)) {
                dataMatrixInvalid = false
            }
        } else {
            dataMatrixInvalid = false
        }
        result.addIf(
            dataMatrixInvalid,
            Violation(
                "dataMatrixKey",
                "dataMatrixKey and sim are invalid:${camera.dataMatrixKey} ${camera.status?.sim}"
            )
        )
        return Unit
    }

    /**
     * Stores the tags from second, turned into JSON, in the customTags column of the photo row
     * whose id is in third, using the connection passed as the argument.
     */
    private fun updatePhotoCustomTags(arg: Any?): Any {
        val tags = second as List<String>
        val photoId = third as String
        val connection = arg as SQLiteConnection
        val statement = connection.prepare("UPDATE GalleryPhotoEntity SET customTags = ? WHERE photoId = ?")
        try {
            val tagsJson = GalleryConverters().customTagsToJson(tags)
            // A null conversion result is bound as SQL NULL; parameter indexes start at 1,
            // matching the order of the placeholders.
            if (tagsJson == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, tagsJson)
            }
            statement.bindText(2, photoId)
            // One step runs the UPDATE; a photo id with no matching row changes nothing.
            statement.step()
        } finally {
            // Closing in finally releases the statement even when conversion, binding or stepping
            // throws.
            statement.close()
        }
        return Unit
    }

    /**
     * Runs the same UPDATE as updatePhotoCustomTags, with tags from second and the photo id from
     * third, and closes the statement in finally.
     */
    private fun replacePhotoCustomTags(arg: Any?): Any {
        val tags = second as List<String>
        val photoId = third as String
        val connection = arg as SQLiteConnection
        val statement = connection.prepare("UPDATE GalleryPhotoEntity SET customTags = ? WHERE photoId = ?")
        try {
            val tagsJson = GalleryConverters().customTagsToJson(tags)
            if (tagsJson == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, tagsJson)
            }
            statement.bindText(2, photoId)
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }

    /**
     * Runs the behaviour chosen by kind. Values above 28 all fall into the row-reading query
     * branch at the end. (The kinds of library-internal callbacks, which the libraries now run
     * themselves, are not kept.)
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kind 0 checks a typed plan code and writes the outcome as a PlanCodeError into the
            // state held in third.
            0 -> {
                val planCode = arg as String?
                val helper = first as PlanCodeHelper
                val planContext = second as PlanCodeContext
                val validity: PlanCodeValidity
                // A null or blank code, or a context that is not eligible, is rejected outright.
                if (planCode != null && !planCode.isBlank() && planContext.isEligible) {
                    val currentPlan = planContext.currentPlan
                    if (planContext.checksBasicPlan) {
                        val current = currentPlan ?: ""
                        val locale = Locale.ROOT
                        val currentLower = current.lowercase(locale)
                        val requestedLower = planCode.lowercase(locale)
                        // Compares in lowercase under Locale.ROOT. A current plan other than
                        // basic, or asking for basic itself, gives ALREADY_HAVE_THIS_PLAN; with
                        // current null and requested Pro the result is VALID, while current
                        // premium is refused.
                        validity = if (currentLower != "basic" && currentLower.length != 0 ||
                            requestedLower == "basic"
                        ) PlanCodeValidity.ALREADY_HAVE_THIS_PLAN else PlanCodeValidity.VALID
                    } else {
                        val currentLower = (currentPlan ?: "").lowercase(Locale.ROOT)
                        // Without the basic check, only a current plan that is null, empty or free
                        // in any case lets the code through.
                        validity = if (currentLower != "free" && currentLower.length != 0)
                            PlanCodeValidity.INVALID_PLAN else PlanCodeValidity.VALID
                    }
                } else {
                    validity = PlanCodeValidity.INVALID_PLAN
                }
                // Branches on the ordinal: 0 clears the error, 1 and 2 each show their own string
                // resource, and any other ordinal throws.
                val ordinal = validity.ordinal
                val errorState = third as MutableState<Any?>
                if (ordinal != 0) {
                    val strings = helper.strings
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val message = strings.getString(2131953654)
                        errorState.value = PlanCodeError(true, message)
                    } else {
                        val message = strings.getString(2131953655)
                        errorState.value = PlanCodeError(true, message)
                    }
                } else {
                    errorState.value = PlanCodeError(false, null)
                }
                return Unit
            }
            // Kind 5 adds one lazy list row per group, reading the current list from the state in
            // first each time the block runs.
            5 -> {
                val lazyScope = arg as LazyListScope
                val groupList = ((first as State<Any?>).value as GroupListState).listGroup
                val view = second as ComposeView
                val activity = third as MyGroupsActivity
                // One row a group; a tap opens that group's settings.
                lazyScope.items(groupList) { group ->
                    GroupItem(group) { OpenGroupSettingsAction(view, group, activity).invoke() }
                }
                return Unit
            }
            // Kind 7 stores the typed name, then allows saving only when it differs from the
            // group's current name and trims to 3 to 32 characters; a name like two letters padded
            // with spaces trims to 2 and is refused.
            7 -> {
                val value = arg as String
                val nameState = second as MutableState<Any?>
                nameState.value = value
                val length = (nameState.value as String).trim().length
                val current = nameState.value as String
                val group = first as Group2?
                val canSave = current != group?.groupName && length >= 3 && length <= 32
                (third as MutableState<Any?>).value = canSave
                return Unit
            }
            // Kind 8 stores the input and flags it invalid unless the whole string matches the
            // validator's pattern; matches needs a full match, so text matching only in part is
            // still flagged.
            8 -> {
                val value = arg as String
                val inputState = second as MutableState<Any?>
                inputState.value = value
                val current = inputState.value as String
                val validator = first as TextValidator
                val isInvalid = !(validator.pattern as Regex).matches(current)
                (third as MutableState<Any?>).value = isInvalid
                return Unit
            }
            // Kind 11 launches the sheet hide in the scope from first, then sets the chosen
            // weather type on the fragment's helper right after starting that launch.
            11 -> {
                val weatherType = arg as MapWeatherType
                val sheetState = third as ModalBottomSheetState
                val hideSheet: suspend CoroutineScope.() -> Unit = { sheetState.hide() }
                CoroutineLauncher.launch(first as CoroutineScope, EmptyCoroutineContext, hideSheet)
                (second as EvleRenFragment).evleRenViewHelper.setWeatherType(weatherType)
                return Unit
            }
            22 -> return onStreamStateChanged(arg)
            23 -> return requestFullCameraDetails(arg)
            26 -> return validateCamera(arg)
            27 -> return updatePhotoCustomTags(arg)
            28 -> return replacePhotoCustomTags(arg)
            else -> {
                // Every other kind runs the SQL text in first on the connection passed in, binds
                // arguments through the raw query in second, and maps each row with the DAO in
                // third; no rows gives an empty list.
                val query = second as androidx.room.RoomRawQuery
                val dao = third as GalleryPhotoDao
                val connection = arg as SQLiteConnection
                val statement = connection.prepare(first as String)
                val rows: ArrayList<Any?>
                try {
                    // Arguments must be bound before the first step, or the query would run
                    // unbound.
                    query.getBindingFunction().invoke(statement)
                    rows = ArrayList()
                    while (statement.step()) {
                        rows.add(dao.readPhoto(statement))
                    }
                } finally {
                    // Closing in finally frees the statement even if binding or a row read throws,
                    // in which case no list is returned.
                    statement.close()
                }
                return rows
            }
        }
    }
}
