/*
 * Stores each value that a callback receives into a shared Ref and returns Unit, except in kind 2.
 * Kind 0 stores a GroupMember, while kinds 1, 3 and any others write a String into the
 * MutableState that the Ref already holds.
 */
package app.ui.compose

import R.s0_2
import androidx.compose.runtime.MutableState
import app.maps.model.GroupMember
import i1.N0_2
import kotlin.jvm.internal.Ref

// Several one-argument lambdas merged into one class; kind selects the body.
@Suppress("UNCHECKED_CAST")
class SelectionHandler(
    val ref: Ref.ObjectRef<Any?>,
    val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                ref.element = value as GroupMember
                return Unit
            }

            1 -> {
                // The Ref must already hold a MutableState<String>, or this cast throws.
                val c = ref.element as MutableState<String>
                c.value = value as String
                return Unit
            }

            2 -> {
                // Collects the prefetch state of each visited node and skips its subtree
                val r = (value as s0_2).r
                // The Ref starts as null, so the first visit creates a one-item list and later
                // visits append to it, keeping the items in visit order.
                var list = ref.element as MutableList<Any?>?
                if (list != null) {
                    list.add(r)
                } else {
                    list = mutableListOf(r)
                }
                ref.element = list
                return N0_2.SkipSubtreeAndContinueTraversal
            }

            3 -> {
                val c = ref.element as MutableState<String>
                c.value = value as String
                return Unit
            }

            else -> {
                val c = ref.element as MutableState<String>
                c.value = value as String
                return Unit
            }
        }
    }
}
