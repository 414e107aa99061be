package profilehelper

import android.content.Context
import app.camera.banner.DateStringHelper
import app.locale.StringProvider
import factories.StorageSubscription

/**
 * The plan helper that the membership list builds for each of its rows, from the row's
 * subscription and the texts and dates the row is shown with. The rows read nothing from it yet.
 */
class ProfileLanguageHelper(
    val membership: StorageSubscription,
    val context: Context,
    val stringProvider: StringProvider,
    val dateStringHelper: DateStringHelper
)
