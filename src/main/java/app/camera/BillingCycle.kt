package app.camera

/**
 * How a transmission plan is paid, under the name the server uses for it.
 */
enum class BillingCycle(val paymentFrequency: String) {
    ANNUAL("annual"),
    MONTHLY("monthly"),
    MONTH_BY_MONTH("month_by_month");

    companion object {
        val all: List<BillingCycle> = entries
    }
}
