package app.camera

import clock.TimeProvider
import counter.CounterDisplayModel
import java.time.Duration
import java.time.ZonedDateTime
import app.telritro.DraneNexModel

data class CameraTransmissionSubscriptionModel(
		val id: CameraTransmissionSubscriptionId,
		val draneNexModel: DraneNexModel?,
		val photoCount: CounterDisplayModel?,
		val daysLeft: Int?,
		val startDateBillingCycle: ZonedDateTime,
		val endDateBillingCycle: ZonedDateTime,
		val monthEndBillingCycle: ZonedDateTime,
		val paymentFrequency: BillingCycle,
		val isAutoRenew: Boolean?,
		val streamingSecondsLimit: Int?,
		val streamingSecondsUsed: Int?,
		val isFree: Boolean?
) {
	/**
	 * Return true if the subscription is eligible for renewal reminders.
	 * This returns false for:
	 * <ul><li>[isAutoRenew] is true (auto renewing)</li>
	 * <li>[isFree] is true && [DraneNexModel.isUpgradable] is true (free trial)</li>
	 * <li>An annual subscription more than 30 days away from expiry</li>
	 * </ul>
	 */
	fun isEligibleForRenewal(timeService: TimeProvider) = when {
		// A null isAutoRenew is not treated as auto-renewing.
		isAutoRenew == true -> false
		// A null isFree or plan means this is not treated as a free trial.
		isFree == true && draneNexModel?.isUpgradable == true -> false
		paymentFrequency == BillingCycle.ANNUAL -> {
			val dateNow = timeService.getNow()
			// toDays truncates, so 30 days 23 hours counts as 30 and qualifies. A past end date
			// gives a negative count, which also qualifies.
			val daysLeft = Duration.between(dateNow, endDateBillingCycle)
					.toDays()
					.toInt()
			daysLeft <= 30
		}
		else -> true
	}

	// The level-2 plan screen's names: a free subscription counts as new, and its billing cycle.
	val isNewSubscription: Boolean? get() = isFree
	val billingCycle: BillingCycle get() = paymentFrequency

	/** The streaming minutes left (whole minutes), or null when the plan's counts are unknown. */
	fun remainingMinutes(): Int? = remainingStreamingSeconds()?.div(60)

	fun remainingStreamingSeconds(): Int? {
		return if (streamingSecondsLimit != null && streamingSecondsUsed != null) {
			// The result goes negative if usage exceeds the limit.
			streamingSecondsLimit - streamingSecondsUsed
		} else null
	}

	fun getReminderIntervalDays(): Int {
		val billingCycleLengthInDays = Duration.between(startDateBillingCycle, endDateBillingCycle).toDays().toInt()
		// Cycles under 12 days get 7-day reminders, so a 7-day cycle gives 7 and a 30-day cycle
		// gives 30.
		return if (billingCycleLengthInDays < 12) 7 else 30
	}
}
