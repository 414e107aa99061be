package app.camera.ui

import dalritor.applink.cameralist.data.CameraDO

/**
 * Checks on a camera's migration to the new network.
 */
object CameraMigrationChecks {
    /** The camera says it has not migrated yet, so it can't be activated until it has. */
    fun isPendingJtMigration(camera: CameraDO): Boolean = camera.jtMigration?.isMigrated == false
}
