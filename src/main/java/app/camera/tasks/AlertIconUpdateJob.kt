/*
 * Sets the header alert icon to its on or off drawable, chosen by the alertActive flag given at
 * construction.
 */
package app.camera.tasks

import home.HomeActivityDirector

import dalritor.applink.R
import app.home.LogoAndSecondaryBehavior

class AlertIconUpdateJob(private val owner: HomeActivityDirector, private val alertActive: Boolean) {

    suspend fun run() {
        // The cast throws if the header toolbar's current behavior is not a
        // LogoAndSecondaryBehavior.
        val binding = ((this@AlertIconUpdateJob.owner.homeHeaderToolbarDelegate.behaviorProvider.get()) as LogoAndSecondaryBehavior).binding
        if (this@AlertIconUpdateJob.alertActive) {
            binding.headerAlert.setImageResource(R.drawable.icon_alert_on)
        } else {
            binding.headerAlert.setImageResource(R.drawable.icon_alert_off)
        }
    }
}
