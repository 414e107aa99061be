/*
 * An event whose id defaults to "show"; the presenter treats it as loading ending.
 */
package unnamed

import event.Event

data class Show(override val id: String = "show") : Event
