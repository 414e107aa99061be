/*
 * Coroutine helpers for fragment code: one returns the coroutine scope bound to the fragment's
 * view lifecycle, and the other launches a block at once and hands its completion cause (null when
 * it finished normally) to a MultiActionFunction built from that block.
 */
package app.settings.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.room.dao.MultiActionFunction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Fragment.getViewLifecycleScope(): LifecycleCoroutineScope {
    // Fragment throws IllegalStateException here when no view exists, so call this only between
    // onCreateView and onDestroyView.
    val viewLifecycleOwner = getViewLifecycleOwner()
    return viewLifecycleOwner.lifecycleScope
}

fun CoroutineScope.launchTask(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, CoroutineStart.DEFAULT, block)
        .apply {
            invokeOnCompletion { MultiActionFunction(block, 29)(it) }
        }
