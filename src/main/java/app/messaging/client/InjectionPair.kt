package app.messaging.client

/**
 * The application's two logger dependencies between the component's creation and their hand-over
 * to Logger2: the log writer in first, the clock in second.
 */
class InjectionPair {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null
}
