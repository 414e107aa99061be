/*
 * Computes positions for a text field's parts and passes each present part, with its offsets, to
 * the scope's calls, skipping any null slot. finalWidth is totalWidth minus the container
 * placeable's size; the icons center against it and that placeable is put at it. The part held in
 * containerRef moves between two candidate positions by interpolating with horizontalPadding.
 * Prefix, input, placeholder and suffix are laid out by accumulated widths, with vertical offsets
 * from offsetFor.
 */
package app.textfield

import G1.m_2
import app.camera.ui.StringFormatter
import app.compose.layout.PaddingModifiers
import app.settings.ui.Lerp
import g1.Z_2
import g1.l0
import g1.m0_2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import ui.component.PlaceableSizes
import ui.component.StateBinding

class TextFieldPlacer(
    private val layoutState: TextFieldLayout,
    private val totalWidth: Int,
    private val contentWidth: Int,
    private val leadingIcon: m0_2?,
    private val trailingIcon: m0_2?,
    private val prefix: m0_2?,
    private val suffix: m0_2?,
    private val textField: m0_2,
    private val containerRef: Ref.ObjectRef<m0_2?>,
    private val placeholder: m0_2?,
    private val label: m0_2,
    private val container: m0_2?,
    private val textStyle: Z_2,
    private val horizontalPadding: Float,
) : (l0) -> Unit {

    override fun invoke(l: l0) {
        val container = this.containerRef.element
        val layout = this.layoutState
        val startSlot = layout.startSlot
        val density = l.c()
        val layoutDirection = this.textStyle.getLayoutDirection()
        val insetScale = l.c() * layout.iconPadding
        l.f(this.label, 0, 0, 0f)
        val containerPlaceable = this.container
        val containerWidth = PlaceableSizes.heightOrZero(containerPlaceable)
        // Space left after the container placeable: totalWidth 120 with a size of 20 leaves 100.
        val finalWidth = this.totalWidth - containerWidth
        val arrangement = layout.arrangement
        // Arrangement spacing scaled by density and rounded; it is the non-centered top and goes
        // to every offsetFor call.
        val verticalPadCenter = (arrangement.spacing() * density).roundToInt()

        // --- Leading icon ---
        leadingIcon?.let { icon ->
            val yAlign = StringFormatter.align(1, 0f, (finalWidth - icon.e).toFloat() / 2f)
            l0.j(l, icon, 0, yAlign)
        }

        val widthForPlacement = this.contentWidth
        val trailingBase = this.trailingIcon

        if (container != null) {
            val topPlacement = if (layout.centered) {
                StringFormatter.align(1, 0f, (finalWidth - container.e).toFloat() / 2f)
            } else {
                verticalPadCenter
            }

            // Negated half of e with integer division: e 20 gives −10, and e 21 also gives −10.
            val boxTopOffset = -(container.e / 2)
            val yPlacement = Lerp.lerpInt(horizontalPadding, topPlacement, boxTopOffset)

            val listState = layout.listState
            val startPaddingPx = PaddingModifiers.startPadding(arrangement, layoutDirection) * density
            val endPaddingPx = PaddingModifiers.endPadding(arrangement, layoutDirection) * density

            val leadingWidth = if (leadingIcon != null) {
                // Extra padding is clamped at zero: padding 16 and inset 12 add 4, while inset 20
                // adds 0 rather than −4.
                leadingIcon.d + (startPaddingPx - insetScale).coerceAtLeast(0f)
            } else {
                startPaddingPx
            }
            val trailingWidth = if (trailingBase != null) {
                trailingBase.d + (endPaddingPx - insetScale).coerceAtLeast(0f)
            } else {
                endPaddingPx
            }

            val startAnchor: Float
            val endAnchor: Float
            // Right-to-left swaps the sides: the start anchor becomes the end padding and the
            // shift becomes the trailing width.
            if (layoutDirection == m_2.Ltr) {
                startAnchor = startPaddingPx
                endAnchor = leadingWidth
            } else {
                startAnchor = endPaddingPx
                endAnchor = trailingWidth
            }

            val targetPos = StateBinding.defaultValue
            // Position with icons accounted for: d is arranged within contentWidth minus both
            // icon-inclusive widths, e.g. 300 − (40 + 30) = 230, then shifted by endAnchor.
            val containerArranged = listState.alignment.arrange(
                container.d,
                widthForPlacement - (leadingWidth + trailingWidth).roundToInt(),
                layoutDirection
            ) + endAnchor.toFloat()

            val textAnchor = StateBinding.bindTo(listState).arrange(
                container.d,
                widthForPlacement - (startPaddingPx + endPaddingPx).roundToInt(),
                layoutDirection
            ) + startAnchor.toFloat()

            // Moves x between the two arranged positions by the same fraction used for y, then
            // rounds.
            val xPlacement = Lerp.lerpFloat(containerArranged, textAnchor, horizontalPadding).roundToInt()
            l.f(container, xPlacement, yPlacement, 0f)
        }

        // --- Prefix ---
        val endSlotPaddingPx = layout.endSlot
        this.prefix?.let { prefixPlaceable ->
            val prefixLeftWidth = PlaceableSizes.widthOrZero(leadingIcon)
            val prefixPlacement = TextFieldLayout.offsetFor(
                0, layout, finalWidth, verticalPadCenter, container, prefixPlaceable
            )
            val endSlotPlacer = SlotPlacer(endSlotPaddingPx, 0)
            l0.k(l, prefixPlaceable, prefixLeftWidth, prefixPlacement, endSlotPlacer, 4)
        }

        // --- Text field ---
        val prefixWidth = PlaceableSizes.widthOrZero(this.prefix)
        // Input begins after the leading icon and the prefix, each counting as 0 when absent: 24 +
        // 0 = 24 with no prefix.
        val textLeftOffset = PlaceableSizes.widthOrZero(leadingIcon) + prefixWidth
        val textPlacement = TextFieldLayout.offsetFor(
            0, layout, finalWidth, verticalPadCenter, container, this.textField
        )
        l0.j(l, this.textField, textLeftOffset, textPlacement)

        // --- Placeholder ---
        this.placeholder?.let { placeholderPlaceable ->
            val widthForSlot = textLeftOffset
            // Reuses the input's x, so the placeholder starts where typed text does; only its
            // vertical offset is computed for its own size.
            val startSlotPaddingPx = startSlot
            val placementVar = TextFieldLayout.offsetFor(
                0, layout, finalWidth, verticalPadCenter, container, placeholderPlaceable
            )
            val slotPlacer = SlotPlacer(startSlotPaddingPx, 1)
            l0.k(l, placeholderPlaceable, widthForSlot, placementVar, slotPlacer, 4)
        }

        // --- Suffix ---
        this.suffix?.let { suffixPlaceable ->
            val suffixEnd = contentWidth - PlaceableSizes.widthOrZero(trailingBase)
            // The suffix is end-aligned before the trailing icon: contentWidth 300, trailing d 24
            // and suffix d 40 give x 236.
            val suffixXPlacement = suffixEnd - suffixPlaceable.d
            val onePaddingPx = TextFieldLayout.offsetFor(
                0, layout, finalWidth, verticalPadCenter, container, suffixPlaceable
            )
            val endSlotPlacer = SlotPlacer(endSlotPaddingPx, 2)
            l0.k(l, suffixPlaceable, suffixXPlacement, onePaddingPx, endSlotPlacer, 4)
        }

        // --- Trailing icon ---
        trailingBase?.let { trailing ->
            val trailingX = contentWidth - trailing.d
            // The trailing icon sits flush with the end of contentWidth and is centered the same
            // way as the leading icon.
            val trailingY = StringFormatter.align(1, 0f, (finalWidth - trailing.e).toFloat() / 2f)
            l0.j(l, trailing, trailingX, trailingY)
        }

        // --- Container ---
        containerPlaceable?.let { placeable ->
            l0.j(l, placeable, 0, finalWidth)
        }
    }
}
