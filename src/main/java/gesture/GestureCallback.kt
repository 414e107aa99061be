package gesture

/**
 * Receives the gestures that a [GestureListener] recognises.
 */
interface GestureCallback
