package validation

import android.util.Patterns

/** Checks that a text is an e-mail address, by the platform's address pattern. */
class EmailValidator {
    val regex: Regex = Patterns.EMAIL_ADDRESS.toRegex()

    fun validate(email: String): Boolean = regex.matches(email)

    /** The name the invite screen calls. */
    fun isValid(email: String): Boolean = validate(email)
}
