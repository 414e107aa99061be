/*
 * Checks the form's name and then its e-mail in a fixed order, writing a boolean flag and a
 * message resource id into shared state for each field. onSubmit is called only when both flags
 * stay false. An instance is itself a no-argument function, so it can be used directly as a click
 * handler.
 */
package app.signup

import android.util.Patterns
import androidx.compose.runtime.MutableState
import app.scope.CameraToShareModel
import app.lanravan.GuestListData
import java.util.regex.Pattern

/**
 * Validates the entered name and e-mail against the existing guests and sets the error flags
 * and messages. When neither field has an error, the name, e-mail and the items marked for
 * sharing are passed to [onSubmit].
 */
class SignUpValidator(
    private val nameError: MutableState<Boolean>,
    private val emailError: MutableState<Boolean>,
    private val accounts: GuestListData,
    private val name: MutableState<String>,
    private val nameErrorMessage: MutableState<Int>,
    private val email: MutableState<String>,
    private val emailErrorMessage: MutableState<Int>,
    private val originalEmail: String,
    private val onSubmit: (String, String, List<CameraToShareModel>) -> Unit,
    private val items: List<CameraToShareModel>,
) : () -> Unit {
    /**
     * Flags are cleared first so errors from an earlier press do not linger; message ids are never
     * cleared, only overwritten.
     */
    override fun invoke() {
        nameError.value = false
        emailError.value = false

        // Each failing check overwrites the message, so the last failing check wins; for example,
        // a 25-character name containing "!" ends with the punctuation message, not the length
        // message.
        if (name.value.length > 20) {
            nameErrorMessage.value = 2131953855
            nameError.value = true
        }

        if (name.value.isEmpty()) {
            nameErrorMessage.value = 2131953858
            nameError.value = true
        }

        // find() fails the name if any single ASCII punctuation character appears anywhere in it;
        // ",-." is a range covering comma, hyphen and period.
        if (Pattern.compile("[!\"#$%&'()*+,-./:;\\\\<=>?@\\[\\]^_`{|}~]")
                .matcher(name.value)
                .find()
        ) {
            nameErrorMessage.value = 2131953856
            nameError.value = true
        }

        // Duplicate detection is exact, case-sensitive string equality with existing guest
        // usernames.
        if (!accounts.list.isNullOrEmpty() && accounts.list!!.size > 0) {
            for (x in accounts.list.orEmpty()) {
                if (x.guestUsername == name.value) {
                    nameErrorMessage.value = 2131953857
                    nameError.value = true
                }
            }
        }

        val hasNameError = nameError.value

        // Android's EMAIL_ADDRESS pattern must match the whole string, not just part of it.
        if (!Patterns.EMAIL_ADDRESS.matcher(email.value).matches()) {
            emailErrorMessage.value = 2131953850
            emailError.value = true
        }

        if (accounts.list.isNullOrEmpty().not() && accounts.list!!.size > 0) {
            for (x in accounts.list.orEmpty()) {
                if (x.guestUserEmail == email.value) {
                    emailErrorMessage.value = 2131953851
                    emailError.value = true
                }
            }
        }

        // Entering the unchanged original e-mail is an error; because the empty check runs last,
        // an empty e-mail always shows the empty-field message.
        if (email.value == originalEmail) {
            emailErrorMessage.value = 2131953852
            emailError.value = true
        }

        if (email.value.isEmpty()) {
            emailErrorMessage.value = 2131953853
            emailError.value = true
        }

        val hasEmailError = emailError.value

        // Only items with shareWithGuest set are submitted, in their original order; an empty
        // result list is still submitted.
        if (!hasNameError && !hasEmailError) {
            val list = buildList {
                items.forEach { item ->
                    if (item.shareWithGuest) {
                        add(item)
                    }
                }
            }
            onSubmit(name.value, email.value, list)
        }
    }
}
