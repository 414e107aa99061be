/*
 * Runs one of two callbacks, depending on whether a shared reference is set.
 */
package app.ui.compose

import kotlin.jvm.internal.Ref

// Calls onPresent with the referenced value, or onAbsent when it is unset.
class RefCheckAction(
    val ref: Ref.ObjectRef<Any?>,
    val onPresent: (Any) -> Unit,
    val onAbsent: () -> Unit,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The reference is read on each call, not at construction, so the latest stored
                // value decides the branch; both kind values behave the same.
                val tmp = ref.element
                if (tmp != null) {
                    onPresent(tmp)
                } else {
                    onAbsent()
                }
            }

            else -> {
                val tmp = ref.element
                if (tmp != null) {
                    onPresent(tmp)
                } else {
                    onAbsent()
                }
            }
        }
    }
}
