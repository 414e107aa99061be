package dalritor.applink.base.di

import app.locale.StringProvider

/**
 * The application object as the Compose screens reach it through LocalContext: it holds the
 * object graph's string provider (the app's language, switched at runtime).
 */
interface BaseApplication {
    val stringProvider: StringProvider
}
