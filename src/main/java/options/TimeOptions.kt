package options

import composeui.DropdownItems

/**
 * The time options of a schedule spinner: a dropdown that starts empty and is filled with the
 * schedule's time labels. [defaults] is the default-arguments mask that the callers pass.
 */
class TimeOptions(@Suppress("UNUSED_PARAMETER") defaults: Int) : DropdownItems(ArrayList(), "")
