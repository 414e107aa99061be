package filter

import filter.modal.FilterEvent

/** Raised when the user asks to edit the custom tags. */
public object OpenTagEditor : FilterEvent()
