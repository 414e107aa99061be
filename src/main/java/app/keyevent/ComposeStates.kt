/*
 * Lets code that holds a Composer explicitly collect a StateFlow as State, launch a keyed effect
 * and create a composition scope; the suppression permits calls to runtime members that are not
 * visible otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.keyevent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import app.compose.layout.compose
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

// The runtime's state reads and effects for code that holds its composer explicitly (the tag
// editor's dialogs): thin calls into androidx.compose.runtime.

fun <T> collectState(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> {
    var state: State<T>? = null
    composer.compose { state = flow.collectAsState() }
    // The !! throws NullPointerException if the compose block did not assign state before
    // returning.
    return state!!
}

@Suppress("UNCHECKED_CAST")
fun SheetEffects(key: Any?, block: suspend (Any) -> Unit, composer: Composer) {
    // The cast gives block a CoroutineScope receiver; as with any LaunchedEffect, a new key
    // cancels it and starts it again.
    composer.compose { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
}

fun createCoroutineScope(context: CoroutineContext, composer: Composer): CoroutineScope =
    createCompositionCoroutineScope(context, composer)
