/*
 * Wraps a suspending pointer-input lambda as a PointerInputEventHandler whose equality and hash
 * come from that lambda. Two adapters around the same lambda therefore compare equal.
 */
package app.clock

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class PointerHandlerAdapter(
    private val function: suspend PointerInputScope.() -> Unit,
    private val kind: Int
) : PointerInputEventHandler, FunctionAdapter {

    /**
     * Another handler is equal only if it also exposes a function delegate equal to this function.
     * hashCode uses the same function, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is PointerInputEventHandler &&
                    other is FunctionAdapter &&
                    function == other.getFunctionDelegate()
            else -> other is PointerInputEventHandler &&
                    other is FunctionAdapter &&
                    function == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> function
            else -> function
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            else -> function.hashCode()
        }
    }

    override suspend fun PointerInputScope.invoke() {
        function.invoke(
            this
        )
    }

}
