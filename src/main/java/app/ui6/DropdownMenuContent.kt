/*
 * Builds the body of a dropdown menu inside an outer box that holds a scrollable column. The
 * column has a leading no-selection row, one row per entry in `items`, a divider and a trailing
 * add row. `itemCount` decides whether the box is capped at 180 high and given a scrollbar, and
 * `scrollState` drives both the scrollbar and the vertical scroll. Each row's click callback is
 * remembered in the slot table with `expanded`, so it is rebuilt only when its input lambda or
 * item changes. Each item row also reports its placement through a recorder built on the shared
 * `shape` int state.
 */
package app.ui6

import app.bridge.DropdownMenuState
import app.bridge.ModifierExtensions
import app.compose.graphics.Shapes
import app.compose.layout.Composer
import app.compose.layout.ComposerEmpty
import app.compose.layout.ComposerImpl
import app.compose.layout.ComposerUtils
import app.compose.layout.MutableIntState
import app.compose.layout.MutableState
import app.compose.material.MenuItems
import app.compose.measure.MeasureModifiers
import app.compose.node.NodeSetters
import modifier.Alignments
import modifier.ModifierCompanion
import app.compose.ui.ModifierMaterializer
import app.compose.wrappers.CallbackLambda
import app.compose.wrappers.ComposableLambdas
import app.labels.AddItemCallback
import app.labels.ItemLabelContent
import app.layout.Arrangements
import app.compose.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.ColumnScope
import app.compose.layout.IntrinsicSize
import app.layout.LayoutModifiers
import app.compose.layout.PaddingValuesImpl
import app.compose.layout.SizeModifiers
import app.maps.model.Group2
import app.settings.ui.ScrollbarModifierKt
import app.theme.ColorPalette
import app.ui.compose.DismissCallback
import app.ui4.SliderValueCallback
import app.widgets.Dividers
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * `itemCount` and `items` are separate inputs. `itemCount` only chooses the height cap and whether
 * scrolling is on, and `items` alone decides which rows are drawn, so the two are not checked
 * against each other. `scope` is received but never read.
 */
public class DropdownMenuContent(
    public val itemCount: Int,
    public val onAddClick: () -> Unit,
    public val scrollState: DropdownMenuState,
    public val selectedValue: String?,
    public val onItemSelected: (Group2) -> Unit,
    public val items: List<Group2>,
    public val expanded: MutableState<Boolean>,
    public val shape: MutableIntState
) : Function3<ColumnScope, Composer, Int, Unit> {
    public override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the masked change flags equal 16 and the composer allows skipping, nothing is
        // re-emitted and the earlier output is kept. Otherwise the whole menu body is recomposed.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).canSkip()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            val count = itemCount
            // More than five items get a fixed height and become scrollable
            val maxHeight = if (count > 5) SizeModifiers.height(modifier, 180f) else LayoutModifiers.heightIn(modifier, IntrinsicSize.Min)
            // The outer box is laid out from the top-start corner. It carries only the height
            // modifier chosen above: for `itemCount` 6 that is height 180, and for 5 it is
            // `heightIn` at the minimum intrinsic size.
            val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
            val composerImpl = composer as ComposerImpl
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val boxModifier = ModifierMaterializer.materialize(maxHeight, composer)
            val factory = NodeSetters.constructor
            // On the first composition (`inserting`) a new layout node is created from the
            // factory; on later passes the existing node in that slot is reused. The setters that
            // follow must run after this so they act on that node.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposerUtils.set(boxPolicy, setMeasurePolicy, composer)
            val setCompositionLocals = NodeSetters.setCompositionLocals
            ComposerUtils.set(localMap, setCompositionLocals, composer)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            ComposerUtils.set(keyHash, setCompositeKeyHash, composer)
            val applyCompositeKeyHash = NodeSetters.applyCompositeKeyHash
            ComposerUtils.setCompositeHash(composer, applyCompositeKeyHash)
            val setModifier = NodeSetters.setModifier
            ComposerUtils.set(boxModifier, setModifier, composer)
            val scrollbar = ColorPalette.menuContainerColor
            val scrollable = count > 5
            val state = scrollState
            // The scrollbar is drawn from the same state that `verticalScroll` moves. `scrollable`
            // comes from the same `count > 5` test as the height cap, so a capped box always gets
            // an active scrollbar.
            val scrollModifier = ModifierExtensions.verticalScroll(
                ScrollbarModifierKt.scrollbar(state, scrollable, scrollbar, composer, 6, 220), state, false, 14
            )
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
            val columnLocalMap = composerImpl.currentCompositionLocalMap()
            val columnModifier = ModifierMaterializer.materialize(scrollModifier, composer)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposerUtils.set(columnPolicy, setMeasurePolicy, composer)
            ComposerUtils.set(columnLocalMap, setCompositionLocals, composer)
            // This applies the column's key hash through both key-hash setters in one call, where
            // the box above uses two separate calls.
            kotlin.collections.unsigned.a_2.r(columnKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash)
            ComposerUtils.set(columnModifier, setModifier, composer)
            val selected = selectedValue
            // The header row is highlighted only when nothing is selected. With `selectedValue`
            // null it gets `selectedItemBackground`; with any selection it gets the plain
            // `itemBackground`.
            val accent = if (selected != null) ColorPalette.itemBackground else ColorPalette.selectedItemBackground
            val rectangle = Shapes.rectangle
            val headerBackground = ModifierExtensions.background(modifier, accent, rectangle)
            val itemHeight = 35f
            val trackColor = SizeModifiers.height(headerBackground, itemHeight)
            val headerText = DropdownMenuLambdas.noSelectionText
            composerImpl.startReplaceGroup(-1633490746)
            val onSelect = onItemSelected
            val selectChanged = composerImpl.changed(onSelect)
            // The usual remember pattern: the stored value is reused unless `onItemSelected`
            // changed or the slot still holds the empty marker. In those cases a new
            // `DismissCallback` is built over that lambda and `expanded` and then stored.
            var remembered = composerImpl.rememberedValue()
            val empty = ComposerEmpty.marker
            if (selectChanged || remembered === empty) {
                remembered = DismissCallback(5, onSelect, expanded)
                composerImpl.updateRememberedValue(remembered)
            }
            val headerCallback = remembered as Function0<*>
            composerImpl.end(false)
            MenuItems.dropdownMenuItem(headerText, headerCallback, trackColor, null, null, false, null, null, null, composer, 6, 504)
            composerImpl.startReplaceGroup(1298628503)
            for (item in items) {
                // A row is highlighted when its `id` equals `selectedValue`. With `selectedValue`
                // "b", only the item whose `id` is "b" gets `selectedItemBackground`. A null
                // `selectedValue` matches no row.
                val color = if (selected != item.id) ColorPalette.itemBackground else ColorPalette.selectedItemBackground
                val itemModifier = SizeModifiers.height(ModifierExtensions.background(modifier, color, rectangle), itemHeight)
                composerImpl.startReplaceGroup(5004770)
                var heightRecorder = composerImpl.rememberedValue()
                // This is created only while the slot holds the empty marker, with no change
                // check. The same recorder instance therefore stays with this row slot across
                // recompositions.
                if (heightRecorder === empty) {
                    // Stores the measured item height for scrolling
                    heightRecorder = SliderValueCallback(shape, 1)
                    composerImpl.updateRememberedValue(heightRecorder)
                }
                val onPositioned = heightRecorder as Function1<*, *>
                composerImpl.end(false)
                val measuredModifier = MeasureModifiers.onGloballyPositioned(itemModifier, onPositioned)
                // Each row's label is a remembered composable lambda over that row's `item`.
                val itemText = ComposableLambdas.rememberComposableLambda(-1825190658, ItemLabelContent(item, 1), composer)
                composerImpl.startReplaceGroup(-1746271574)
                // The click callback is rekeyed on both the selection lambda and the item
                // instance, so a row showing a different `Group2` never keeps the previous item's
                // callback.
                val itemChanged = composerImpl.changed(onSelect) or composerImpl.changedInstance(item)
                var selectCallback = composerImpl.rememberedValue()
                if (itemChanged || selectCallback === empty) {
                    selectCallback = CallbackLambda(onSelect, item, expanded, 23)
                    composerImpl.updateRememberedValue(selectCallback)
                }
                val onItemClick = selectCallback as Function0<*>
                composerImpl.end(false)
                MenuItems.dropdownMenuItem(itemText, onItemClick, measuredModifier, null, null, false, null, null, null, composer, 6, 504)
            }
            kotlin.collections.unsigned.a_2.y(composerImpl, false, true, true)
            Dividers.divider(null, ColorPalette.dividerColor, 0.0f, 0.0f, composer, 0)
            // The add row always uses the plain item background and sits below the divider,
            // outside the per-item loop.
            val addBackground = ModifierExtensions.background(modifier, ColorPalette.itemBackground, rectangle)
            val horizontalPadding = 12f
            // This gives 12 start and end padding and 8 top padding, and is passed to the add row
            // only.
            val padding = PaddingValuesImpl(horizontalPadding, 8f, horizontalPadding, 0f)
            val addText = DropdownMenuLambdas.addText
            composerImpl.startReplaceGroup(-1633490746)
            val onAdd = onAddClick
            val addChanged = composerImpl.changed(onAdd)
            var addCallback = composerImpl.rememberedValue()
            // The add callback pairs `onAddClick` with `expanded` and is rebuilt only when
            // `onAddClick` changes.
            if (addChanged || addCallback === empty) {
                addCallback = AddItemCallback(onAdd, expanded, 6)
                composerImpl.updateRememberedValue(addCallback)
            }
            val onAddItemClick = addCallback as Function0<*>
            composerImpl.end(false)
            MenuItems.dropdownMenuItem(addText, onAddItemClick, addBackground, null, null, false, null, padding, null, composer, 12582918, 376)
        }
    }
}
