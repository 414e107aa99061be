package event

/**
 * Something that happened on a screen, named by its [id].
 */
interface Event {
    val id: String
}
