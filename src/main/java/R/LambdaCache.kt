/*
 * Keeps one SavedItemState per item key so that an item's composable wrapper can be reused across
 * calls. compose reuses the stored state when both its group key and its block match, creating the
 * wrapper lazily. Otherwise it builds a new state and stores it under the key with cache.m.
 * getSlotValue answers a key with the cached block and falls back to the items provider's type at
 * that key's index.
 */
package R

import androidx.collection.MutableScatterMap
import app.compose.wrappers.LambdaWrapper
import content.ItemContent
import holder.RememberObserverHolder
import provider.ItemsProvider

class LambdaCache(
    @JvmField val owner: RememberObserverHolder,
    @JvmField val blockProvider: ItemsProvider
) {

    @JvmField val cache = MutableScatterMap<Any?, Any?>()

    fun compose(groupKey: Int, key: Any?, block: Any?): Function2<*, *, *> {
        val map = cache
        // A stored state is reused only if its key equals groupKey and its block equals block. A
        // change in either gives the key a new state and a new wrapper.
        val existingState = map.d(key) as SavedItemState?
        var composable: LambdaWrapper?
        if (existingState != null && existingState.key == groupKey && existingState.block == block) {
            composable = existingState.composable
            if (composable == null) {
                // The wrapper is built once and stored on the state, so later calls with the same
                // groupKey and block return that same instance.
                val content = ItemContent(6, existingState.parent, existingState)
                composable = LambdaWrapper(818252804, content, true)
                existingState.composable = composable
            }
        } else {
            val state = SavedItemState(this, groupKey, key, block)
            map.m(key, state)
            composable = state.composable
            if (composable == null) {
                val content = ItemContent(6, this, state)
                composable = LambdaWrapper(818252804, content, true)
                state.composable = composable
            }
        }
        return composable
    }

    fun getSlotValue(identity: Any?): Any? {
        var result: Any? = null
        // A null identity returns null before the cache is consulted.
        if (identity == null) return null

        val existingState = cache.d(identity) as SavedItemState?
        if (existingState != null) {
            result = existingState.block
        } else {
            // A key missing from the cache falls back to the provider's current ItemKeyLookup. An
            // index of -1 leaves the result null.
            val lookup = blockProvider.invoke() as ItemKeyLookup
            val index = lookup.indexOf(identity)
            if (index != -1) {
                result = lookup.typeAt(index)
            }
        }
        return result
    }
}
