package listeners

/** Told when the schedule's days change: a time picked, or a day switched on or off. */
interface ChangeListener {
    fun updateSaveButton()

    fun selectionChanged()
}
