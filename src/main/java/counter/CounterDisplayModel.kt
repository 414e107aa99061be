package counter

/**
 * A count shown against its allowance, e.g. the photos sent this month ([primary]) of the plan's
 * monthly photos ([secondary]).
 */
data class CounterDisplayModel(
    val primary: Int?,
    val secondary: Int?,
)
