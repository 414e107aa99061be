/*
 * Gives access to an EventDispatcher; each implementer decides which instance it returns.
 */
package app.event;

public interface EventDispatcherProvider {
    EventDispatcher getEventDispatcher();
}
