/*
 * Renders a modal sheet body as a composable function taking a column scope, a composer and a
 * change mask. It draws a scrim whose click runs a cached dismiss action, then calls the content
 * with a cached hide handler. Each handler is stored in the composer inside its own keyed group
 * and rebuilt only when its inputs change.
 */
package app.compose2

import app.async.AsyncScope
import app.camera.ui.SheetScrim
import app.card.ClickAction
import app.compose.layout.WeightModifierSource
import app.compose.wrappers.ContentLambda
import app.runtime.ComposerMarkers
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.sheet.DismissCallback
import app.textfield.SheetStateHolder
import app.textfield.SheetVisibility

class ModalSheetContent(
    val sheetState: SheetStateHolder,
    val skipPartiallyExpanded: Boolean,
    val scope: AsyncScope,
    val dismissHandler: DismissCallback,
    val content: ContentLambda,
) : Function3<WeightModifierSource, UiComposer, Int, Unit> {

    override fun invoke(
        columnScope: WeightModifierSource,
        composer: UiComposer,
        integer: Int
    ): Unit {
        val composer2 = composer as UiComposerImpl
        // Masking with 0x11 yields 16 when bit 4 is set and bit 0 is clear. For example, 0x12
        // gives 16 and may skip, while 0x11 gives 17 and always runs.
        if ((integer and 0x11) == 16 && composer2.isSkipping()) {
            composer2.skipToGroupEnd()
            return
        }
        // The scrim is treated as visible only in the Expanded state.
        val bottomSheetVisible: Boolean = sheetState.currentValue == SheetVisibility.Expanded
        composer2.startGroup(-1224400529)
        // Infix or evaluates every check, with no short-circuiting.
        val changed: Boolean =
            composer2.changedFlag(skipPartiallyExpanded) or composer2.changedInstance(
                scope
            ) or composer2.changed(sheetState) or composer2.changedInstance(dismissHandler)
        val empty = ComposerMarkers.EMPTY
        var newCloseHandler2: Any? = composer2.rememberedValue()
        // A new click action is built if any input changed or the slot still holds the empty
        // marker; otherwise the stored instance is reused.
        if (changed || newCloseHandler2 === empty) {
            newCloseHandler2 = ClickAction(
                skipPartiallyExpanded, scope, dismissHandler, sheetState, 2
            )
            composer2.updateRememberedValue(newCloseHandler2)
        }
        val function0: Function0<*> = newCloseHandler2 as Function0<*>
        composer2.endGroup(false)
        SheetScrim.render(
            0, function0, composer2, bottomSheetVisible
        )
        // A separate keyed group keeps the hide handler's slot apart from the click action's slot.
        // The hide handler depends only on the scope and the sheet state.
        composer2.startGroup(-1633490746)
        val hideChanged: Boolean = composer2.changedInstance(scope) or composer2.changed(sheetState)
        var newCloseHandler: Any? = composer2.rememberedValue()
        if (hideChanged || newCloseHandler === empty) {
            newCloseHandler = SheetStateEffect(
                scope, sheetState
            )
            composer2.updateRememberedValue(newCloseHandler)
        }
        val function02: Function0<*> = newCloseHandler as Function0<*>
        composer2.endGroup(false)
        // The content gets the hide handler as its argument and a zero mask.
        content.invoke(function02, composer2, 0)
    }
}
