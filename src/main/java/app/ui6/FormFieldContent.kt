/*
 * Holds one composable body that draws one of three small form pieces, chosen by a `kind` that the
 * constructors fix. Kind 0 is a row of text buttons, with a secondary button shown only when
 * `enabled`. Kind 1 is a padded box holding a tooltip text field wired to a state setter. Any
 * other kind is an icon slot: an error icon while `enabled`, otherwise a clickable painter or
 * vector icon, or nothing. The six fields are typed `Any?` and are cast back per kind inside
 * `invoke`. Click and setter callbacks are remembered in the slot table so that they are rebuilt
 * only when their lambda changes.
 */
package app.ui6

import app.bridge.Clickables
import app.callbacks.ActionWrapper
import app.compose.graphics.Colors
import app.compose.graphics.SolidColor
import app.compose.layout.Composer
import app.compose.layout.ComposerEmpty
import app.compose.layout.ComposerImpl
import app.compose.layout.ComposerUtils
import app.compose.layout.MutableState
import app.compose.material.Icons
import app.compose.node.NodeSetters
import app.compose.painter.Painter
import app.compose.path.PathBuilder
import modifier.Alignments
import modifier.ModifierCompanion
import app.compose.ui.ModifierMaterializer
import app.compose.vector.ImageVector
import app.compose.vector.ImageVectorBuilder
import app.compose.vector.ReflectiveCurveNode
import app.compose.vector.VectorPaths
import app.compose.wrappers.ComposableLambdas
import app.events.ClickAction
import app.labels.TextLabelContent
import app.layout.Arrangements
import app.compose.layout.BoxLayout
import app.layout.LayoutModifiers
import app.layout.RowLayout
import app.compose.layout.SizeModifiers
import app.model.ButtonLabel
import app.sheet.StateSetterBlock
import app.theme.ColorPalette
import app.widgets.ErrorIcon
import app.widgets.LabeledFields
import app.widgets.TextButtons
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * `kind` can only be set through the three public constructors below, and each of them passes a
 * fixed value (1, 2 or 0). That keeps every cast in `invoke` matched to the types that constructor
 * accepted. The field names do not describe the same data across kinds.
 */
public class FormFieldContent private constructor(
    public val kind: Int,
    public val text: Any?,
    public val enabled: Boolean,
    public val onClick: Any?,
    public val content: Any?,
    public val state: Any?
) : (Composer, Int) -> Unit {

    /**
     * Kind 1 stores three strings. `text` is the field text, `onClick` is the label that gets
     * trimmed, and `content` is tested only for being non-empty. `state` is the state the setter
     * writes.
     */
    public constructor(
        text: String,
        onClick: String,
        content: String,
        enabled: Boolean,
        state: MutableState<*>
    ) : this(1, text, enabled, onClick, content, state)

    /**
     * Kind 2 stores the optional painter in `content`, the optional vector in `state`, the click
     * lambda in `onClick` and the tint-deciding Boolean state in `text`.
     */
    public constructor(
        enabled: Boolean,
        content: Painter?,
        onClick: Function0<*>,
        state: ImageVector?,
        text: MutableState<*>
    ) : this(2, text, enabled, onClick, content, state)

    /**
     * Kind 0 stores the primary click in `content`, the secondary click in `onClick`, the
     * secondary label in `state` and the primary label in `text`.
     */
    public constructor(
        enabled: Boolean,
        onClick: Function0<*>,
        content: Function0<*>,
        state: ButtonLabel,
        text: String
    ) : this(0, text, enabled, onClick, content, state)

    public override fun invoke(composer: Composer, changed: Int) {
        val modifier = ModifierCompanion.INSTANCE
        val empty = ComposerEmpty.marker
        when (kind) {
            0 -> {
                // When the masked change flags equal 2 and the composer allows skipping, the row
                // is left as it was. The same test guards the other two kinds.
                if ((changed and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Row with the optional secondary button followed by the primary button
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeSetters.constructor
                    // The row node is created on the first insertion and reused afterwards. Its
                    // measure policy, composition locals, key hash and modifier are then applied
                    // in that order.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(rowPolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposerUtils.set(localMap, NodeSetters.setCompositionLocals, composer)
                    ComposerUtils.set(keyHash, NodeSetters.setCompositeKeyHash, composer)
                    ComposerUtils.setCompositeHash(composer, NodeSetters.applyCompositeKeyHash)
                    ComposerUtils.set(materialized, NodeSetters.setModifier, composer)
                    composerImpl.startReplaceGroup(714948807)
                    // The secondary button and its spacer sit in their own replace group, so they
                    // are only emitted while `enabled` is true. When `enabled` is false the
                    // primary button alone fills the row.
                    if (enabled) {
                        val buttonColor = Colors.transparent
                        composerImpl.startReplaceGroup(5004770)
                        val onSecondaryClick = onClick as Function0<*>
                        val callbackChanged = composerImpl.changed(onSecondaryClick)
                        var remembered = composerImpl.rememberedValue()
                        // The secondary click is wrapped in an `ActionWrapper` that is rebuilt
                        // only when `onClick` changes or the slot is still empty.
                        if (callbackChanged || remembered === empty) {
                            remembered = ActionWrapper(16, onSecondaryClick)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val secondaryCallback = remembered as Function0<*>
                        composerImpl.end(false)
                        TextButtons.textButton(
                            secondaryCallback, null, false, null, buttonColor, 0L, null, 0.0f, null,
                            ComposableLambdas.rememberComposableLambda(-1535750718, LabelContent(state as ButtonLabel, 0), composer),
                            composer, 805330944, 494
                        )
                        // This puts a 20-wide gap between the secondary and primary buttons.
                        LayoutModifiers.spacer(SizeModifiers.width(modifier, 20f), composer)
                    }
                    composerImpl.end(false)
                    val buttonColor = Colors.transparent
                    val primaryLabel = ComposableLambdas.rememberComposableLambda(1278795069, TextLabelContent(text as String, 2), composer)
                    // The primary button takes `content` directly as its click handler, with no
                    // remembered wrapper. `end(true)` then closes the row node that was opened
                    // above.
                    TextButtons.textButton(content as Function0<*>, null, false, null, buttonColor, 0L, null, 0.0f, null, primaryLabel, composer, 805330944, 494)
                    composerImpl.end(true)
                }
            }

            1 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // This pads the box by 6 on every side before its node is created.
                    val padded = LayoutModifiers.padding(modifier, 6f)
                    val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(padded, composer)
                    val factory = NodeSetters.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.set(boxPolicy, NodeSetters.setMeasurePolicy, composer)
                    ComposerUtils.set(localMap, NodeSetters.setCompositionLocals, composer)
                    ComposerUtils.set(keyHash, NodeSetters.setCompositeKeyHash, composer)
                    ComposerUtils.setCompositeHash(composer, NodeSetters.applyCompositeKeyHash)
                    ComposerUtils.set(materialized, NodeSetters.setModifier, composer)
                    // The trimmed `onClick` string is the label, and `hasContent` is true for any
                    // non-empty `content`, even one made only of spaces. For example, content "  "
                    // gives true.
                    val label = (onClick as String).trim()
                    val hasContent = (content as String).length > 0
                    composerImpl.startReplaceGroup(5004770)
                    var remembered = composerImpl.rememberedValue()
                    // The setter is built once per slot from `state`, with no change check. A
                    // later instance with a different `state` object in the same slot keeps using
                    // the first setter.
                    if (remembered === empty) {
                        remembered = StateSetterBlock(state as MutableState<*>, 15)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<*, *>
                    composerImpl.end(false)
                    // `text` is passed as the field's value, and `enabled` is forwarded unchanged.
                    LabeledFields.TooltipText(text as String, label, hasContent, enabled, onValueChange, composer, 24576)
                    composerImpl.end(true)
                }
            }

            else -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).canSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else if (enabled) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1205854908)
                    // Error icon vector, built once and cached
                    var icon = ErrorIcon.cached
                    // `ErrorIcon.cached` is shared by every instance, so the vector is built by
                    // the first composition that needs it and then reused by all later ones.
                    if (icon == null) {
                        val builder = ImageVectorBuilder("Filled.Error", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val emptyPath = VectorPaths.emptyPath
                        val fill = SolidColor(Colors.black)
                        val path = PathBuilder(22)
                        // These four curves trace a circle of radius 10 centred at (12, 12). The
                        // path starts at the top (12, 2), runs to the left (2, 12), the bottom
                        // (12, 22) and the right (22, 12), then returns to the top.
                        path.moveTo(12.0f, 2.0f)
                        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                        val nodes = path.nodes as ArrayList<Any?>
                        // The closing quarter arc is appended straight to the node list as an
                        // absolute reflective curve ending at (12, 2), the same point the path
                        // started from.
                        nodes.add(ReflectiveCurveNode(17.52f, 2.0f, 12.0f, 2.0f))
                        path.close()
                        // This is a 2-by-2 square spanning (11, 15) to (13, 17).
                        path.moveTo(13.0f, 17.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(2.0f)
                        path.close()
                        // This is a bar from (11, 7) to (13, 13), 2 wide and 6 tall, above the
                        // square.
                        path.moveTo(13.0f, 13.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.lineTo(11.0f, 7.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(6.0f)
                        path.close()
                        // All three sub-paths go in as one path with a black solid fill. The tint
                        // passed to `vectorIcon` then colours the shown icon.
                        ImageVectorBuilder.addPath(builder, nodes, fill)
                        icon = builder.build()
                        ErrorIcon.cached = icon
                    }
                    Icons.vectorIcon(icon!!, "Error", null, ColorPalette.errorColor, composerImpl, 3120, 4)
                    composerImpl.end(false)
                } else {
                    val painter = content as Painter?
                    val onIconClick = onClick as Function0<*>
                    // A painter takes priority over a vector. When both are set, only the painter
                    // is drawn, at size 24, and its click is remembered through `ActionWrapper`.
                    if (painter != null) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1206152477)
                        val tint = ColorPalette.iconTint
                        val sized = SizeModifiers.size(modifier, 24f)
                        composerImpl.startReplaceGroup(5004770)
                        val callbackChanged = composerImpl.changed(onIconClick)
                        var remembered = composerImpl.rememberedValue()
                        if (callbackChanged || remembered === empty) {
                            remembered = ActionWrapper(29, onIconClick)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val callback = remembered as Function0<*>
                        composerImpl.end(false)
                        val clickableModifier = Clickables.clickable(sized, false, null, callback, 15)
                        Icons.painterIcon(painter, null, clickableModifier, tint, composerImpl, 3128, 0)
                        composerImpl.end(false)
                    } else if ((state as ImageVector?) != null) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1206633566)
                        // The tint follows the Boolean held in the `text` state: true gives
                        // `iconTint` and false gives `inactiveIconTint`. A non-Boolean value fails
                        // the cast.
                        val tint = if ((text as MutableState<*>).getValue() as Boolean) ColorPalette.iconTint else ColorPalette.inactiveIconTint
                        val sized = SizeModifiers.size(modifier, 24f)
                        composerImpl.startReplaceGroup(5004770)
                        val callbackChanged = composerImpl.changed(onIconClick)
                        var remembered = composerImpl.rememberedValue()
                        if (callbackChanged || remembered === empty) {
                            remembered = ClickAction(0, onIconClick)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val callback = remembered as Function0<*>
                        composerImpl.end(false)
                        val clickableModifier = Clickables.clickable(sized, false, null, callback, 15)
                        Icons.vectorIcon(state as ImageVector, null, clickableModifier, tint, composerImpl, 48, 0)
                        composerImpl.end(false)
                    } else {
                        // With no painter and no vector, an empty group with its own key is still
                        // opened and closed. Moving between branches therefore always swaps whole
                        // groups.
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1207112175)
                        composerImpl.end(false)
                    }
                }
            }
        }
    }
}
