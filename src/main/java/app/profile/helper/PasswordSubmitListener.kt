package app.profile.helper

/**
 * Saves a profile form. The form's save button and the IME action of its last field call
 * [submit]; by default that saves the profile.
 */
interface PasswordSubmitListener {
    fun submit() {
        saveProfile()
    }

    fun saveProfile() {}
}
