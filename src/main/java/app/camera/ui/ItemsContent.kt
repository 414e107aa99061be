/*
 * Composables that show a stack of items kept in a remembered ItemsHolder. renderItems rebuilds
 * the holder's entry list only while holder.current is set, clears current, and then draws each
 * entry inside a Box, storing the recompose scope in the holder. renderItemsState checks that the
 * state has no current item and then delegates to renderItems.
 */
package app.camera.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.material.DefaultItemContent
import app.ui.material.ItemEntry
import app.ui.material.ItemsHolder
import app.ui.material.ItemsState
import app.ui.util.nonNullItems

@Composable
public fun renderItems(modifier: Modifier, content: @Composable (Any?) -> Unit) {
    val holder = remember { ItemsHolder() }
    val description = getUiString(7)
    val items = holder.list
    if (holder.current != null) {
        holder.current = null
        // Each existing entry maps to a null key, and a null key is added if none is present, so
        // the rebuilt list holds at least one key.
        val keys = items.map<ItemEntry, Any?> { null }.toMutableList()
        if (!keys.contains(null)) {
            keys.add(null)
        }
        items.clear()
        val shown = nonNullItems(keys)
        for (i in shown.indices) {
            // No item type can be shown here
            if (shown[i] != null) throw ClassCastException()
            // Each rebuilt entry wraps its children in a Box labelled with the description fetched
            // above.
            items.add(ItemEntry { children ->
                Box(Modifier.semantics { contentDescription = description }) {
                    children()
                }
            })
        }
    }
    Box(modifier) {
        holder.scope = currentRecomposeScope
        for (i in items.indices) {
            val item = items[i]
            // Every entry uses the same null key, and each one receives null as its content.
            key(null) {
                item.transition { content(null) }
            }
        }
    }
}

@Composable
public fun renderItemsState(state: ItemsState, modifier: Modifier, content: @Composable (Any?) -> Unit) {
    // The modifier and content arguments are not used; the defaults always apply
    if (state.current.value != null) throw ClassCastException()
    val accessibility = LocalAccessibilityManager.current
    LaunchedEffect(null) {
        // There is never a current item, so nothing is timed out or dismissed
    }
    if (state.current.value != null) throw ClassCastException()
    renderItems(Modifier, DefaultItemContent)
}
