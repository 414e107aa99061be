package app.applink.prefs

/**
 * The developer settings of the admin screens (nothing is kept here yet).
 */
class DeveloperPropertiesService
