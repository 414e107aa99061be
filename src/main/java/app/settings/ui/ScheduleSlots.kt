package app.settings.ui

import app.camera.settings2.ScheduleSlotModel
import app.camera.settings2.ScheduleValue

/**
 * Checks if the given slot overlaps with another slot (partially or fully),
 * @param existingScheduleSlot the slot to check against
 *
 * @return boolean
 */
fun ScheduleSlotModel.overlaps(existingScheduleSlot: ScheduleSlotModel): Boolean {
    //slot start or end time is inside another slot
    if (startTime.isInsideSlot(existingScheduleSlot) || endTime.isInsideSlot(existingScheduleSlot)) {
        return true
    }
    //start time of the other slot is inside this slot
    if (existingScheduleSlot.startTime.isInsideSlot(this)) {
        // Catches a slot that fully contains the other, such as 8:00–12:00 against 9:00–10:00,
        // where neither end lies strictly inside.
        return true
    }

    //slot has same start time and ends at or after the other slot
    if (startTime.sameTime(existingScheduleSlot.startTime)) {
        // Shared start times fail the strict inside check, so identical slots are caught here.
        if ((endTime.hour == existingScheduleSlot.endTime.hour && endTime.minute >= existingScheduleSlot.endTime.minute)
            || endTime.hour >= existingScheduleSlot.endTime.hour) {
            return true
        }
    }
    //slot has same end time as other slot
    if (endTime.sameTime(existingScheduleSlot.endTime)) {
        if ((startTime.hour == existingScheduleSlot.endTime.hour && startTime.minute <= existingScheduleSlot.endTime.minute)
            || startTime.hour <= existingScheduleSlot.endTime.hour) {
            return true
        }
    }
    // Slots that only touch, such as 9:00–10:00 and 10:00–11:00, reach here and do not overlap.
    return false
}

/**
 * checks if the current slot overlaps any slot from the list of given slots that have
 * the given week day
 *
 * @param day the week day the slots are filtered by
 */
fun ScheduleSlotModel.overlapsAny(scheduleSlots: List<ScheduleSlotModel>,
                                  day: Double,
): Boolean {

    // Only slots on the given day are compared; slots on other days never count as overlapping.
    val slots = scheduleSlots.filter { it.getWeekDayInt() == day }
    return if (slots.isNotEmpty()) {
        slots.any { overlaps(it) }
    } else {
        false
    }
}

/** Compare if two times are the same by looking at their hour and minute fields  **/
fun ScheduleValue.sameTime(timeModel: ScheduleValue): Boolean {
    return hour == timeModel.hour && minute == timeModel.minute
}

/**
 * Compare the current slot and check if it's time is inside another slot,
 * excluding the exact start and end time of the slot,
 * @param scheduleSlot to compare if current slot time is inside
 * */
fun ScheduleValue.isInsideSlot(scheduleSlot: ScheduleSlotModel): Boolean {
    val slotEndTime = scheduleSlot.endTime
    // Both bounds are strict, so 10:00 is not inside 10:00–11:00 but 10:30 is. Only ranges whose
    // start comes before their end can contain a time.
    if (if (hour == slotEndTime.hour) minute < slotEndTime.minute else hour < slotEndTime.hour) {
        val slotStartTime = scheduleSlot.startTime
        return (if (hour == slotStartTime.hour) minute > slotStartTime.minute else hour > slotStartTime.hour)
    }
    return false
}

/**
 * Checks if the given slot overlaps with existing slots and removes those in that case,
 * @param newScheduleSlot the slot to check against
 */
fun MutableList<ScheduleSlotModel>.removeOverlapping(newScheduleSlot: ScheduleSlotModel) {
    val dayOfNewSlot = newScheduleSlot.getWeekDayInt()
    // The filters build a separate list first, so removeAll never changes the list while it is
    // being iterated. The new slot itself is not added.
    this
        .filter { it.getWeekDayInt() == dayOfNewSlot }
        .filter { newScheduleSlot.overlapsAny(this, dayOfNewSlot) }
        .filter { newScheduleSlot.overlaps(it) }
        .let { this.removeAll(it) }
}

fun List<ScheduleSlotModel>.sortSlots(): List<ScheduleSlotModel> {
    // Ties on start put the earlier end first, for example 9:00–10:00 before 9:00–11:00. The sort
    // is stable, so equal slots keep their input order.
    return sortedWith(compareBy<ScheduleSlotModel> { it.getWeekDayInt() }
        .thenBy { it.startTime.hour }
        .thenBy { it.startTime.minute }
        .thenBy { it.endTime.hour }
        .thenBy { it.endTime.minute })
}

/** Throws if any of the first [count] elements of the array is null **/
fun checkElementsNotNull(count: Int, array: Array<Any?>) {
    // A count of zero or less checks nothing. A count past the array size throws
    // ArrayIndexOutOfBoundsException unless a null is found first.
    for (i in 0 until count) {
        if (array[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}
