/*
 * Adapts one two-argument function object to several unrelated callbacks. The kind given at
 * construction picks a branch in invoke, which casts target and the arguments and then updates
 * state held by target, forwards the call to it, or returns a comparison. Every call acts on the
 * same target object captured at construction. Most branches return Unit; kind 9 returns an Int
 * and kind 17 returns whatever notifySelected gives.
 */
package app.pagerender

import chart.style.LayoutSpec
import com.rajat.pdfviewer.PdfRendererView
import filter.modal.DateRangeSelected
import app.maps.model.MarkerType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import dalritor.applink.base.widget.spinner.ComposeSpinner
import dalritor.applink.onboarding.databinding.LoginFragmentBinding
import dalritor.spykit.widget.DalritorEditText
import java.text.Collator
import java.time.LocalDate
import kotlin.jvm.internal.Ref

/**
 * One Function2 whose behaviour is selected by kind. Each kind casts target and both arguments to
 * fixed types, and a mismatch throws ClassCastException.
 * Ids 1, 3-6, 8, 11-16, 22, 23, 25-27 (and kind 8's grid constructor) were dropped: library internals that nothing
 * constructs; so were 21 and 24, composable bodies on composer internals that nothing constructs either.
 */
@Suppress("javaClass", "kotlin:S138", "kotlin:S3776")
class LambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function2<Any?,Any?, Any?> {

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Performs only the casts, so a wrong argument type still throws ClassCastException.
            0 -> {
                val isActive = p1 as Boolean; val scale = p2 as Float
                val rv = target as PdfRendererView
                return Unit
            }
            2 -> {
                val scope = p1 as PointerInputChange; val initialPitch = p2 as Float
                // Marks the change consumed before the pitch value is stored in the shared
                // FloatRef.
                scope.consume()
                val ref = target as Ref.FloatRef
                ref.element = initialPitch
                return Unit
            }
            7 -> {
                val email = p1 as String; val password = p2 as String
                val binding = target as LoginFragmentBinding
                // The email goes through the helper that also hides the end icon, while the
                // password is set directly.
                DalritorEditText.setTextAndHideEndIcon(binding.loginEmail, email)
                binding.loginPassword.setText(password)
                return Unit
            }
            9 -> {
                val classA = p1 as MarkerType; val classB = p2 as MarkerType
                val titleA = classA.title; val titleB = classB.title
                // Orders markers by title under the collator's locale rules and returns a
                // negative, zero or positive Int.
                return (target as Collator).compare(titleA, titleB)
            }
            10 -> {
                // p1 is ignored and never cast.
                val index = p2 as Int
                val state = target as MutableIntState
                state.intValue = index
                return Unit
            }
            17 -> {
                val position = p2 as Int
                val composeSpinner = target as ComposeSpinner
                // p1 is forwarded uncast together with the position.
                return ComposeSpinner.notifySelected(composeSpinner, p1, position)
            }
            18 -> {
                val position = p2 as Int
                val fn = target as Function1<Any?, Any?>
                fn(position)
                return Unit
            }
            19 -> {
                val prev = p1 as PointerInputChange; val delta = p2 as Float
                val obj = target as MutableFloatState
                val new = obj.floatValue + delta
                // Keeps the value at or below zero: from -10, a delta of 4 stores -6, but a delta
                // of 15 would give 5, so the value is left unchanged.
                if (new <= 0f) {
                    obj.floatValue = new
                }
                return Unit
            }
            20 -> {
                val prevStart = p1 as LocalDate; val prevEnd = p2 as LocalDate
                val selected = DateRangeSelected(prevStart, prevEnd)
                val chart = target as LayoutSpec
                chart.setHandler(selected)
                return Unit
            }
            else -> {
                // Any other kind requires p2 to be Unit and passes p1 to the target function.
                val result = p2 as Unit
                val node = target as (Any?) -> Unit
                node.invoke(p1)
                return Unit
            }
        }
    }
}
