package app.camera.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import app.card.ComposeDispatcher
import app.compose.layout.compose
import app.cameralist.CameraActionTask
import app.gallery.tagcorrection.TagCorrectionViewModel
import app.gallery.tagcorrection.TagEditorViewModel
import app.locale.StringProvider
import runtime.ComposerUtils
import kotlinx.coroutines.CoroutineScope
import ui.model.NamedItem

// The tag editor's composables (PageDialogKt) hold their composer explicitly, as Java does: the
// composer-held forms of the calls that they make, and the blocks that their restart scopes rerun.

/** Closes the open replace group and opens [key] again; the new group's remembered value. */
fun restartReplaceGroup(composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Boolean, key: Int): Any? {
    composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

/** The app's strings, for a caller that holds its composer. */
fun getAppComponent(composer: Composer): StringProvider {
    var strings: StringProvider? = null
    composer.compose { strings = app.ui.getAppComponent() }
    return strings!!
}

/** The add icon of the tag editor's input. */
object FilterIcons {
    val icon: ImageVector get() = Icons.Filled.Add
}

/**
 * [TextField] for a caller that holds its composer: a null modifier, placeholder or label keeps
 * the default. [isError] and [enabled] are the 6th and 7th arguments, as the field reads them.
 */
fun TextField(
    modifier: Modifier?,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String?,
    label: String?,
    isError: Boolean,
    enabled: Boolean,
    supportingText: String?,
    leadingIcon: Painter?,
    trailingIcon: ImageVector?,
    onTrailingIconClick: () -> Unit,
    onFocusClick: (() -> Unit)?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    @Suppress("UNUSED_PARAMETER") default: Int,
) = composer.compose {
    TextField(
        modifier ?: Modifier, value, onValueChange, placeholder ?: "", label, isError, enabled, supportingText,
        leadingIcon, trailingIcon, onTrailingIconClick, onFocusClick,
    )
}

/**
 * material3's Scaffold for a caller that holds its composer, with the slots that the tag editor
 * fills (the snackbar host and the content); the other arguments keep their defaults.
 */
fun Scaffold(
    modifier: Modifier?,
    @Suppress("UNUSED_PARAMETER") topBar: ComposableLambda?,
    @Suppress("UNUSED_PARAMETER") bottomBar: ComposableLambda?,
    snackbarHost: ComposableLambda?,
    @Suppress("UNUSED_PARAMETER") floatingActionButton: ComposableLambda?,
    @Suppress("UNUSED_PARAMETER") floatingActionButtonPosition: Int,
    @Suppress("UNUSED_PARAMETER") containerColor: Long,
    @Suppress("UNUSED_PARAMETER") contentColor: Long,
    @Suppress("UNUSED_PARAMETER") contentWindowInsets: Any?,
    content: ComposableLambda,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") default: Int,
) = composer.compose {
    androidx.compose.material3.Scaffold(
        modifier = modifier ?: Modifier,
        snackbarHost = { snackbarHost?.invoke(currentComposer, 0) },
        content = { padding: PaddingValues -> content.invoke(padding, currentComposer, 0) },
    )
}

/** Reruns [PageSection] (kind 19, the only one built) for the editor [arg]. */
class RestartBlock(private val changed: Int, private val kind: Int, private val arg: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        PageSection(arg as TagEditorViewModel, composer, ComposerUtils.updateChangedFlags(changed or 1))
}

/** Reruns [InputDialog] (kind 11, the only one built). */
class FlagRestartBlock(
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) =
        InputDialog(first as TagEditorViewModel, second as () -> Unit, flag, composer, ComposerUtils.updateChangedFlags(changed or 1))
}

/** Reruns the tag editor's three-argument composables: kind 5 [ActionItem], kind 4 [ObserveEffects]. */
class ArgsRestartBlock(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        val flags = ComposerUtils.updateChangedFlags(changed or 1)
        if (kind == 5) {
            ActionItem(first as NamedItem, second as TagEditorViewModel, third as () -> Unit, composer, flags)
        } else {
            ObserveEffects(first as ComposeDispatcher, second as SnackbarHostState, third as TagEditorViewModel, composer, flags)
        }
    }
}

/**
 * The tag editor sheet's state, for a caller that holds its composer: a standard material3 sheet
 * that starts [initialValue] (hidden) and can be hidden again, which the editor's effects show
 * and hide.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun createSheetState(
    initialValue: SheetValue,
    confirmValueChange: ((SheetValue) -> Boolean)?,
    @Suppress("UNUSED_PARAMETER") skipPartiallyExpanded: Boolean,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") default: Int,
): SheetState {
    var state: SheetState? = null
    composer.compose {
        state = rememberStandardBottomSheetState(initialValue, confirmValueChange ?: { true }, skipHiddenState = false)
    }
    return state!!
}

/**
 * A bottom sheet over [content], for a caller that holds its composer: [sheetContent] slides up
 * from the bottom as [sheetState] says (no peek height); the other arguments keep their defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun BottomSheetHost(
    sheetContent: ComposableLambda,
    modifier: Modifier?,
    sheetState: SheetState,
    sheetGesturesEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") sheetShape: Any?,
    @Suppress("UNUSED_PARAMETER") sheetElevation: Int,
    sheetBackgroundColor: Color,
    @Suppress("UNUSED_PARAMETER") sheetContentColor: Long,
    @Suppress("UNUSED_PARAMETER") scrimColor: Long,
    content: ComposableLambda,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") default: Int,
) = composer.compose {
    BottomSheetScaffold(
        sheetContent = { sheetContent.invoke(this, currentComposer, 0) },
        modifier = modifier ?: Modifier,
        scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState),
        sheetPeekHeight = 0.dp,
        sheetContainerColor = sheetBackgroundColor,
        sheetSwipeEnabled = sheetGesturesEnabled,
    ) { content.invoke(currentComposer, 0) }
}

/**
 * The tag editor sheet's content (kind 7, the only one built): the editor page, whose dismiss
 * hides the sheet and closes the editor (CameraActionTask kind 4).
 */
class TagEditorSheetContent(
    private val kind: Int,
    private val viewModel: TagCorrectionViewModel,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val tagEditor: TagEditorViewModel,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        val dismiss = CameraActionTask(scope, sheetState, tagEditor, 4)
        PageDialog(viewModel, { dismiss.invoke() }, composer, 0)
    }
}
