package app.applink.prefs

/**
 * The developer settings of the admin screens.
 */
class DeveloperPropertiesService {
    /** Whether test serial numbers are accepted; off outside development. */
    var allowDummyData: Boolean = false
}
