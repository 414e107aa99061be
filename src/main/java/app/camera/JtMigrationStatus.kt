package app.camera

/**
 * Where a camera stands in the migration to the new network: migrated (or never concerned), not
 * yet migrated, or not migrated once the cut-off day has come, split by whether the camera has
 * reported since.
 */
enum class JtMigrationStatus {
    MIGRATED,
    NOT_MIGRATED,
    NOT_MIGRATED_WITH_JUDGMENT_DAY_REACHED,
    NOT_MIGRATED_WITH_JUDGMENT_DAY_REACHED_AND_CAMERA_HAS_NOT_REPORTED,
}
