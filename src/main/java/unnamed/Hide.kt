/*
 * An event whose id defaults to "hide"; the presenter treats it as loading starting.
 */
package unnamed

import event.Event

data class Hide(override val id: String = "hide") : Event
