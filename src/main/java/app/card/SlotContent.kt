/*
 * Draws one of several small card bodies as a three-argument function: the first argument is the
 * data to show, the second is the composer that records the UI, and the third is an integer of
 * change bits. The integer fixed at construction routes each call to one branch. The companion
 * holds one ready instance per branch so callers can share them. Every branch first uses the
 * change bits and the composer to decide whether it may skip; otherwise it emits text, a tinted
 * image, or a column or row node with children, and each call returns Unit.
 */
package app.card

import app.settings.ui.TextBlockComposables
import app.settings.ui.TextLabelComposables
import app.camera.ui.ColorResources
import app.camera.ui.PainterResourceKt
import app.compose.layout.AlignmentHolder
import app.compose.layout.SizeModifiers
import app.compose.layout.PaddingModifiers
import app.compose.layout.Arrangements
import app.compose.layout.BoxAlignmentFactory
import app.textfield.ButtonColorsHolder
import app.textfield.CardTheme
import app.textfield.TextComposables
import app.weather.Forecast
import app.weather.MoonInfo
import app.weather.SunInfo
import app.brush.Measurer
import app.bridge.BackgroundComposables
import app.brush.ColorSpec
import app.graphics.ColorFilterHolder
import modifier.Alignments
import modifier.ModifierCompanion
import modifier.ComposedModifiers
import node.UiNode
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils

// region SlotContent

/**
 * Composable slot bodies for strings, drawable ids and weather items; [kind] selects which body runs.
 */
class SlotContent(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The three parameters are untyped, so each branch casts them itself; a caller that passes a
     * value of another type, or a non-number as p3, gets a ClassCastException before anything is
     * drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kinds 0 to 12 each have their own branch; 13 and any other value fall through to the
        // last branch, which expects a MoonInfo.
        when (kind) {
            0 -> {
                val title = p1 as String
                val theme = p2 as Composer
                var flags = (p3 as Number).toInt()
                // Records whether the argument changed, then skips when nothing has to be recomposed.
                if (flags and 6 == 0) {
                    // With flags 16 and an unchanged title this becomes 18; with flags 0 and a
                    // changed title it becomes 4.
                    flags = flags or (if ((theme as ComposerImpl).changed(title)) 4 else 2)
                }
                // The mask 0x13 keeps bits 0x10, 0x2 and 0x1, and only the result 18 lets the
                // branch skip: 18 with a skipping composer jumps to the group end, while 2, 4 or
                // 19 draw again.
                if (flags and 0x13 == 18 && (theme as ComposerImpl).skipping) {
                    (theme as ComposerImpl).skipToGroupEnd()
                } else {
                    // The title's change bits are shifted left three places and masked to 0x70, so
                    // 4 becomes 32 and 2 becomes 16, lining them up with title, which sits in the
                    // second argument position after the null modifier.
                    TextBlockComposables.TextBlock(null, title, ColorResources.colorResource(theme, 2131099804), 0, 0, theme, flags shl 3 and 0x70, 25)
                }
            }
            // Uses the same skip test as kind 0, but draws with a style taken from a composition
            // local and a different color resource id. The bits pass through as flags and 0xe,
            // unshifted, because value is the first argument of Text.
            1 -> {
                val value = p1 as String
                val lineControl = p2 as Composer
                var flags = (p3 as Number).toInt()
                if (flags and 6 == 0) {
                    flags = flags or (if ((lineControl as ComposerImpl).changed(value)) 4 else 2)
                }
                if (flags and 0x13 == 18 && (lineControl as ComposerImpl).skipping) {
                    (lineControl as ComposerImpl).skipToGroupEnd()
                } else {
                    val color = ColorResources.colorResource(lineControl, 2131099807)
                    val local = CardTheme.LocalCardTheme
                    // The consumed local is cast to ButtonColorsHolder and its textStyles.primary
                    // becomes the style, so the text follows whichever theme object is provided
                    // above this slot.
                    val style = ((lineControl as ComposerImpl).consume(local) as ButtonColorsHolder).textStyles.primary
                    TextComposables.Text(value, null, color, 0L, null, null, null, 0L, null, Measurer(3), 0L, 0, false, 0, 0, null, style,
                        lineControl, flags and 0xe, 0, 130042)
                }
            }
            2 -> {
                val text = p1 as String
                val theme = p2 as Composer
                var flags = (p3 as Number).toInt()
                if (flags and 6 == 0) {
                    flags = flags or (if ((theme as ComposerImpl).changed(text)) 4 else 2)
                }
                if (flags and 0x13 == 18 && (theme as ComposerImpl).skipping) {
                    (theme as ComposerImpl).skipToGroupEnd()
                } else {
                    TextBlockComposables.TextBlock(null, text, ColorResources.colorResource(theme, 2131099804), 0, 0, theme, flags shl 3 and 0x70, 25)
                }
            }
            // Draws a 120 by 120 image from the drawable id in p1, tinted through a color filter
            // built from a color resource; kind 9 repeats this branch exactly.
            3 -> {
                val imageValue = (p1 as Number).toInt()
                val theme = p2 as Composer
                var flags = (p3 as Number).toInt()
                if (flags and 6 == 0) {
                    flags = flags or (if ((theme as ComposerImpl).changed(imageValue)) 4 else 2)
                }
                if (flags and 0x13 == 18 && (theme as ComposerImpl).skipping) {
                    (theme as ComposerImpl).skipToGroupEnd()
                } else {
                    // The id's change bits, flags and 0xe, go straight through to the loader,
                    // since the id is its first argument.
                    val imageState = PainterResourceKt.loadPainterResource(imageValue, theme, flags and 0xe)
                    val tint = ColorResources.colorResource(theme, 2131099807)
                    val colorFilter = ColorFilterHolder(tint, 5)
                    val scale = ColorSpec.imageScale
                    val modifier = ModifierCompanion.instance
                    val size = 120f
                    BackgroundComposables.Background(imageState, null, SizeModifiers.height(SizeModifiers.width(modifier, size), size), null, scale, 0.0f, colorFilter, theme, 25016, 40)
                }
            }
            // Builds a column holding, from top to bottom, a heading label, a 32 by 32 icon slot,
            // the title and the subtitle. Unlike the string branches, the merged change bits serve
            // only the skip test and are not kept in flags.
            4 -> {
                val vm = p1 as Forecast
                val theme = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The merged bits are computed inline and discarded after the test: passing 0 for
                // p3 with an unchanged Forecast gives 2, which is not 18, so the column is drawn
                // in that case.
                if ((if (flags and 6 == 0) flags or (if ((theme as ComposerImpl).changed(vm)) 4 else 2) else flags) and 0x13 == 18
                    && (theme as ComposerImpl).skipping) {
                    (theme as ComposerImpl).skipToGroupEnd()
                } else {
                    val columnModifier = Alignments.columnAlignment
                    val modifier = ModifierCompanion.instance
                    // The column measure policy combines the column arrangement and alignment; it
                    // is written into the node by the first set call below.
                    val alignment = BoxAlignmentFactory.columnMeasurePolicy(Arrangements.columnArrangement, columnModifier, theme, 48)
                    val composer = theme as ComposerImpl
                    // The composite key hash, the current local map and the materialized modifier
                    // are all read before the node is started, then written into it once it
                    // exists.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(modifier, theme)
                    val factory = UiNode.nodeFactory
                    // Emits the layout node, reusing an existing one when not inserting.
                    composer.startReusableNode()
                    // When inserting, a fresh node is made from the factory; otherwise the node
                    // already recorded at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters and the reconcile step run after startReusableNode and before
                    // any child is emitted, so they apply to this column's node rather than to a
                    // child.
                    ComposerUtils.set(alignment, UiNode.setMeasurePolicy, theme)
                    ComposerUtils.set(localMap, UiNode.setCompositionLocalMap, theme)
                    ComposerUtils.set(keyHash, UiNode.setCompositeKeyHash, theme)
                    ComposerUtils.reconcile(theme, UiNode.reconcileNode)
                    ComposerUtils.set(materialized, UiNode.setModifier, theme)
                    TextLabelComposables.TextLabel(vm.heading, ColorResources.colorResource(theme, 2131099807), null, theme, 0)
                    val iconSize = 32f
                    val columnModifier2 = SizeModifiers.height(SizeModifiers.width(modifier, iconSize), iconSize)
                    val spacing = 8f
                    val columnModifier3 = PaddingModifiers.padding(columnModifier2, 0.0f, spacing, 0.0f, 0.0f, 13)
                    // iconRes may be null. Both outcomes use the same padded 32 by 32 modifier, so
                    // the title below keeps the same position either way.
                    val columnModifier4 = vm.iconRes
                    if (columnModifier4 == null) {
                        // Each outcome opens a replace group with its own key, so switching
                        // between spacer and image replaces the group's contents instead of mixing
                        // the two. Each group is closed with end(false).
                        composer.startReplaceGroup(-52947175)
                        PaddingModifiers.spacer(columnModifier3, theme)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-52875534)
                        val imageValue = PainterResourceKt.loadPainterResource(columnModifier4, theme, 0)
                        val tint = ColorResources.colorResource(theme, 2131099807)
                        BackgroundComposables.Background(imageValue, null, columnModifier3, null, null, 0.0f, ColorFilterHolder(tint, 5), theme, 440, 56)
                        composer.end(false)
                    }
                    val titleColor = ColorResources.colorResource(theme, 2131099807)
                    // The title is padded using the same 8 spacing as the icon slot, while the
                    // subtitle below gets no modifier and a different color resource.
                    TextBlockComposables.TextBlock(PaddingModifiers.padding(modifier, 0.0f, spacing, 0.0f, 0.0f, 13), vm.title, titleColor, 0, 0, theme, 6, 24)
                    val subtitleColor = ColorResources.colorResource(theme, 2131099803)
                    TextBlockComposables.TextBlock(null, vm.subtitle, subtitleColor, 0, 0, theme, 0, 25)
                    // end(true) closes the node opened by startReusableNode; because it comes
                    // after every child, the label, icon slot and texts are all nested inside the
                    // column.
                    composer.end(true)
                }
            }
            // Identical to kind 1: themed primary text from the composition local, with
            // pass-through change bits.
            5 -> {
                val titleVisible = p1 as String
                val theme = p2 as Composer
                var flags = (p3 as Number).toInt()
                if (flags and 6 == 0) {
                    flags = flags or (if ((theme as ComposerImpl).changed(titleVisible)) 4 else 2)
                }
                if (flags and 0x13 == 18 && (theme as ComposerImpl).skipping) {
                    (theme as ComposerImpl).skipToGroupEnd()
                } else {
                    val color = ColorResources.colorResource(theme, 2131099807)
                    val local = CardTheme.LocalCardTheme
                    val style = ((theme as ComposerImpl).consume(local) as ButtonColorsHolder).textStyles.primary
                    TextComposables.Text(titleVisible, null, color, 0L, null, null, null, 0L, null, Measurer(3), 0L, 0, false, 0, 0, null, style,
                        theme, flags and 0xe, 0, 130042)
                }
            }
            // Shows only MoonInfo.label as a text block, using the same inline skip test as the
            // Forecast branch and passing 0 as the text's change bits.
            6 -> {
                val phase = p1 as MoonInfo
                val theme = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((if (flags and 6 == 0) flags or (if ((theme as ComposerImpl).changed(phase)) 4 else 2) else flags) and 0x13 == 18
                    && (theme as ComposerImpl).skipping) {
                    (theme as ComposerImpl).skipToGroupEnd()
                } else {
                    TextBlockComposables.TextBlock(null, phase.label, ColorResources.colorResource(theme, 2131099807), 0, 0, theme, 0, 25)
                }
            }
            // Builds a row 32 high that fills the width, holding a 19 by 19 tinted icon from
            // iconRes followed by the text from method. Here the MoonInfo arrives under the name
            // horizontalArrangement, while the real arrangement is read from Arrangements.
            7 -> {
                val horizontalArrangement = p1 as MoonInfo
                val theme = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((if (flags and 6 == 0) flags or (if ((theme as ComposerImpl).changed(horizontalArrangement)) 4 else 2) else flags) and 0x13 == 18
                    && (theme as ComposerImpl).skipping) {
                    (theme as ComposerImpl).skipToGroupEnd()
                } else {
                    val horizontalArrangement2 = Arrangements.rowArrangement
                    val verticalAlignment = Alignments.rowAlignment
                    val modifier = ModifierCompanion.instance
                    // Height is fixed at 32 first, then fillMaxWidth with fraction 1.0 makes the
                    // row span all available width.
                    val rowModifier = SizeModifiers.fillMaxWidth(SizeModifiers.height(modifier, 32f), 1.0f)
                    val alignment = AlignmentHolder.rowMeasurePolicy(horizontalArrangement2, verticalAlignment, theme, 54)
                    val composer = theme as ComposerImpl
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(rowModifier, theme)
                    val factory = UiNode.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(alignment, UiNode.setMeasurePolicy, theme)
                    ComposerUtils.set(localMap, UiNode.setCompositionLocalMap, theme)
                    ComposerUtils.set(keyHash, UiNode.setCompositeKeyHash, theme)
                    ComposerUtils.reconcile(theme, UiNode.reconcileNode)
                    ComposerUtils.set(materialized, UiNode.setModifier, theme)
                    val imageState = PainterResourceKt.loadPainterResource(horizontalArrangement.iconRes, theme, 0)
                    val tint = ColorResources.colorResource(theme, 2131099807)
                    val colorFilter = ColorFilterHolder(tint, 5)
                    val iconSize = 19f
                    val iconBox = SizeModifiers.height(SizeModifiers.width(modifier, iconSize), iconSize)
                    val gap = 4f
                    // The 19 by 19 icon box is padded using gap 4 and 2, so the icon takes more
                    // room in the row than its own size. The text's padding reuses 8 and the same
                    // gap.
                    BackgroundComposables.Background(imageState, null, PaddingModifiers.padding(iconBox, gap, 2f, 0.0f, 0.0f, 12), null, null, 0.0f, colorFilter, theme, 56, 56)
                    val textColor = ColorResources.colorResource(theme, 2131099807)
                    TextBlockComposables.TextBlock(PaddingModifiers.padding(modifier, 8f, 0.0f, gap, 0.0f, 10), horizontalArrangement.method, textColor, 2, 1, theme, 27654, 0)
                    // Closes the row node opened above; the icon and the text are its only
                    // children.
                    composer.end(true)
                }
            }
            // Same as kinds 0, 2 and 10: a string drawn as a text block with shifted change bits.
            8 -> {
                val event = p1 as String
                val theme = p2 as Composer
                var flags = (p3 as Number).toInt()
                if (flags and 6 == 0) {
                    flags = flags or (if ((theme as ComposerImpl).changed(event)) 4 else 2)
                }
                if (flags and 0x13 == 18 && (theme as ComposerImpl).skipping) {
                    (theme as ComposerImpl).skipToGroupEnd()
                } else {
                    TextBlockComposables.TextBlock(null, event, ColorResources.colorResource(theme, 2131099804), 0, 0, theme, flags shl 3 and 0x70, 25)
                }
            }
            // Matches kind 3 under another variable name: a 120 by 120 tinted image from a
            // drawable id.
            9 -> {
                val undo = (p1 as Number).toInt()
                val theme = p2 as Composer
                var flags = (p3 as Number).toInt()
                if (flags and 6 == 0) {
                    flags = flags or (if ((theme as ComposerImpl).changed(undo)) 4 else 2)
                }
                if (flags and 0x13 == 18 && (theme as ComposerImpl).skipping) {
                    (theme as ComposerImpl).skipToGroupEnd()
                } else {
                    val undoImage = PainterResourceKt.loadPainterResource(undo, theme, flags and 0xe)
                    val tint = ColorResources.colorResource(theme, 2131099807)
                    val colorFilter = ColorFilterHolder(tint, 5)
                    val scale = ColorSpec.imageScale
                    val modifier = ModifierCompanion.instance
                    val size = 120f
                    BackgroundComposables.Background(undoImage, null, SizeModifiers.height(SizeModifiers.width(modifier, size), size), null, scale, 0.0f, colorFilter, theme, 25016, 40)
                }
            }
            10 -> {
                val viewModel = p1 as String
                val theme = p2 as Composer
                var flags = (p3 as Number).toInt()
                if (flags and 6 == 0) {
                    flags = flags or (if ((theme as ComposerImpl).changed(viewModel)) 4 else 2)
                }
                if (flags and 0x13 == 18 && (theme as ComposerImpl).skipping) {
                    (theme as ComposerImpl).skipToGroupEnd()
                } else {
                    TextBlockComposables.TextBlock(null, viewModel, ColorResources.colorResource(theme, 2131099804), 0, 0, theme, flags shl 3 and 0x70, 25)
                }
            }
            // Shows SunInfo.foreground as a text block, using the inline skip test.
            11 -> {
                val x = p1 as SunInfo
                val theme = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((if (flags and 6 == 0) flags or (if ((theme as ComposerImpl).changed(x)) 4 else 2) else flags) and 0x13 == 18
                    && (theme as ComposerImpl).skipping) {
                    (theme as ComposerImpl).skipToGroupEnd()
                } else {
                    TextBlockComposables.TextBlock(null, x.foreground, ColorResources.colorResource(theme, 2131099807), 0, 0, theme, 0, 25)
                }
            }
            // Shows SunInfo.bounds as a text block, using the inline skip test.
            12 -> {
                val sset = p1 as SunInfo
                val theme = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((if (flags and 6 == 0) flags or (if ((theme as ComposerImpl).changed(sset)) 4 else 2) else flags) and 0x13 == 18
                    && (theme as ComposerImpl).skipping) {
                    (theme as ComposerImpl).skipToGroupEnd()
                } else {
                    TextBlockComposables.TextBlock(null, sset.bounds, ColorResources.colorResource(theme, 2131099807), 0, 0, theme, 0, 25)
                }
            }
            else -> {
                // Reached for kind 13 and any unlisted kind; it shows MoonInfo.caption.
                val viewModel = p1 as MoonInfo
                val theme = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((if (flags and 6 == 0) flags or (if ((theme as ComposerImpl).changed(viewModel)) 4 else 2) else flags) and 0x13 == 18
                    && (theme as ComposerImpl).skipping) {
                    (theme as ComposerImpl).skipToGroupEnd()
                } else {
                    TextBlockComposables.TextBlock(null, viewModel.caption, ColorResources.colorResource(theme, 2131099807), 0, 0, theme, 0, 25)
                }
            }
        }
        // Every branch, whether skipped or drawn, ends here and returns Unit, which satisfies the
        // Function3 return type.
        return Unit
    }

    /**
     * Holds fourteen shared instances, one for each kind from 0 to 13. Each holds no state beyond
     * its kind, so a single instance can serve many call sites.
     */
    companion object {
        @JvmField val BodyText = SlotContent(0)
        @JvmField val TitleField = SlotContent(1)
        @JvmField val CaptionText = SlotContent(2)
        @JvmField val ImageBlock = SlotContent(3)
        @JvmField val ForecastItem = SlotContent(4)
        @JvmField val TitleLabel = SlotContent(5)
        @JvmField val MoonItem = SlotContent(6)
        @JvmField val MoonRow = SlotContent(7)
        @JvmField val SmallText = SlotContent(8)
        @JvmField val IconBlock = SlotContent(9)
        @JvmField val LabelText = SlotContent(10)
        @JvmField val SunsetLine = SlotContent(11)
        @JvmField val SunriseLine = SlotContent(12)
        /**
         * Kind 13 has no branch of its own and is served by the else branch.
         */
        @JvmField val MoonOverhead = SlotContent(13)
    }
}
// endregion
