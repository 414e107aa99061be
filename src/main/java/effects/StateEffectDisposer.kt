package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * What a state-holding effect hands back: when the effect leaves the composition, the state it
 * filled is cleared. [kind] is the merged disposer kind the caller names (8).
 */
class StateEffectDisposer(private val state: MutableState<Any?>?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        state?.value = null
    }
}
