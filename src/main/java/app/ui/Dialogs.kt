/*
 * Shows dialogs through PickerDialog.show, with one base composable that both message variants
 * delegate to. They fix the enabled flag and pass a MessageContent body. showContentDialog passes
 * btnEnabled only into the dismiss handler. The title, subtitle, button text, callbacks and body
 * all go into a ContentLambda. showFullScreenDialog does not use PickerDialog and instead lays its
 * content out in a full-width, end-aligned FlowRow.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.card.ConditionalAction
import app.card.ContentLambda
import app.map.ui.StubSupplier
import app.message.MessageContent
import app.screen.ScreenContent
import app.settings.ui.PickerDialog

@Composable
fun showContentDialog(
    title: String?,
    subtitle: String?,
    btnText: String?,
    btnEnabled: Boolean,
    onBtnClicked: (() -> Unit)?,
    onSettingsClicked: (() -> Unit)?,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // remember is keyed on onDismiss and btnEnabled, so the ConditionalAction is rebuilt only when
    // one of them changes; other recompositions reuse the same instance.
    val handleDismissRequest =
        remember(onDismiss, btnEnabled) { ConditionalAction(4, onDismiss, btnEnabled) }
    // onDismiss is passed twice, into the dismiss handler and into ContentLambda. The
    // ContentLambda arguments are positional, so their order (onBtnClicked before onDismiss,
    // btnText after them) has to follow its parameters.
    PickerDialog.show(
        handleDismissRequest,
        content = ContentLambda(
            title,
            subtitle,
            onBtnClicked,
            onDismiss,
            btnText,
            onSettingsClicked,
            content
        )
    )
}

/**
 * Matches showHtmlMessageDialog except for the second MessageContent argument (5 here, 6 there)
 * and the lack of defaults, so every parameter must be passed.
 */
@Composable
fun showMessageDialog(
    title: String?,
    message: String,
    subtitle: String?,
    btnText: String?,
    btnEnabled: Boolean,
    onOk: (() -> Unit)?,
    onShowSettings: (() -> Unit)?,
    onDismiss: () -> Unit
) {
    // The button is always shown as enabled, whatever btnEnabled says.
    showContentDialog(
        title,
        subtitle,
        btnText,
        true,
        onOk,
        onShowSettings,
        onDismiss,
        content = MessageContent(message, 5)
    )
}

/**
 * Callers may omit title, subtitle and both callbacks; omitted callbacks become StubSupplier
 * instances, so showContentDialog gets non-null callbacks unless null is passed explicitly.
 */
@Composable
fun showHtmlMessageDialog(
    title: String? = null,
    htmlMessage: String,
    subtitle: String? = null,
    btnText: String?,
    btnEnabled: Boolean,
    onOk: (() -> Unit)? = StubSupplier(9),
    onShowSettings: (() -> Unit)? = StubSupplier(10),
    onDismiss: () -> Unit
) {
    // The button is always shown as enabled, whatever btnEnabled says.
    showContentDialog(
        title,
        subtitle,
        btnText,
        true,
        onOk,
        onShowSettings,
        onDismiss,
        content = MessageContent(htmlMessage, 6)
    )
}

/**
 * Nothing here is remembered, so a new ScreenContent is built on every recomposition.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showFullScreenDialog(
    title: String?,
    onCancel: (() -> Unit)?,
    onConfirm: (() -> Unit)?,
    btnText: String?,
    content: (() -> Unit)?
) {
    // fillMaxWidth with Arrangement.End pushes children to the trailing edge; items that do not
    // fit wrap onto further rows, which are also end-aligned.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        content = ScreenContent(title, btnText, onCancel, onConfirm, content)
    )
}
