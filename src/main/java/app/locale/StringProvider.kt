/*
 * Resolves UI text by resource id or by entry name. Debug builds read packaged Android resources,
 * and release builds read the Lokalise resources held in the LokaliseHolder. A name lookup falls
 * back to resolving the name as an Android string id. Construction starts an IO coroutine that
 * watches the stored language preference, and setLanguage swaps the shared Lokalise resources.
 * Each lookup reads localisationProvider.resources afresh, so it picks up the latest swap.
 */
package app.locale

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.account.AccountFlowCollector
import app.applink.prefs.PreferenceService
import app.buildinfo.isDebugBuild
import app.logging.LogLevel
import app.logging.Logger2
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import dalritor.applink.base.string.UnknownStringException

/**
 * Provide a way to switch language at runtime
 */
class StringProvider(
    preferenceService: PreferenceService,
    private val context: Context,
    private val localisationProvider: LokaliseHolder
) {
    /**
     * Starts as the stored preference language; setLanguage does not change this property.
     */
    var language: CurrentLanguage = preferenceService.language2
    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        logger.debug("StringProvider INITIALIZING with language:$language ")
        // Each stored language (the constant's name) switches the language and the resources (kind 21).
        GlobalScope.launch(Dispatchers.IO) {
            preferenceService.language2.name.let { name ->
                preferenceService.prefsStore.observeString(
                    "PREF_LANGUAGE",
                    name
                ).collect {
                    logger.debug("StringProvider langauge in pref changed")
                    // valueOf needs the stored text to be an exact constant name such as EN;
                    // unlike toLanguage2, it does not uppercase first.
                    AccountFlowCollector(this@StringProvider, 21).emit(CurrentLanguage.valueOf(it))
                }
            }
        }
    }

    @StringRes
    fun getString2(@StringRes resId: Int): String {

        // In debug, getString2(R.string.x) returns the bundled text; in release, it returns the
        // Lokalise text for the same id.
        if (isDebugBuild()) {
            return context.getString(resId)
        }

        return localisationProvider.resources.getString(resId)
    }

    // The callers ask for the same lookup under these names too.
    fun getString(@StringRes resId: Int): String = getString2(resId)
    operator fun get(@StringRes resId: Int): String = getString2(resId)
    fun getStringStatic(@StringRes resId: Int): String = getString2(resId)
    fun res2(@StringRes resId: Int): String = getString2(resId)
    fun getText(@StringRes resId: Int): String = getString2(resId)
    fun getStyledString(@StringRes resId: Int): String = getString2(resId)
    fun getButtonText(@StringRes resId: Int): String = getString2(resId)
    fun resolveString(@StringRes resId: Int): String = getString2(resId)
    fun getQuantityString(@PluralsRes resId: Int, quantity: Int): String = getPlural(resId, quantity)
    operator fun get(key: StringKey): String = getByStringKey(key)
    fun resolveString(key: StringKey): String = getByStringKey(key)

    @PluralsRes
    fun getPlural(@StringRes resId: Int, quantity: Int): String {
        // Plurals come from the Lokalise resources even in debug builds, unlike getString2.
        var plural = localisationProvider.resources.getQuantityString(resId, quantity)

        // An empty result is only logged and is still returned as is.
        if (plural.isNullOrEmpty()) {
            logger.debug("StringProvider getPlural is null or empty value:$plural")
        }
        return plural
    }

    /** The text stored under [key] (the schedule composables' call form). */
    fun getString(key: StringKey): String = getByStringKey(key)

    /** The label of a storage plan (its subscribed name key, SoldaVikModel.type), as the profile header shows it. */
    fun getPlanLabel(key: StringKey): String = getByStringKey(key)

    fun getByStringKey(key: StringKey): String {
        return getByKey(key.value)
    }


    fun getByKey(key: String): String {

        val resources = localisationProvider.resources
        // Lokalise is tried first by name; only a null or empty result triggers the Android
        // identifier fallback below.
        var value = resources.getString(key)

        if (value.isNullOrEmpty()) {
            // getIdentifier returns 0 when the app package has no string with this name. For
            // example, "title" gives R.string.title's id, and an unknown name gives 0.
            val resId = context.resources.getIdentifier(
                    key, "string", context.packageName
                )

            if (resId != 0) {
                logger.debug(
                    "StringProvider get key:$key is null S but with resId :$resId"
                )
                // The id is still read through the Lokalise resources, so a Lokalise translation
                // wins over the bundled text.
                value = resources.getString(resId)
            }

            // A missing key starting with camera_settings_ is not reported. Other null results are
            // logged as errors with an UnknownStringException, and an empty but non-null value is
            // not reported.
            if (value == null && !key.startsWith("camera_settings_")) {
                logger.error(
                    "StringProvider Error: unknown string key: $key",
                    UnknownStringException("StringProvider Error: unknown string key: $key")
                )
            }

            if (value.isNullOrEmpty()) {
                logger.debug("StringProvider get key:${key} is null or empty value:$value")
            }
        }
        // Callers get an empty string, never null, for an unknown key.
        return value  ?: ""

    }


    fun getResourceKey(resId: Int): String {
        // The resource name has the form pkg:string/title, and the part after the last slash,
        // title, is the key.
        val resourceName = context.resources.getResourceName(resId)
        return resourceName.split('/').last()
    }

    /**
     * Get VAL and android resource key VAL
     */
    fun getStringWithKey(@StringRes resId: Int): KeyedString {
        // Pairs the displayed text with its entry name, which is the form getByKey accepts.
        return KeyedString(getString2(resId), getResourceKey(resId))
    }

    fun setLanguage(language: String) {
        // The locale is set first, so the new LokaliseResources is built after the switch and
        // later lookups use the new language.
        Lokalise.setLocale(language, context = context)
        localisationProvider.resources = LokaliseResources(context)
    }
}
