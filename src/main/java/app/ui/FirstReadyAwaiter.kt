package app.ui

import app.input.PointerInput
import app.input.PointerInputHelper
import app.input.PointerInputSource

object FirstReadyAwaiter {

    // Wait for an event with any of the 0x42 flag bits set in which every input is ready, and return its first input
    suspend fun awaitFirstReady(pointerInputSource: PointerInputSource): PointerInput {
        while (true) {
            val event = pointerInputSource.awaitEvent()

            // Either bit 0x40 or 0x02 is enough. Events failing either check are dropped.
            if ((event.flags and 0x42) != 0 &&
                event.inputs.all { PointerInputHelper.isReady(it) }) {
                return event.inputs[0]
            }
        }
    }

}
