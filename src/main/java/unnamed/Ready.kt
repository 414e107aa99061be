/*
 * An event whose id defaults to "ready"; the presenter treats it as loading ending.
 */
package unnamed

import event.Event

data class Ready(override val id: String = "ready") : Event
