package app.adapter

import android.graphics.Path
import android.util.Log
import android.view.View
import dalritor.applink.account.data.AccountDO
import app.alerts.AlertKind
import app.camera.ui.FloatMotionSpec
import app.components.ComponentDefinition
import app.components.InstanceFactory
import app.components.RegistrarProcessor
import app.config.AppSettings
import app.config.ChainedType
import app.config.SettingsFlags
import app.connection.ConnectionListener
import app.container.ComponentContainer
import app.core.AssembleContinuation
import app.core.IndexedAction
import app.event.AppEvent
import app.factories.ComponentFactoryLambda
import app.functions.ValueMapper
import app.host.ModuleHost
import app.insets.InsetsListener
import app.insets.RelativePadding
import events.EventListener
import ui.listmodel.ListTextItemWithSource
import app.logging.AppLogger
import app.messaging.JobData
import app.messaging.JobInfo
import app.messaging.JobState
import app.messaging.Periodicity
import app.messaging.client.JobSpec
import app.model.InvalidDataExceptions
import app.modules.HelperBackedModule
import app.modules.defaults.DefaultModule
import app.profile.ProfileLanguageHelper
import app.service.MockModeCallback
import app.service.RemoteService
import app.service.ServiceClient
import app.shared.misc.MiscHelpers
import app.subscriptions.FailureListener
import app.subscriptions.ResultListener
import app.subscriptions.TaskCompletion
import app.subscriptions.TaskResultProvider
import app.ui.BackoffUtils
import app.ui.TaskUtils
import app.validation.ValueChecks
import app.view.WindowInsetValues
import extras.ExtrasKey
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentRegistrar
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.z_2
import java.util.UUID
import org.json.JSONObject
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.hd.data.HdStatusDO

/**
 * Each implemented interface gets one small method here; type changes behaviour only in
 * createComponent.
 */
class ModuleAdapter(val type: Int) : TaskResultProvider, ConnectionListener,
    EventListener, AssembleContinuation, RegistrarProcessor, InstanceFactory, FailureListener,
    AppEvent, ValueMapper, ExtrasKey, ResultListener, InsetsListener, z_2, FloatMotionSpec, ChainedType {

    constructor() : this(20)

    constructor(host: ModuleHost) : this(22)

    /**
     * The account validator (kind 4): an account is usable only with its id and email.
     */
    fun validateAccountDO(accountDO: AccountDO): Boolean =
        !accountDO.id.isNullOrEmpty() && !accountDO.email.isNullOrEmpty()

    /**
     * Always returns an already-completed task holding true.
     */
    override fun completedTask(ignored: Void?): Task<Boolean> {
        return TaskUtils.fromResult(true)
    }

    /**
     * Mutates padding in place. Each call adds the insets on top of what padding already holds,
     * then applies the result to view.
     */
    override fun applyWindowInsets(
        view: View,
        insets: WindowInsetValues,
        padding: RelativePadding
    ): WindowInsetValues {
        val viewPadding = padding.bottom
        padding.bottom = viewPadding + insets.bottomInset()
        val isRtl =
            view.layoutDirection == 1
        val leftInsets = insets.leftInset()
        val rightInsets = insets.rightInset()
        // Example: RTL with left 10 and right 24 adds 24 to start and 10 to end; LTR swaps them.
        padding.start += if (isRtl) rightInsets else leftInsets
        val requestedPaddingLeft = padding.start
        padding.end += if (isRtl) leftInsets else rightInsets

        val requestedPaddingRight = padding.end
        view.setPaddingRelative(
            requestedPaddingLeft,
            padding.top,
            requestedPaddingRight,
            padding.bottom
        )
        // The insets are returned unchanged, so nothing is consumed here.
        return insets
    }

    companion object {
        /**
         * Shared instances; types 2 and 3 both take the HelperBackedModule branch in
         * createComponent.
         */
        @JvmField
        val TYPE_A = ModuleAdapter(2)

        @JvmField
        val TYPE_B = ModuleAdapter(3)

        @JvmStatic
        fun buildSettings(helper: ProfileLanguageHelper): AppSettings {
            val calendar = IndexedAction(8)

            // Expires one hour after the call: 1000 * 60 * 60 = 3,600,000 ms.
            val expirationTime = System.currentTimeMillis() + (1000 * 60 * 60)
            return AppSettings(
                expirationTime,
                calendar,
                SettingsFlags(true, false, false),
                10.0,
                1.2,
                60
            )
        }

        @JvmStatic
        fun kindOf(string: String): AlertKind {
            // Exact, case-sensitive name match; any unmatched string maps to UNKNOWN instead of
            // throwing.
            return AlertKind.all.firstOrNull { it.name == string } ?: AlertKind.UNKNOWN
        }

        @JvmStatic
        fun makeLine(
            x1: Float, y1: Float, x2: Float, y2: Float
        ): Path {
            return Path().apply {
                moveTo(x1, y1)
                lineTo(x2, y2)
            }
        }

        @JvmStatic
        @Throws(InvalidDataException::class)
        fun validate(hdStatusDO: HdStatusDO) {
            // photoCount is checked first, so when both fields are invalid only its error is
            // thrown.
            if (ValueChecks.isInvalid(hdStatusDO.photoCount)) {
                throw InvalidDataExceptions.createInvalidDataException(
                    "HdStatusModelValidator photoCount is invalid:" + hdStatusDO.photoCount,
                    HdStatusDO::class.java,
                    hdStatusDO
                )
            }
            if (ValueChecks.isInvalid(hdStatusDO.photoLimit)) {
                throw InvalidDataExceptions.createInvalidDataException(
                    "HdStatusModelValidator photoLimit is invalid:" + hdStatusDO.photoLimit,
                    HdStatusDO::class.java,
                    hdStatusDO
                )
            }
        }

    }

    override fun createSettings(helper: ProfileLanguageHelper, json: JSONObject): AppSettings {
        // Each call builds new settings, so the expiry is one hour from this call.
        return buildSettings(helper)
    }

    override fun addComponents(componentRegistrar: ComponentRegistrar): List<ComponentDefinition> {
        val components: MutableList<ComponentDefinition> = ArrayList()
        // Order is kept. Named components get a factory lambda carrying the name; unnamed ones are
        // added as they are.
        for (component in componentRegistrar.getComponents()) {
            val name = component.name
            components.add(
                if (name == null) component else
                    ComponentDefinition(
                        name,
                        component.providedTypes,
                        component.dependencies,
                        component.instantiation,
                        component.type,
                        ComponentFactoryLambda(7, name, component), component.publishedEvents
                    )
            )
        }
        return components
    }

    override fun createComponent(container: ComponentContainer): Any {
        return when (this.type) {
            // Only type 10 avoids the container; every other type needs MiscHelpers resolvable
            // from it.
            10 -> DefaultModule()
            else -> HelperBackedModule(
                container.get(
                    MiscHelpers::class.java
                )
            )
        }
    }

    override val defaultFloat: Float
        get() {
            return 0.0f
        }

    override fun computeValue(first: Float, second: Float, time: Long): Float {
        return 0.0f
    }

    override fun getDefaultFloat(value: Float): Long {
        return 0
    }

    override fun getDefaultFloatPair(first: Float, second: Float): Float {
        return 0.0f
    }

    override fun getDefaultFloatFromLong(time: Long, value: Float): Float {
        return 0.0f
    }

    override fun accept(clientObject: Any?, completionObject: Any?) {
        // Wrong argument types fail here with ClassCastException before any call is made.
        val taskCompletionSource = completionObject as TaskCompletion
        val client = clientObject as ServiceClient
        val features = client.getAvailableFeatures()
        val mockModeFeature: com.google.android.gms.common.d_2? =
            features?.find { "set_mock_mode_with_callback" == it.d }
        if (mockModeFeature == null || mockModeFeature.b() < 1L) {
            val service = client.getService() as RemoteService
            val data = service.obtainParcel()
            data.writeInt(1)
            // Fallback path: transaction 12 carries no callback, so the result is set to null
            // right after sending.
            service.transact(data, 12)
            taskCompletionSource.setResult(null)
            return
        }
        val callbackService = client.getService() as RemoteService
        val callbackData = callbackService.obtainParcel()
        callbackData.writeInt(1)
        // The completion source goes to MockModeCallback and is not completed in this method.
        callbackData.writeStrongBinder(MockModeCallback(null, taskCompletionSource))
        callbackService.transact(callbackData, 84)
    }

    override fun onMessage(str: String) {
        AppLogger.log(AppLogger.INSTANCE, str, 0, 6)
    }

    override fun onTaskResult(task: Task<*>): Any? {
        return null
    }

    override fun getStringValue(item: Any?): String {
        // A null value becomes an empty string; any other item type throws ClassCastException.
        return (item as ListTextItemWithSource).value as String? ?: ""
    }

    override fun apply(input: Any?): Any? {
        var periodicity: Periodicity? = null
        val specs = input as List<*>?
        if (specs == null || specs.size <= 0) {
            return null
        }
        val spec = specs[0] as JobSpec
        val progress = if (spec.progress.isNotEmpty()) spec.progress[0] as JobData else JobData.EMPTY
        // A malformed id makes UUID.fromString throw IllegalArgumentException.
        val fromString = UUID.fromString(spec.id)
        // Copying into a set drops duplicate tags.
        val hashSet: HashSet<String> = HashSet<String>(spec.tags)
        val intervalDuration: Long = spec.intervalDuration
        // An interval of 0 marks a one-time job, which gets no periodicity.
        if (intervalDuration != 0L) {
            periodicity = Periodicity(intervalDuration, spec.flexDuration)
        }
        val enqueued = JobState.ENQUEUED
        val state = spec.state
        val runAttemptCount: Int = spec.runAttemptCount
        val initialDelay: Long = spec.initialDelay
        // States other than ENQUEUED keep Long.MAX_VALUE, meaning no scheduled run.
        var nextRunTime: Long = java.lang.Long.MAX_VALUE
        if (state == enqueued) {
            // Backed off means enqueued after at least one run attempt.
            val isBackedOff: Boolean = state == enqueued && runAttemptCount > 0
            val isPeriodic: Boolean = intervalDuration != 0L
            nextRunTime = BackoffUtils.nextBackoffDelay(
                isBackedOff,
                runAttemptCount,
                spec.backoffPolicy,
                spec.backoffDelay,
                spec.lastEnqueueTime,
                spec.periodCount,
                isPeriodic,
                initialDelay,
                spec.flexDuration,
                intervalDuration,
                spec.nextScheduleOverride
            )
        }
        return JobInfo(
            fromString, state, hashSet, spec.outputData, progress, runAttemptCount, spec.generation,
            spec.constraints, initialDelay, periodicity, nextRunTime, spec.stopReason
        )
    }

    override fun onFailure(exc: Exception) {
        // Failure is only logged; nothing is rethrown or returned.
        Log.e(
            "OptionalModuleUtils",
            "Failed to check feature availability",
            exc
        )
    }

    override fun i(context: LDContext): LDContext {
        return context
    }
}
