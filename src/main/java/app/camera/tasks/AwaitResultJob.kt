/*
 * Asks the director's notification repository whether a new message is available.
 */
package app.camera.tasks

import home.HomeActivityDirector

class AwaitResultJob(private val director: HomeActivityDirector) {

    suspend fun run() {
        this.director.notificationRepository.checkNewMessageAvailable()
    }
}
