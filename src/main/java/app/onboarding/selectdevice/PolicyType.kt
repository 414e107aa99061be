package app.onboarding.selectdevice

/**
 * Where the device selection was opened from: the camera list's add-camera action, or the
 * onboarding flow after a login or after creating an account.
 */
enum class PolicyType {
    CAMERA_LIST,
    ONBOARDING_LOGIN,
    ONBOARDING_CREATE,
}
