package camera.settings

import f9.n_2
import f9.u0_2

/**
 * One process-wide flag that starts as false.
 */
object BusyFlag {
    val isBusy: u0_2 = n_2.c(false)

    // Publishes the new value to the flow
    fun markIdle() {
        isBusy.k(false)
    }

    fun markBusy() {
        isBusy.k(true)
    }
}
