package app.onboarding.selectdevice

/** Logged when the device selection has no device to offer or submit. */
class InvalidSelectDeviceException(message: String) : Exception(message)
