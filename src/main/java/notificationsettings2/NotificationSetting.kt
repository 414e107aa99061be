package notificationsettings2

/**
 * Which photos notify: all of them, none, or only those of the selected species.
 */
enum class NotificationSetting {
    ALL,
    NONE,
    SPECIES
}
