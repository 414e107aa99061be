package app.gallery.tagcorrection

import app.model.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlin.Unit

// Publishes the loading state to the tag correction state flow.
public class DataRefreshLambda(
  private val viewModel: TagCorrectionViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope): Unit {
    // Only publishes LOADING; nothing here moves the state on afterwards.
    viewModel.tagCorrectionState.emit(LoadingState.LOADING)
    return Unit
  }
}
