/*
 * Stores a multimap of keys to scopes in one MutableScatterMap. A key holds its scope directly
 * until a second distinct scope arrives, and then it holds a MutableScatterSet of both. An entry
 * is dropped only when its set empties or its lone scope is removed. A set left with one scope
 * stays a set.
 */
package app.camera.ui

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

// Each key maps either to a single scope or to a set of scopes.
fun createScopeMap(): MutableScatterMap<Any, Any> = MutableScatterMap<Any, Any>()

fun MutableScatterMap<Any, Any>.addToScopeMap(key: Any, scope: Any) {
    compute(key) { _, value ->
        when (value) {
            null -> scope
            is MutableScatterSet<*> -> {
                @Suppress("UNCHECKED_CAST")
                (value as MutableScatterSet<Any>).add(scope)
                value
            }
            else -> if (value !== scope) {
                val set = MutableScatterSet<Any>()
                set.add(value)
                set.add(scope)
                set
            } else {
                value
            }
        }
    }
}

fun MutableScatterMap<Any, Any>.removeFromScopeMap(key: Any, scope: Any): Boolean {
    val value = this[key] ?: return false
    if (value is MutableScatterSet<*>) {
        @Suppress("UNCHECKED_CAST")
        val set = value as MutableScatterSet<Any>
        val removed = set.remove(scope)
        if (removed && set.isEmpty()) {
            remove(key)
        }
        return removed
    }
    if (value == scope) {
        remove(key)
        return true
    }
    return false
}

fun MutableScatterMap<Any, Any>.removeFromAllScopes(scope: Any) {
    removeIf { _, value ->
        if (value is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            val set = value as MutableScatterSet<Any>
            // Removes the scope from every set, then drops each key whose set is now empty.
            set.remove(scope)
            set.isEmpty()
        } else {
            value === scope
        }
    }
}
