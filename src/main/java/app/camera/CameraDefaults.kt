package app.camera

import clock.TimeProvider
import counter.CounterDisplayModel
import planmodel.TransmissionPlanDefaults

object CameraDefaults {
    @JvmField
    val DEFAULT_ID = 0

    @JvmStatic
    fun createDefault(timeService: TimeProvider): CameraTransmissionSubscriptionModel {
        val dateTime = timeService.now2()
        // Placeholder model: all three dates share one instant, counters are zero, flags false.
        return CameraTransmissionSubscriptionModel(
                "",
                TransmissionPlanDefaults.instance,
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
