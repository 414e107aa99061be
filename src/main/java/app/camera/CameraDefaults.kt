package app.camera

import clock.TimeProvider
import counter.CounterDisplayModel

object CameraDefaults {
    @JvmField
    val DEFAULT_ID = 0

    @JvmStatic
    fun createDefault(clock: TimeProvider): CameraTransmissionSubscriptionModel {
        val dateTime = clock.now2()
        // Placeholder model, with no plan: all three dates share one instant, counters are zero,
        // flags false.
        return CameraTransmissionSubscriptionModel(
                "",
                null,
                CounterDisplayModel(0, 0),
                0,
                dateTime,
                dateTime,
                dateTime,
                BillingCycle.ANNUAL,
                false,
                0,
                0,
                false
        )
    }
}
