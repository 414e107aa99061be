package filter.modal

/**
 * An event sent by the filter modal to its handler.
 */
public abstract class FilterEvent

/** Raised when the user applies the current selections. */
public object ApplyClicked : FilterEvent()

/** Raised when the user clears every section. */
public object ClearAll : FilterEvent()

/** Raised when the user leaves the modal with the back action. */
public object BackEvent : FilterEvent()

/** Raised when the user asks for the settings screen. */
public object OpenSettingsEvent : FilterEvent()

/** Raised when the date range picker is to be shown. */
public object OpenDateRangeEvent : FilterEvent()

/** Raised when the date range picker is to be closed. */
public object CloseDateRangeEvent : FilterEvent()
