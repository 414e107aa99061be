package app.applink.prefs

import android.app.Application
import billing.BillingService
import channels.LogChannel
import com.launchdarkly.sdk.AttributeRef
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.c_2
import com.launchdarkly.sdk.android.B_2
import com.launchdarkly.sdk.android.C_2
import com.launchdarkly.sdk.android.D_2
import com.launchdarkly.sdk.android.E_2
import com.launchdarkly.sdk.android.F_2
import com.launchdarkly.sdk.android.I_2
import com.launchdarkly.sdk.android.K_2
import com.launchdarkly.sdk.android.LaunchDarklyException
import com.launchdarkly.sdk.android.v_2
import com.squareup.moshi.Moshi
import completion.CompletionCallback
import contexts.ContextPersistence
import datasource.DataSourceSettings
import datasource.RefreshableDataSource
import endpoints.ServiceEndpoints
import errors.ErrorDescriber
import events.EventMessage
import events.IdentifyEvent
import flags.FeatureFlag
import applink.AppLinkHelpers
import hooks.HooksConfig
import app.info.AndroidDeviceInfo
import app.info.DeviceInfoProvider
import app.info.SdkClientInfo
import app.logging.LogLevel
import app.logging.Logger2
import logs.ComponentLogger
import persistence.PersistentStoreWrapper
import plugins.PluginsConfig
import pluginsupport.IdentifySeriesContext
import pluginsupport.PluginEnvironment
import sdktasks.SdkCallback
import settings.parseServerEndpoint
import storage.SharedPreferencesStore
import support.GenericTypes
import support.StoreMigration
import tasks.SharedTask
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class LaunchDarklyServiceImpl(
    val preferenceService: PreferenceService, val application: Application,
    val playStoreBillingService: BillingService,
) {

    private val logger = Logger2(LogLevel.NONE, false, 0)

    private val moshi: Moshi = Moshi.Builder().build()
    private val listType = GenericTypes.parameterized(
        List::class.java,
        String::class.javaObjectType,
    )
    /**
     * The listener below only logs, so a country code that arrives after this call never reaches
     * the context built here. The storefront context is present only if the code was already
     * cached when initLaunchDarkly ran.
     */
    init {
        logger.debug("LaunchDarklyService init")
        // A missing stored UUID becomes an empty string, and getContext treats an empty userId as
        // not logged in, building the "unlogged" anonymous context.
        val userId = preferenceService.prefs.getString("PREF_USER_UUID", null)
        initLaunchDarkly(userId.orEmpty(), preferenceService.getLastLoginUsername())
        // Register listener for async country code retrieval from PlayStore SDK
        // If country code is already available, the listener will be invoked immediately
        playStoreBillingService.setOnCountryCodeRetrievedListener { countryCode ->
            logger.debug("LaunchDarklyService Country code retrieved: $countryCode")
            logger.debug("LaunchDarklyService Country code available, maintaining current context: $countryCode")
        }
    }

    private fun initLaunchDarkly(
        userId: String,
        email: String,
    ) {
        logger.debug("LaunchDarklyService configLaunchDarkly contextNotDefined false userId $userId  email $email")

        val currentEnvironment = parseServerEndpoint(
            preferenceService.environmentPrefs.getString("PREF_ENDPOINT_URL", "")!!)

        val currentEnvironmentUrl = "LaunchDarklyService getMobileKeyForCurrentEnvironment currentEnvironment ${preferenceService.environmentPrefs.getString("PREF_ENDPOINT_URL", "")!!}"
        logger.debug(currentEnvironmentUrl)

        // The environment's position selects its mobile key
        val mobileKey = when (currentEnvironment.ordinal) {
            // Ordinals other than 1 and 2, including 0, fall back to the default key, so
            // reordering the environment enum changes which key is used.
            1 -> "YOUR_LAUNCHDARKLY_MOBILE_KEY_1"
            2 -> "YOUR_LAUNCHDARKLY_MOBILE_KEY_2"
            else -> "YOUR_LAUNCHDARKLY_MOBILE_KEY_DEFAULT"
        }

        val autoenv = AppLinkHelpers(22)
        val customChecker = com.launchdarkly.sdk.android.k_2()
        val evictions = arrayOf("email")
        // The set is attached to the checker before it is filled. The checker holds the same set
        // object, so the "email" reference added next is still seen.
        val privateAttributes = HashSet<AttributeRef>()
        customChecker.a = privateAttributes
        privateAttributes.add(AttributeRef.b(evictions[0]))
        E_2.i
        val mobileKeys: MutableMap<String, String> = HashMap()
        // Only "default" is registered. The primary-client match in setup and the lookup after
        // initialization both key on "default", so renaming it here breaks both.
        mobileKeys["default"] = mobileKey

        val endpoints = ServiceEndpoints(K_2.a, K_2.b, K_2.c)
        val configBuilder = E_2(
            mobileKeys,
            endpoints,
            com.launchdarkly.sdk.android.l_2(1),
            customChecker,
            HooksConfig(2, Collections.emptyList<Any>()),
            PluginsConfig(Collections.emptyList<Any>()),
            com.launchdarkly.sdk.android.l_2(0),
            true, autoenv)

        val ldContext = getContext(userId, email, false)
        val application = this.application
        D_2.y(configBuilder)
        val initLogger = D_2.l()
        (initLogger.channel as LogChannel).log(0, 2, "Initializing Client and waiting up to {} for initialization to complete")

        // The labelled run lets every early exit produce a ready Future instead of throwing, so
        // all outcomes reach the single get() below.
        val future: Future<*> = run initialization@{
            if (application == null) {
                return@initialization F_2(LaunchDarklyException("Client initialization requires a valid application"), 0)
            }
            if (ldContext == null || !ldContext.p()) {
                val message = StringBuilder("Client initialization requires a valid evaluation context (")
                    .append(if (ldContext == null) "was null" else ldContext.c() + ")").toString()
                return@initialization F_2(LaunchDarklyException(message), 0)
            }
            val sdkLogger = D_2.y(configBuilder)
            val initFuture = B_2()
            val pluginEnvironments = HashMap<D_2, PluginEnvironment>()
            run setup@{
                val primaryContext: LDContext
                var primaryClient: D_2? = null
                // Both the repeat-init check and the D_2.k assignment happen under this lock, so
                // two concurrent calls cannot both build clients. The later call gets the existing
                // "default" instance.
                synchronized(D_2.n) {
                    if (D_2.k != null) {
                        sdkLogger.warn("LDClient.init() was called more than once! returning primary instance.")
                        return@initialization F_2(D_2.k["default"] as D_2?, 1)
                    }
                    val statusBroadcaster = com.launchdarkly.sdk.android.e_2(sdkLogger)
                    val platformState = com.launchdarkly.sdk.android.c_2(application, statusBroadcaster, sdkLogger)
                    val persistentStore = SharedPreferencesStore(application, 28)
                    val storeWrapper = PersistentStoreWrapper(persistentStore, sdkLogger)
                    StoreMigration.migrateIfNeeded(persistentStore, sdkLogger)
                    val infoProviders = ArrayList<DeviceInfoProvider>()
                    infoProviders.add(AndroidDeviceInfo(application))
                    infoProviders.add(SdkClientInfo())
                    // Chain each provider to the one after it
                    var index = 0
                    // Stopping at size - 1 leaves the last provider with no next. With the two
                    // providers here, only provider 0 is linked, to provider 1.
                    while (index < infoProviders.size - 1) {
                        val provider = infoProviders[index]
                        index++
                        provider.next = infoProviders[index]
                    }
                    // Index 0 always exists because two providers were added just above.
                    val firstProvider = infoProviders[0]
                    firstProvider.start()
                    val contextModifier: com.launchdarkly.sdk.android.z_2 =
                        SharedTask(storeWrapper, firstProvider, sdkLogger, 12)
                    D_2.l = contextModifier
                    D_2.m = ContextPersistence(storeWrapper)
                    // The modified context, not ldContext itself, is what every client and the
                    // identify events below receive.
                    primaryContext = contextModifier.i(ldContext)
                    val clients = HashMap<String, D_2>(mobileKeys.size)
                    primaryClient = null
                    for ((key, value) in mobileKeys) {
                        try {
                            val hookRunner = com.launchdarkly.sdk.android.q(storeWrapper, value)
                            val instance = D_2(platformState, firstProvider, statusBroadcaster, hookRunner,
                                primaryContext, configBuilder, value, key)
                            instance.j = configBuilder.f.plugins as List<Any?>
                            clients[key] = instance
                            if (value == configBuilder.a["default"] as String?) {
                                primaryClient = instance
                            }
                            pluginEnvironments[instance] = PluginEnvironment()
                        } catch (e: LaunchDarklyException) {
                            initFuture.c(e)
                            return@setup
                        }
                    }
                    D_2.k = clients
                }
                // Any entry in a client's plugin list makes initialization throw
                for (entry in pluginEnvironments.entries) {
                    val instance = entry.key
                    val iterator = instance.j.iterator()
                    if (!iterator.hasNext()) {
                        val retryIterator = instance.j.iterator()
                        if (!retryIterator.hasNext()) {
                            continue
                        }
                        if (retryIterator.next() != null) {
                            throw ClassCastException()
                        }
                        try {
                            throw NullPointerException()
                        } catch (e: Exception) {
                            throw NullPointerException()
                        }
                    }
                    if (iterator.next() != null) {
                        throw ClassCastException()
                    }
                    try {
                        throw NullPointerException()
                    } catch (e: Exception) {
                        throw NullPointerException()
                    }
                }
                // Starts at the number of mobile keys, one per client started below.
                val remaining = AtomicInteger(configBuilder.a.size)
                val startCallback = SharedTask(remaining, initFuture, primaryClient, 14)
                for (instance in D_2.k.values as Collection<D_2>) {
                    val connectivity = instance.g
                    val started = synchronized(connectivity) {
                        // getAndSet(true) tests and sets l in one step, so only the first caller
                        // for a client sees started = true and issues the start.
                        if (!connectivity.m.get() && !connectivity.l.getAndSet(true)) {
                            connectivity.r = false
                            connectivity.e(true, startCallback)
                        } else {
                            false
                        }
                    }
                    // The identify event is queued only for clients started by this call.
                    if (started) {
                        val eventProcessor = instance.f
                        val now = System.currentTimeMillis()
                        val identifyEvent = IdentifyEvent(now, primaryContext)
                        val dispatcher = eventProcessor.d
                        if (!dispatcher.closed.get()) {
                            val message = EventMessage(1, identifyEvent, false)
                            // offer does not block. When the inbox is full the event is dropped
                            // rather than waiting.
                            if (dispatcher.inbox.offer(message)) {
                                continue
                            }
                            // This code only ever sets the flag to true, so the overflow warning
                            // appears at most once per dispatcher from here.
                            val alreadyWarned = dispatcher.inputCapacityExceeded
                            dispatcher.inputCapacityExceeded = true
                            if (!alreadyWarned) {
                                dispatcher.logger.warn("Events are being produced faster than they can be processed; some events will be dropped")
                            }
                        }
                    }
                }
            }
            initFuture
        }

        // With a zero timeout, get returns only if the future is already complete. Otherwise the
        // TimeoutException branch logs and initialization carries on without the result.
        val timeoutSeconds = 0L
        try {
            // Failures are logged, never rethrown, so constructing this service does not fail
            // because of flag setup.
            future.get(timeoutSeconds, TimeUnit.SECONDS) as D_2?
            return
        } catch (e: InterruptedException) {
            D_2.l().errorWithArg("Exception during Client initialization: {}", e)
            D_2.l().debug(ErrorDescriber.describe(e))
        } catch (e: ExecutionException) {
            D_2.l().errorWithArg("Exception during Client initialization: {}", e)
            D_2.l().debug(ErrorDescriber.describe(e))
        } catch (e: TimeoutException) {
            val timeoutLogger = D_2.l()
            (timeoutLogger.channel as LogChannel).log(
                0, 3,
                "Client did not successfully initialize within {} seconds. It could be taking longer than expected to fetch data. Client can be used immediately and will continue retrying in the background."
            )
        }
        D_2.k["default"] as D_2?
    }

    fun isFlagOn(flag: FeatureFlag): Boolean {
        val overrideFlags = preferenceService.getOverriddenFlags()
        // An override map that is null or empty means live evaluation. When overrides exist, a
        // flag missing from the map still falls back to live evaluation.
        return if (overrideFlags.isNullOrEmpty()){
            val client = D_2.i()
            val key = flag.key
            val hookRunner = client.i
            client.d.h
            (hookRunner.i(key, C_2(client, key, 0)).c() as LDValue).a()
        } else {
            val valueBool = overrideFlags[flag.key]
            return if (valueBool != null){
                valueBool.a()
            } else {
                val client = D_2.i()
                val key = flag.key
                val hookRunner = client.i
                client.d.h
                (hookRunner.i(key, C_2(client, key, 0)).c() as LDValue).a()
            }
        }
    }

    fun getContext(userId: String?, email: String?, contextNotDefined: Boolean): LDContext{
        logger.debug("LaunchDarklyService getContext notDefined : $contextNotDefined userId : $userId email : $email")
        val builder = com.launchdarkly.sdk.d_2()

        // Add source and platform information
        val sourceBuilder = LDContext.a(c_2.e, UUID.randomUUID().toString())
        sourceBuilder.a = c_2.a("source")
        sourceBuilder.c("platform", LDValue.m("Android"))
        builder.a(sourceBuilder.a())

        // Add storefront context for country code
        // Use cached country code
        var countryCode = playStoreBillingService.getCountryCode() ?: ""
        logger.debug("LaunchDarklyService getContext countryCode: $countryCode")

        val storefrontContext = if (countryCode.isNotEmpty()) {
            val generatedUuid = UUID.randomUUID().toString()

            val storefrontBuilder = LDContext.a(c_2.e, generatedUuid)
            storefrontBuilder.a = c_2.a("storefront")
            storefrontBuilder.c("countryCodeAlpha2", LDValue.m(countryCode))
            storefrontBuilder.a()
        } else {
            null
        }

        if (storefrontContext != null) {
            builder.a(storefrontContext)
        }

        // contextNotDefined wins over any userId or email passed in.
        if (contextNotDefined){
            val anonymousBuilder = LDContext.a(c_2.e, "not-defined")
            anonymousBuilder.e = true
            builder.a(anonymousBuilder.a())
        } else if (userId.isNullOrEmpty() || email.isNullOrEmpty()){
            val anonymousBuilder = LDContext.a(c_2.e, "unlogged")
            anonymousBuilder.e = true
            builder.a(anonymousBuilder.a())
        } else {
            val userBuilder = LDContext.a(c_2.e, userId)
            userBuilder.a = c_2.a("user")
            // "email" is registered as a private attribute during initialization.
            userBuilder.c("email", LDValue.m(email))

            builder.a(userBuilder.a())
        }
        // build a context consisting of all of the previously-defined contexts
        return builder.b()
    }

    fun getJsonFlag(flag: FeatureFlag): String {
        val client = D_2.i()
        val key = flag.key
        val defValue: LDValue = LDValue.o()
        val hookRunner = client.i
        client.d.h
        LDValue.k(defValue)
        val valueJson = (hookRunner.i(key, SdkCallback(client, key, defValue, 12)).c() as LDValue).r()
        return valueJson
    }

    fun getCameraModelList(): List<String> {
        return try {
            val json = getJsonFlag(FeatureFlag.OTA_JOURNEY_CAMERA_MODEL_LIST)
            // A JSON null yields null here, which becomes an empty list. Malformed JSON or a
            // non-list value throws and is caught below, so callers always get a list.
            val listMd = moshi.adapter<List<String>>(listType).fromJson(json)
            listMd ?: emptyList()
        } catch (e: Exception) {
            logger.debug("LaunchDarklyServiceImpl parse json error for key: ota-journey-camera-models with Exception:${e.message}")
            emptyList()
        }
    }

    fun addFlagListener(flagKey: FeatureFlag, action: v_2) {
        val client = D_2.i()
        val key = flagKey.key
        val listenerRegistry = client.e
        val newListeners: MutableSet<v_2> = Collections.newSetFromMap(ConcurrentHashMap())
        newListeners.add(action)

        // If a set is already stored for this key, the new set is discarded and the action is
        // added to the stored one. Only the first listener for a key creates the set.
        val listeners: MutableSet<v_2>? =
            listenerRegistry.d.putIfAbsent(key, newListeners) as MutableSet<v_2>?
        val registryLogger = listenerRegistry.f
        if (listeners != null) {
            listeners.add(action)
            registryLogger.debugWithArg(listeners.size, "Added listener. Total count: [{}]")
        } else {
            // The newly stored set holds only this action, so the count is always 1 here.
            registryLogger.debug("Added listener. Total count: 1")
        }
    }

    fun stopBackgroundStreams(){
        val client = D_2.i()
        if (client != null) {
            for (instance in client.k().values as Collection<D_2>) {
                val component = instance.g
                // getAndSet(false) means each instance is stopped at most once, however often this
                // is called.
                if (component.k.getAndSet(false)) {
                    I_2.a
                    component.e(
                        false,
                        CompletionCallback(23)
                    )
                }
            }
        }
    }

    fun identifyUser(userId: String?, email: String?){
        logger.debug("LaunchDarklyService updateClient userId $userId email $email")
        val context = getContext(userId, email, false)
        val client = D_2.i()

        if (context == null) {
            LaunchDarklyException("Context cannot be null")
        }
        else if (!context.p()) {
            val text = context.c()
            (client.h.channel as LogChannel).log(text, 3, "identify() was called with an invalid context: {}")
            val message = "Invalid context: ${context.c()}"
            LaunchDarklyException(message)
        }
        else {
            // The new context goes through the same modifier as at initialization, so identify and
            // init contexts are shaped alike.
            val newContext = D_2.l.i(context)

            val identifyFuture = B_2()

            val instances = client.k()

            // Every loop iteration below reports exactly once, either through onSuccess or through
            // lifecycle.e, so this count matches the number of environments.
            val remaining = AtomicInteger(instances.size)

            val completed = AtomicBoolean(false)

            val identifyExecutor = client.i

            val hooks = identifyExecutor.e as ArrayList<*>
            val identifyCallback: com.launchdarkly.sdk.android.w_2

            if (!hooks.isEmpty()) {
                val hookData = ArrayList<Any?>(hooks.size)
                val seriesContext = IdentifySeriesContext(newContext)
                var i2 = 0

                // Every hook entry fails its "beforeIdentify" stage and the error is logged
                while (i2 < hooks.size) {
                    if (hooks[i2] != null) {
                        throw ClassCastException()
                    }
                    try {
                        Collections.unmodifiableMap(Collections.emptyMap<Any, Any>())
                        throw NullPointerException()
                    } catch (e: Exception) {
                        val args = arrayOfNulls<Any>(3)
                        hookData.add(Collections.unmodifiableMap(Collections.emptyMap<Any, Any>()))
                        args[0] = newContext.h()
                        args[1] = "unknown hook"
                        identifyExecutor.b()
                        args[2] = e.toString()
                        (identifyExecutor.d as ComponentLogger).errorWithArgs(
                            "During identify with context \"{}\". Stage \"beforeIdentify\" of hook \"{}\" reported error: {}",
                            *args
                        )
                        ++i2
                    }
                }
                identifyCallback = SdkCallback(identifyExecutor, seriesContext, hookData, newContext)
            }
            else {
                identifyCallback = androidx.media3.exoplayer.drm.b_2(21)
            }

            val countDownMultiCallback = SharedTask(remaining, identifyCallback, identifyFuture, completed)

            for (eachEnvironment in instances.values as Collection<D_2>) {
                val oldClient = eachEnvironment.d
                val newClient = com.launchdarkly.sdk.i_2(
                    oldClient.c, oldClient.d as DeviceInfoProvider, oldClient.e as ComponentLogger,
                    oldClient.f as E_2, oldClient.g as com.launchdarkly.sdk.android.q, oldClient.a, newContext,
                    oldClient.i as DataSourceSettings, oldClient.b, oldClient.j as Boolean?,
                    oldClient.k as ServiceEndpoints
                )
                // The environment's state is rebuilt around the new context before listeners and
                // the data source see it.
                eachEnvironment.d = com.launchdarkly.sdk.android.i_2(newClient, oldClient.l, oldClient.m,
                    oldClient.n, oldClient.o, oldClient.p)
                eachEnvironment.e.d(newContext)

                val lifecycle = eachEnvironment.g

                val dataSource = lifecycle.n.get() as RefreshableDataSource?

                val previousContext = lifecycle.o.getAndSet(newContext) as LDContext

                // The check covers both identity and equality. An unchanged context skips the
                // refresh but still reports success, so the count still reaches zero.
                if (previousContext !== newContext && previousContext != newContext) {
                    // An existing data source that needs no refresh for the new context also
                    // counts as done immediately.
                    if (dataSource != null && !dataSource.needsRefresh(!lifecycle.b.k.get(), newContext)) {
                        countDownMultiCallback.onSuccess(null)
                    } else {
                        lifecycle.e(true, countDownMultiCallback)
                    }
                } else {
                    countDownMultiCallback.onSuccess(null)
                }

                // Unlike initialization, the identify event is queued for every environment,
                // whether or not its context changed.
                val eventProcessor = eachEnvironment.f
                val now = System.currentTimeMillis()
                val identifyEvent = IdentifyEvent(now, newContext)
                val dispatcher = eventProcessor.d
                if (!dispatcher.closed.get()) {
                    val message = EventMessage(1, identifyEvent, false)
                    if (!dispatcher.inbox.offer(message)) {
                        val alreadyWarned = dispatcher.inputCapacityExceeded
                        dispatcher.inputCapacityExceeded = true
                        if (!alreadyWarned) {
                            dispatcher.logger.warn("Events are being produced faster than they can be processed; some events will be dropped")
                        }
                    }
                }
            }
        }
    }
}
