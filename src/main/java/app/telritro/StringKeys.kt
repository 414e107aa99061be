package app.telritro

import app.locale.StringKey
import app.locale.StringProvider

/**
 * This key, when the app has a non-empty text for it; null otherwise (a plan's banner is shown
 * only when its text exists).
 */
internal fun StringKey.takeAsKnownIfTrue(stringProvider: StringProvider): StringKey? =
    takeIf { stringProvider.getByStringKey(it).isNotEmpty() }
