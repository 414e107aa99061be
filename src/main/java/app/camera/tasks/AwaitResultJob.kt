package app.camera.tasks

import home.ActivityDirector

class AwaitResultJob(private val director: ActivityDirector) {

    suspend fun run() {
        // Only starts the repository's new-message check. Any result is left for the repository or
        // its observers.
        this.director.notificationRepository.checkNewMessageAvailable()
    }
}
