package app.camera.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.gallery.tagcorrection.TagCorrectionViewModel

/** The tag editor's sheet host around [content], called from a composable. */
@Composable
fun ModalSheetHost(viewModel: TagCorrectionViewModel, content: @Composable () -> Unit) =
    ModalSheetHost(viewModel, rememberComposableLambda(-1797721865, true, content), currentComposer, 0)
