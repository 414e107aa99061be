/*
 * Wraps a Locale so that equality, hashing and the string form all use its BCP 47 language tag;
 * two locales with the same tag compare equal.
 */
package locale

import java.util.Locale

class LocaleKey(@JvmField val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        if (this === other) return true
        return this.locale.toLanguageTag().equals(other.locale.toLanguageTag())
    }
    override fun hashCode(): Int = this.locale.toLanguageTag().hashCode()
    override fun toString(): String {
        return this.locale.toLanguageTag()
    }
}
