/*
 * Passes events to a provider's dispatcher by emitting them into its event stream.
 */
package app.event

object EventDispatchUtil {
    private val eventDispatchers = mutableMapOf<String, EventDispatcher>()

    @JvmStatic
    suspend fun dispatchEvent(provider: EventDispatcherProvider, event: AppEvent) {
        val dispatcher = provider.eventDispatcher
        dispatcher.events.emit(event)
    }
}
