/*
 * Bundles three-argument callbacks chosen by kind, each reading its captured owner: recycling a
 * bitmap after a failed render, forwarding page changes, applying text-selection updates,
 * composable modifier factories, and measure policies. The modifier branches read composer slots
 * by position, so they must call nextSlot in the same order on every composition. A new lambda is
 * stored only when its input changed or its slot is still empty.
 */
package app.pagerender

import android.graphics.Bitmap
import app.actions.ActionLambda
import app.animation.Animations
import app.bitmap.BitmapPool
import app.gallery.StateLambda
import app.input.EditValue
import app.compose.layout.PaddingModifiers
import app.layout.PlaceAction
import app.compose.layout.SizeModifiers
import app.material.MotionSchemes
import app.material.Pair2
import app.motion.MotionToken
import app.platform.CompositionLocals
import semaphore.Closeable2
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.ComposerUtils
import app.runtime.Composers
import app.runtime.MutableIntState
import app.runtime.MutableState
import app.selection.DensityCallback
import app.selection.SelectionManager
import app.text.InputState
import app.textlayout.TextRanges
import modifier.Modifier2
import app.ui.ModifierAlignments
import app.ui.Modifiers
import app.ui5.HandleState
import app.unit.ConstraintMath
import app.unit.Density
import density.PackedFloat
import density.PackedIntSize
import app.unit.PackedOffset
import com.rajat.pdfviewer.PdfRendererView
import density.MeasureScope
import density.Measurable
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.coerceAtMost

class RenderActionLambda(@JvmField val owner: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
    0 -> { val success = p1 as Boolean
      // Only a failed render returns the bitmap to BitmapPool.
      if (!success) BitmapPool.recycle(owner as Bitmap)
      Unit }
    1 -> { val view = owner as PdfRendererView; val page = p1 as Int
      view.t?.onPageChanged(page)
      Unit }
    2 -> { val state = owner as InputState; var selectionStart = p1 as Int; var selectionEnd = p2 as Int; val isFromUiChange = p3 as Boolean
      // Offsets from a UI change are already in original text; all other offsets go through
      // offsetMapping.toOriginal first.
      if (!isFromUiChange) selectionStart = state.offsetMapping.toOriginal(selectionStart)
      if (!isFromUiChange) selectionEnd = state.offsetMapping.toOriginal(selectionEnd)
      if (!state.enabled) {
        false
      } else {
        val selection = state.textValue.selection
        // selection keeps start in the high 32 bits and end in the low 32, so start 3 and end 7 is
        // (3 shl 32) or 7; an unchanged range returns false without firing onValueChange.
        if (selectionStart == (selection shr 32).toInt() && selectionEnd == (selection and 4294967295L).toInt()) {
          false
        } else if (min(selectionStart, selectionEnd) < 0 || max(selectionStart, selectionEnd) > state.textValue.annotated.text.length) {
          val manager = state.selectionManager
          manager.setShowToolbar(false)
          manager.setHandleState(HandleState.None)
          false
        } else {
          // Only a non-empty range set by code enters selection mode; a collapsed or UI-driven
          // change hides the toolbar and handles instead.
          if (!isFromUiChange && selectionStart != selectionEnd) {
            state.selectionManager.enterSelectionMode(true)
          } else {
            val manager = state.selectionManager
            manager.setShowToolbar(false)
            manager.setHandleState(HandleState.None)
          }
          // The text stays the same and only the selection is replaced; true tells the caller the
          // change was applied.
          state.fieldState.onValueChange.invoke(EditValue(state.textValue.annotated, TextRanges.pack(selectionStart, selectionEnd), null))
          true
        }
      }
    }
    3 -> { val m = p1 as Modifier2; val composer = p2 as ComposerImpl
      composer.startReplaceGroup(1980580247)
      val density = composer.consume(CompositionLocals.LocalDensity) as Density
      var st = composer.nextSlot()
      if (st === Composers.empty) {
        st = ComposerUtils.mutableStateOf(PackedOffset(0L))
        composer.updateValue(st)
      }
      val holder = st as MutableState
      val manager = owner as SelectionManager
      // onDragStart is rebuilt when the SelectionManager instance changes, and onDrag only when
      // density changes; both share the holder offset state.
      val managerChanged = composer.changedInstance(manager)
      var onDragStart = composer.nextSlot()
      if (managerChanged || onDragStart === Composers.empty) {
        onDragStart = ActionLambda(11, manager, holder)
        composer.updateValue(onDragStart)
      }
      val densityChanged = composer.changed(density)
      var onDrag = composer.nextSlot()
      if (densityChanged || onDrag === Composers.empty) {
        onDrag = DensityCallback(density, holder, 0)
        composer.updateValue(onDrag)
      }
      val result = Modifiers.withElement(m, GestureLambda(5, onDragStart as Function0<*>, onDrag as Function1<*, *>))
      composer.endReplaceGroup(false)
      result
    }
    4 -> { val scope = p1 as MeasureScope; val child = p2 as Measurable
      val p = p3 as PackedIntSize
      val intrinsicWidth = child.maxIntrinsicWidth(PackedIntSize.maxHeight(p.value))
      val widthState = owner as MutableIntState
      // The width only grows: an intrinsic width of 80 with a remembered 120 and a maximum of 100
      // gives 100, and the state keeps the larger of its old value and the measured width.
      val updatedWidth = (max(intrinsicWidth, widthState.intValue())).coerceAtMost(PackedIntSize.maxWidth(p.value))
      val placeable2 = child.measure(PackedIntSize.copy(p.value, updatedWidth, updatedWidth, 0, 0, 12))
      widthState.setIntValue(max(widthState.intValue(), placeable2.width))
      MeasureScope.layout(scope, placeable2.width, placeable2.height, PlaceAction(placeable2, 11)) }
    5 -> { (owner as Closeable2).release()
      Unit }
    6 -> { val composer = p2 as Composer; val flags = p3 as Int
      val composerImpl = composer as ComposerImpl
      @Suppress("UNCHECKED_CAST")
      if (composerImpl.shouldExecute(flags and 1, (flags and 17) != 16)) (owner as Function2<Any?, Any?, Any?>).invoke(composer, 0)
      else composerImpl.skipToGroupEnd()
      Unit
    }
    7 -> { val m = p1 as Modifier2; val c = p2 as ComposerImpl
      c.startReplaceGroup(-1541271084)
      val captured = owner as Pair2
      val token = MotionToken.DefaultSpatial
      // Height and offset animate with the same DefaultSpatial spec, offsetBlock is rebuilt only
      // when animatedOffset changes, and the animated height sets the final height.
      val animatedHeight = Animations.animate(captured.second, MotionSchemes.specFor(token, c), c, 0)
      val offsetSpec = MotionSchemes.specFor(token, c)
      val animatedOffset = Animations.animate(captured.first, offsetSpec, c, 0)
      val modifier = SizeModifiers.wrapContent(SizeModifiers.fillWidth(m, 1.0f), ModifierAlignments.vertical, false, 2)
      val offsetChanged = c.changed(animatedOffset)
      var offsetBlock = c.nextSlot()
      if (offsetChanged || offsetBlock === Composers.empty) {
        offsetBlock = StateLambda(animatedOffset, 22)
        c.updateValue(offsetBlock)
      }
      val result = SizeModifiers.height(PaddingModifiers.offsetBy(modifier, offsetBlock as Function1<*, *>), (animatedHeight.value as PackedFloat).value)
      c.endReplaceGroup(false)
      result
    }
    else -> { val sz = p1 as MeasureScope; val m = p2 as Measurable
      val constraints = p3 as PackedIntSize
      val widthPadding = ((owner as () -> Any?)() as PackedFloat).value
      val packed = constraints.value
      // The owner's value is read on every measure; NaN gives 0, and any other value is converted
      // with roundToPx and then constrained by the incoming constraints before measuring.
      val minHeight = ConstraintMath.constrainHeight(if (!PackedFloat.areEqual(widthPadding, Float.NaN)) sz.roundToPx(widthPadding) else 0, packed)
      val placeable2 = m.measure(PackedIntSize.copy(constraints.value, 0, 0, minHeight, 0, 11))
      MeasureScope.layout(sz, placeable2.width, placeable2.height, PlaceAction(placeable2, 16)) }
  }
}
