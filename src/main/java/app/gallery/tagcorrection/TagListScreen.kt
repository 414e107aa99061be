package app.gallery.tagcorrection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.compose.layout.compose
import app.gallery2.DispatchLambda
import filter.modal.UpdateCustomTag

/**
 * The custom tag editor's page, the content of its sheet's scaffold: a bar that closes the editor
 * ([onDismiss], edits dropped) or saves the edited tags (only with unsaved changes), the tags as
 * editable rows with the new tag field below them (DispatchLambda's tag list over [tagsState]),
 * and each message of the editor as a snackbar on [snackbarHostState].
 */
class TagListScreen(
    private val snackbarHostState: SnackbarHostState,
    private val editor: TagEditorViewModel,
    private val tagsState: State<*>,
    private val tagEditor: TagEditorViewModel,
    private val viewModel: TagCorrectionViewModel,
    private val onDismiss: () -> Unit,
    private val hasUnsavedState: State<*>,
    private val messageState: State<*>,
) : (PaddingValues, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.fillMaxSize().padding(padding)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onDismiss) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cancel))
                }
                Text(stringResource(R.string.custom_tags), Modifier.weight(1f))
                TextButton(
                    onClick = { viewModel.setHandler(UpdateCustomTag(tagEditor.tagsFlowState.value)) },
                    enabled = hasUnsavedState.value == true,
                ) { Text(stringResource(R.string.save)) }
            }
            // The list's rows and its new tag field (DispatchLambda's last kind).
            LazyColumn(
                Modifier.fillMaxWidth().weight(1f),
                content = DispatchLambda(tagsState, viewModel, tagEditor, 7) as LazyListScope.() -> Unit,
            )
        }
        val message = messageState.value
        LaunchedEffect(message) { SnackBarShowEffect(message, editor, snackbarHostState, null).invoke(this) }
    }
}
