/*
 * Wraps the LaunchDarkly Android client to answer feature-flag questions. Construction reads the
 * stored user UUID and last-login username, picks a mobile key from the stored endpoint, builds a
 * multi-kind context and initializes the shared LDClient. Remote flag reads, listeners, going
 * offline and identify all reach that client through LDClient.get(), so they rely on the init
 * having run. Boolean lookups check locally overridden flags from PreferenceService first and only
 * then ask the client. getContext rebuilds the context both at startup and in identifyUser, taking
 * the billing service's country code at that moment.
 */
package app.applink.prefs

import android.app.Application
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.parseServerEndpoint
import billing.BillingService
import com.launchdarkly.sdk.AttributeRef
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.LaunchDarklyException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import flags.FeatureFlag
import java.util.UUID

class LaunchDarklyServiceImpl(
    val preferenceService: PreferenceService, val application: Application,
    val playStoreBillingService: BillingService,
) {

    val logger = Logger2(LogLevel.NONE, false, 0)

    private val moshi: Moshi = Moshi.Builder().build()
    /**
     * Moshi type for List<String>, used to parse the camera-model JSON flag.
     */
    private val listType = Types.newParameterizedType(
        List::class.java,
        String::class.javaObjectType,
    )
    init {
        logger.debug("LaunchDarklyService init")
        // A missing UUID becomes "" through orEmpty, and an empty id or username makes getContext
        // add an anonymous "unlogged" context instead of a user context.
        val userId = preferenceService.prefs.getString("PREF_USER_UUID", null)
        initLaunchDarkly(userId.orEmpty(), preferenceService.getLastLoginUsername())
        // Register listener for async country code retrieval from PlayStore SDK
        // If country code is already available, the listener will be invoked immediately
        playStoreBillingService.setOnCountryCodeRetrievedListener { countryCode ->
            logger.debug("LaunchDarklyService Country code retrieved: $countryCode")
            // The handler only logs, so the context built at init stays as it is and a later
            // country code reaches the client only through identifyUser.
            logger.debug("LaunchDarklyService Country code available, maintaining current context: $countryCode")
        }
    }

    private fun initLaunchDarkly(
        userId: String,
        email: String,
    ) {
        logger.debug("LaunchDarklyService configLaunchDarkly contextNotDefined false userId $userId  email $email")

        // An unset endpoint is read as "", and the parsed value is then mapped to a key by its
        // ordinal below.
        val currentEnvironment =
            preferenceService.persistentPrefs.getString("PREF_ENDPOINT_URL", "")!!.parseServerEndpoint()

        val currentEnvironmentUrl = "LaunchDarklyService getMobileKeyForCurrentEnvironment currentEnvironment ${preferenceService.persistentPrefs.getString("PREF_ENDPOINT_URL", "")!!}"
        logger.debug(currentEnvironmentUrl)

        // The environment's position selects its mobile key
        val mobileKey = when (currentEnvironment.ordinal) {
            // For example, ordinal 1 picks the first key and 2 the second, while 0 or any ordinal
            // above 2 falls to the default key.
            1 -> "YOUR_LAUNCHDARKLY_MOBILE_KEY_1"
            2 -> "YOUR_LAUNCHDARKLY_MOBILE_KEY_2"
            else -> "YOUR_LAUNCHDARKLY_MOBILE_KEY_DEFAULT"
        }

        // "email" is a private attribute: the service never stores it.
        val config = LDConfig.Builder()
            .mobileKey(mobileKey)
            .privateAttributes(AttributeRef.fromLiteral("email"))
            .build()
        // Passing false means the startup context is either "user" or "unlogged", never
        // "not-defined".
        val ldContext = getContext(userId, email, false)
        try {
            // Failures are logged, never rethrown, so constructing this service does not fail
            // because of flag setup. With a zero wait the client can be used at once.
            LDClient.init(application, config, ldContext, 0)
        } catch (e: LaunchDarklyException) {
            logger.error("LaunchDarklyService Exception during Client initialization: $e", e)
        }
    }

    /** The names that other callers use for [isFlagOn]. */
    fun isEnabled(flag: FeatureFlag): Boolean = isFlagOn(flag)

    fun isFeatureEnabled(flag: FeatureFlag): Boolean = isFlagOn(flag)

    /**
     * A null or empty override map, or a map without this flag's key, falls back to the remote
     * variation with false as its default. For example, overrides {"a": false} make flag "a" false
     * whatever the server says, while flag "b" is still read remotely.
     */
    fun isFlagOn(flag: FeatureFlag): Boolean {
        val overrideFlags = preferenceService.getOverriddenFlags()
        return if (overrideFlags.isNullOrEmpty()){
            LDClient.get().boolVariation(flag.key, false)
        } else {
            val valueBool = overrideFlags[flag.key]
            return if (valueBool != null){
                valueBool.booleanValue()
            } else {
                LDClient.get().boolVariation(flag.key, false)
            }
        }
    }

    /**
     * Each call gives the source kind a fresh random key. A storefront kind is added only when a
     * country code is cached, and then exactly one of not-defined, unlogged or user follows. For
     * example, userId "u1" with email "" gives an unlogged context.
     */
    fun getContext(userId: String?, email: String?, contextNotDefined: Boolean): LDContext{
        logger.debug("LaunchDarklyService getContext notDefined : $contextNotDefined userId : $userId email : $email")
        val builder = LDContext.multiBuilder()

        // Add source and platform information
        builder.add(
            LDContext.builder(ContextKind.of("source"), UUID.randomUUID().toString())
                .set("platform", LDValue.of("Android"))
                .build()
        )

        // Add storefront context for country code
        // Use cached country code
        var countryCode = playStoreBillingService.getCountryCode() ?: ""
        logger.debug("LaunchDarklyService getContext countryCode: $countryCode")

        // A null or empty country code leaves the storefront kind out entirely.
        val storefrontContext = if (countryCode.isNotEmpty()) {
            LDContext.builder(ContextKind.of("storefront"), UUID.randomUUID().toString())
                .set("countryCodeAlpha2", LDValue.of(countryCode))
                .build()
        } else {
            null
        }

        if (storefrontContext != null) {
            builder.add(storefrontContext)
        }

        if (contextNotDefined){
            builder.add(LDContext.builder("not-defined").anonymous(true).build())
        } else if (userId.isNullOrEmpty() || email.isNullOrEmpty()){
            builder.add(LDContext.builder("unlogged").anonymous(true).build())
        } else {
            builder.add(
                LDContext.builder(ContextKind.of("user"), userId)
                    .set("email", LDValue.of(email))
                    .build()
            )
        }
        // build a context consisting of all of the previously-defined contexts
        return builder.build()
    }

    /**
     * A flag the client cannot supply yields LDValue null, which serializes to the text "null".
     */
    fun getJsonFlag(flag: FeatureFlag): String {
        return LDClient.get().jsonValueVariation(flag.key, LDValue.ofNull()).toJsonString()
    }

    fun getCameraModelList(): List<String> {
        return try {
            val json = getJsonFlag(FeatureFlag.OTA_JOURNEY_CAMERA_MODEL_LIST)
            // JSON "null" parses to null here and becomes an empty list, and any parse failure
            // also ends in an empty list.
            val listMd = moshi.adapter<List<String>>(listType).fromJson(json)
            listMd ?: emptyList()
        } catch (e: Exception) {
            logger.debug("LaunchDarklyServiceImpl parse json error for key: ota-journey-camera-models with Exception:${e.message}")
            emptyList()
        }
    }

    /**
     * Listeners are registered per flag key; removeFlagListener needs the same key and listener to
     * undo this.
     */
    fun addFlagListener(flagKey: FeatureFlag, action: FeatureFlagChangeListener) {
        LDClient.get().registerFeatureFlagListener(flagKey.key, action)
    }

    fun removeFlagListener(flagKey: FeatureFlag, action: FeatureFlagChangeListener) {
        LDClient.get().unregisterFeatureFlagListener(flagKey.key, action)
    }

    fun stopBackgroundStreams(){
        // Puts the shared client offline; no method in this class sets it back online.
        LDClient.get().setOffline()
    }

    fun identifyUser(userId: String?, email: String?){
        logger.debug("LaunchDarklyService updateClient userId $userId email $email")
        val context = getContext(userId, email, false)
        // An invalid context is only logged and not sent, so the client keeps whatever context it
        // had before.
        if (!context.isValid) {
            logger.error("LaunchDarklyService identify() was called with an invalid context: ${context.error}")
        } else {
            LDClient.get().identify(context)
        }
    }

}
