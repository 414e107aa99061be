/*
 * Builds the tag-correction screens by driving a Composer by hand. Each function opens a restart
 * group, fills a dirty bit mask telling which arguments changed, may skip its body when none did,
 * and on exit registers a restart block that reruns it with the same arguments. PageDialog lays
 * out a Scaffold fed by state collected from the TagEditorViewModel and its activity, and calls
 * PageSection to show the dialog controller's events. ModalSheetHost puts content under a bottom
 * sheet whose visibility follows the editor's dialog flag. Callbacks and effects are cached with
 * rememberedValue and rebuilt only when the values they capture change.
 */
@file:JvmName("PageDialogKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera.ui

import app.card.ComposeDispatcher
import app.gallery.tagcorrection.DialogControllerReference
import app.gallery.tagcorrection.DialogRestartBlock
import app.gallery.tagcorrection.HiddenSheetEffect
import app.gallery.tagcorrection.RenameTagCoroutine
import app.gallery.tagcorrection.SheetVisibilityEffect
import app.gallery.tagcorrection.SnackBarShowEffect
import app.gallery.tagcorrection.TagCorrectionViewModel
import app.gallery.tagcorrection.TagEditorViewModel
import app.gallery.tagcorrection.TagListScreen
import app.gallery.tagcorrection.TagStateAction
import app.gallery.tagcorrection.TagValidationResult
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import app.keyevent.SheetEffects
import androidx.compose.runtime.State
import app.keyevent.collectState
import app.keyevent.createCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import ui.model.NamedItem
import app.sections.compose.SlotContent
import androidx.compose.material3.SheetValue
import app.sheet.StateSetterBlock
import androidx.compose.material3.SnackbarHostState
import app.theme.ColorPalette
import app.ui.Dialogs
import app.ui.lambdas.DialogEventData
import app.camera.ui.TagEditorSheetContent
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.wrappers.ComposableLambdas.rememberComposableLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Shows the dialog controller's current event as an HTML message dialog; when the collected event
 * is null nothing is drawn. The back handler is a DialogControllerReference on the controller,
 * cached until the controller instance changes.
 */
fun PageSection(tagEditor: TagEditorViewModel, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(2083243733)
    // Bits 1-3 of changed carry the caller's knowledge of tagEditor; when they are 0 the instance
    // is compared here and the slot becomes 4 (changed) or 2 (same). Example: changed = 0 with the
    // same editor gives dirty = 2.
    val dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(tagEditor)) 4 else 2) or changed else changed
    // Skips only when the slot reads 2 and bit 0 is clear, so a caller that sets bit 0 forces the
    // body to run even with an unchanged editor.
    if ((dirty and 3) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val state = tagEditor.dialogController

        val value = collectState(state.dialogEvents, composerImpl, 0).value as DialogEventData?

        if (value != null) {
            composerImpl.startReplaceGroup(5004770)
            val stateChanged = composerImpl.changedInstance(state)
            var onBack = composerImpl.rememberedValue()
            // Composer.Companion.Empty marks a slot never written, so the first composition always
            // builds the value; afterwards it is rebuilt only when the checked key changed.
            if (stateChanged || onBack === Composer.Companion.Empty) {
                onBack = DialogControllerReference(state, 1)
                composerImpl.updateRememberedValue(onBack)
            }
            composerImpl.endReplaceGroup()

            Dialogs.showHtmlMessageDialog(
                value.title,
                value.content,
                value.negativeButtonLabel,
                value.positiveButtonLabel,
                false,
                value.onNegativeButtonClick,
                value.onPositiveButtonClick,
                onBack as () -> Unit,
                composerImpl, 0, 16)
        }
    }
    // endRestartGroup may return null; when it returns a scope, the block given to it reruns this
    // function with the original tagEditor and changed value.
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(RestartBlock(changed, 19, tagEditor))
    }
}

/**
 * Renders one editable tag row: a text field seeded from item.name that shows this item's
 * validation result and forwards clicks to onClick, while a rename coroutine is handed to
 * SheetEffects with the current text.
 */
fun ActionItem(item: NamedItem, tagEditor: TagEditorViewModel, onClick: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1576742022)
    var dirty = changed
    if ((changed and 6) == 0) {
        // When bit 8 of changed is set, item is compared by identity with changedInstance;
        // otherwise by equality with changed.
        dirty = (if (if ((changed and 8) == 0) composerImpl.changed(item) else composerImpl.changedInstance(item)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(tagEditor)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
    }
    // 0x93 tests bit 0 plus the lowest bit of each 3-bit argument slot; the result must be 146
    // (0x92), meaning each argument carries the same marker (2, 16, 128) and bit 0 is clear.
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val name = item.name

        composerImpl.startReplaceGroup(5004770)
        val nameChanged = composerImpl.changed(name)
        var rememberedName = composerImpl.rememberedValue()
        if (nameChanged || rememberedName === Composer.Companion.Empty) {
            // The editable name is keyed on item.name, so a new name from upstream replaces the
            // state object and drops any local edits in favour of the fresh value.
            rememberedName = mutableStateOf(item.name)
            composerImpl.updateRememberedValue(rememberedName)
        }
        val nameState = rememberedName as MutableState<String>
        composerImpl.endReplaceGroup()

        // validationResults is read as a map keyed by item id; with no entry for this id
        // validation is null, which counts as no error and gives empty supporting text.
        val validation = (collectState(tagEditor.validationResults, composerImpl, 0).value as Map<*, *>)[item.id] as TagValidationResult?

        val value = nameState.value
        composerImpl.startReplaceGroup(-1746271574)
        val stateChanged = composerImpl.changed(nameState)
        // Rebuilt when item changed (slot value 4, or an identity check when bit 8 is set), when
        // the name state object is replaced, or when tagEditor changes, so the coroutine never
        // captures a stale item or state.
        val effectChanged = ((dirty and 0xe) == 4 || (dirty and 8) != 0 && composerImpl.changedInstance(item)) or
            stateChanged or composerImpl.changedInstance(tagEditor)
        var renameEffect = composerImpl.rememberedValue()
        if (effectChanged || renameEffect === Composer.Companion.Empty) {
            renameEffect = RenameTagCoroutine(item, tagEditor, nameState, null)
            composerImpl.updateRememberedValue(renameEffect)
        }
        composerImpl.endReplaceGroup()
        SheetEffects(value, renameEffect as suspend (Any) -> Unit, composerImpl)

        val text = nameState.value

        fun hasError(): Boolean {
            return validation?.isValid == false
        }

        val isError = hasError()
        val supportingText = validation?.errorMessage ?: ""
        val leadingIcon = loadPainterResource(2131231419, composerImpl, 0)

        composerImpl.startReplaceGroup(5004770)
        val setterChanged = composerImpl.changed(nameState)
        var onValueChange = composerImpl.rememberedValue()
        if (setterChanged || onValueChange === Composer.Companion.Empty) {
            // Cached per nameState, so the new state object created after a name change also gets
            // a new setter.
            onValueChange = StateSetterBlock(nameState, 22)
            composerImpl.updateRememberedValue(onValueChange)
        }
        composerImpl.endReplaceGroup()

        // (dirty shr 6) and 0xe moves onClick's slot from bits 7-9 down to bits 1-3, the first
        // slot of TextField's second flag word, where onClick is passed; for example 128 (same)
        // becomes 2.
        TextField(null, text, onValueChange as (String) -> Unit, null, null, isError, true,
            supportingText, leadingIcon, null, onClick, null, composerImpl, 135790592,
            (dirty shr 6) and 0xe, 2585)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The restart block reruns the row with the original item, tagEditor, onClick and changed.
        restartScope.updateScope(ArgsRestartBlock(item, tagEditor, onClick, changed, 5))
    }
}

/**
 * Top-level tag correction screen: takes the editor from viewModel.userCustomTagHelper, collects
 * its tag list and unsaved-changes flag plus the activity's tag flow, and passes them with
 * onDismiss into the Scaffold body; PageSection is called first so controller events get shown.
 */
fun PageDialog(viewModel: TagCorrectionViewModel, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(219491719)
    val dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed else changed
    val dirtyWithDismiss = if ((changed and 0x30) == 0) dirty or (if (composerImpl.changedInstance(onDismiss)) 32 else 16) else dirty
    // Same skip test as ActionItem's 0x93, for two slots: 18 is 2 for viewModel plus 16 for
    // onDismiss.
    if ((dirtyWithDismiss and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val tagEditor: TagEditorViewModel = viewModel.userCustomTagHelper

        val nameState = collectState(tagEditor.tagsFlowState, composerImpl, 0)

        val valueState = collectState(tagEditor.hasUnsavedChangesState, composerImpl, 0)

        PageSection(tagEditor, composerImpl, 0)

        composerImpl.startReplaceGroup(1849434622)
        var rememberedEditor = composerImpl.rememberedValue()
        // The SnackbarHostState has no key, so one instance lives as long as this call site and is
        // shared by the Scaffold slot and the body.
        if (rememberedEditor === Composer.Companion.Empty) {
            rememberedEditor = SnackbarHostState()
            composerImpl.updateRememberedValue(rememberedEditor)
        }
        val editorState = rememberedEditor as SnackbarHostState
        composerImpl.endReplaceGroup()

        val activity = tagEditor.activity

        val tagsState = collectState(activity.tagsFlow, composerImpl, 0)

        // Both slot lambdas use fixed keys; the slot captures the snackbar host and tag state, the
        // body captures the collected states, editor, view model and onDismiss.
        Scaffold(null, null, null,
            rememberComposableLambda(724261121, SlotContent(editorState, tagsState, 3), composerImpl),
            null, 0, 0L, 0L, null,
            rememberComposableLambda(1680063640,
                TagListScreen(editorState, activity, nameState, tagEditor, viewModel, onDismiss, valueState, tagsState),
                composerImpl),
            composerImpl, 805309440, 503)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(DialogRestartBlock(viewModel, onDismiss, changed, 0))
    }
}

/**
 * Hosts content under a bottom sheet whose sheet body is TagEditorSheetContent; the editor's
 * dialog flag and the sheet state are tied together by two effects, one paired with the sheet's
 * current value and one with the visible flag.
 */
fun ModalSheetHost(viewModel: TagCorrectionViewModel, content: ComposableLambda, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1797721865)
    val dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(viewModel)) 4 else 2) or changed else changed
    val dirtyWithContent = if ((changed and 0x30) == 0) dirty or (if (composerImpl.changedInstance(content)) 32 else 16) else dirty
    if ((dirtyWithContent and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val tagEditor = viewModel.userCustomTagHelper

        // Despite the variable name, this holds the editor's dialog visibility flag, read below as
        // a Boolean.
        val tagsState = collectState(tagEditor.dialogVisibleState, composerImpl, 0)

        var rememberedScope = composerImpl.rememberedValue()
        if (rememberedScope === Composer.Companion.Empty) {
            // The coroutine scope is created once with no key and reused across recompositions; it
            // is handed to TagEditorSheetContent.
            rememberedScope = createCoroutineScope(EmptyCoroutineContext, composerImpl)
            composerImpl.updateRememberedValue(rememberedScope)
        }
        val scope = rememberedScope as CoroutineScope

        val groupHandler = createSheetState(SheetValue.Hidden, null, true, composerImpl, 3078, 6)

        val value = groupHandler.currentValue
        composerImpl.startReplaceGroup(-1746271574)
        // Rebuilt when the sheet state, the visibility state object or the editor changes;
        // SheetEffects gets it paired with the sheet's currentValue.
        val effectChanged = composerImpl.changedInstance(groupHandler) or composerImpl.changed(tagsState) or
            composerImpl.changedInstance(tagEditor)
        var effect = composerImpl.rememberedValue()
        if (effectChanged || effect === Composer.Companion.Empty) {
            effect = HiddenSheetEffect(groupHandler, tagEditor, tagsState, null)
            composerImpl.updateRememberedValue(effect)
        }
        composerImpl.endReplaceGroup()
        SheetEffects(value, effect as suspend (Any) -> Unit, composerImpl)

        val visible = tagsState.value as Boolean

        composerImpl.startReplaceGroup(-1633490746)
        val visibleChanged = composerImpl.changed(tagsState) or composerImpl.changedInstance(groupHandler)
        var visibleEffect = composerImpl.rememberedValue()
        if (visibleChanged || visibleEffect === Composer.Companion.Empty) {
            // Rebuilt when the visibility state object or the sheet state changes, and paired with
            // the current visible value.
            visibleEffect = SheetVisibilityEffect(groupHandler, tagsState, null)
            composerImpl.updateRememberedValue(visibleEffect)
        }
        composerImpl.endReplaceGroup()
        SheetEffects(visible, visibleEffect as suspend (Any) -> Unit, composerImpl)

        val color = ColorPalette.argbColor15
        BottomSheetHost(
            rememberComposableLambda(-1402082533, TagEditorSheetContent(7, viewModel, scope, groupHandler, tagEditor), composerImpl),
            null, groupHandler, false, null, 0, color, 0L, 0L, content, composerImpl,
            0x30206 or ((dirtyWithContent shl 24) and 0x70000000), 410)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(DialogRestartBlock(viewModel, content, changed, 1))
    }
}

/**
 * Free text field that keeps its own text, derives a validation result from it, shows title and
 * hint from string resources, and on action runs TagStateAction with the text; enabled and onDone
 * pass through to TextField.
 */
fun InputDialog(tagEditor: TagEditorViewModel, onDone: () -> Unit, enabled: Boolean, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1190544545)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changedInstance(tagEditor)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onDone)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(enabled)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(1849434622)
        var rememberedText = composerImpl.rememberedValue()
        if (rememberedText === Composer.Companion.Empty) {
            // Text starts empty and has no key, so it survives recomposition but is lost when this
            // call leaves the composition.
            rememberedText = mutableStateOf("")
            composerImpl.updateRememberedValue(rememberedText)
        }
        val text = rememberedText as MutableState<String>

        var rememberedState = restartReplaceGroup(composerImpl, false, 1849434622)
        if (rememberedState === Composer.Companion.Empty) {
            // derivedStateOf recomputes the result only when state read inside TagStateAction
            // changes, not on every recomposition.
            rememberedState = derivedStateOf(TagStateAction(tagEditor, text, 0))
            composerImpl.updateRememberedValue(rememberedState)
        }
        val textState = rememberedState as State<TagValidationResult>
        composerImpl.endReplaceGroup()

        val value = text.value

        val title = getAppComponent(composerImpl).getString(2131952730)
        val hint = getAppComponent(composerImpl).getString(2131952729)

        // Unlike ActionItem, a result is always present here, so the error flag follows isValid
        // directly.
        val isError = !textState.value.isValid

        fun getError(): String? {
            return textState.value.errorMessage
        }

        val supportingText = getError() ?: ""

        val icon = FilterIcons.icon

        composerImpl.startReplaceGroup(5004770)
        var onValueChange = composerImpl.rememberedValue()
        if (onValueChange === Composer.Companion.Empty) {
            onValueChange = StateSetterBlock(text, 23)
            composerImpl.updateRememberedValue(onValueChange)
        }
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(-1633490746)
        val editorChanged = composerImpl.changedInstance(tagEditor)
        var onAction = composerImpl.rememberedValue()
        if (editorChanged || onAction === Composer.Companion.Empty) {
            // The action callback is rebuilt when tagEditor changes, while the setter above is
            // built once because the text state object never changes.
            onAction = TagStateAction(tagEditor, text, 1)
            composerImpl.updateRememberedValue(onAction)
        }
        composerImpl.endReplaceGroup()

        // enabled sits in bits 7-9; shl 12 moves it to bits 19-21, TextField's seventh-argument
        // slot, which is enabled. dirty and 0x70 keeps onDone's bits 4-6 for the second slot of
        // the second word, where onDone is passed.
        TextField(null, value, onValueChange as (String) -> Unit, title, hint, isError, enabled, supportingText,
            null, icon, onAction as () -> Unit, onDone, composerImpl,
            ((dirty shl 12) and 0x380000) or 0x180, dirty and 0x70, 257)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope(FlagRestartBlock(tagEditor, onDone, enabled, changed, 11))
    }
}

/**
 * Runs SnackBarShowEffect, built from the dispatcher, editor and snackbar host, by handing it to
 * SheetEffects together with surface; it draws nothing itself.
 */
fun ObserveEffects(surface: ComposeDispatcher, bounds: SnackbarHostState, content: TagEditorViewModel, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(309378354)
    var dirty = changed
    if ((changed and 6) == 0) {
        // Bit 8 for surface and bit 0x200 for content switch their comparison to identity; bounds
        // is always compared by equality.
        dirty = (if (if ((changed and 8) == 0) composerImpl.changed(surface) else composerImpl.changedInstance(surface)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(bounds)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composerImpl.changed(content) else composerImpl.changedInstance(content)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(-1746271574)
        // Each argument counts as changed when its slot reads 4; for surface and content a set
        // identity bit triggers a fresh instance check. Example: dirty = 0x92 makes all three
        // terms false, so the cached effect is kept.
        val invalid = ((dirty and 0xe) == 4 || (dirty and 8) != 0 && composerImpl.changedInstance(surface)) or
            ((dirty and 0x70) == 32) or
            ((dirty and 0x380) == 256 || (dirty and 0x200) != 0 && composerImpl.changedInstance(content))
        var effect = composerImpl.rememberedValue()
        if (invalid || effect === Composer.Companion.Empty) {
            effect = SnackBarShowEffect(surface, content, bounds, null)
            composerImpl.updateRememberedValue(effect)
        }
        composerImpl.endReplaceGroup()

        SheetEffects(surface, effect as suspend (Any) -> Unit, composerImpl)
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The restart block reruns this function with the original surface, bounds, content and
        // changed.
        restartScope.updateScope(ArgsRestartBlock(surface, bounds, content, changed, 4))
    }
}
