package app.weather

import android.app.Application
import android.content.Context
import app.applink.prefs.PreferenceService
import app.locale.toLocale
import app.logging.LogLevel
import app.logging.Logger2

class LocaleContext(application: Application, preferenceService: PreferenceService) {
    val state = Logger2(LogLevel.NONE, false, 0)
    /**
     * The language is read once at construction, so a later preference change needs a new
     * LocaleContext.
     */
    val localizedContext: Context = application.resources.configuration.apply {
        setLocale(preferenceService.language2.toLocale())
    }.run {
        application.createConfigurationContext(this)
    }
}
