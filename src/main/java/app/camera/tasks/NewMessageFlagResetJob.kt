package app.camera.tasks

import home.HomeActivityDirector

// Observes the new-message preference flag and hands each value to the director
class NewMessageFlagResetJob(private val director: HomeActivityDirector) {

    /**
     * Collects the boolean "PREF_NEW_MESSAGE" preference, defaulting to false, and passes every
     * emitted value to EvleRenMeasureHelper with tag 1. Suspends for as long as the flow is
     * collected.
     */
    suspend fun run() {
        val preferenceStore = this@NewMessageFlagResetJob.director.preferenceService.preferenceStore
        preferenceStore.observeBooleanPref(
            "PREF_NEW_MESSAGE",
            false
        ).collect(EvleRenMeasureHelper(this@NewMessageFlagResetJob.director, 1))
    }
}
