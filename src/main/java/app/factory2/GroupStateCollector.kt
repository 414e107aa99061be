/*
 * Updates the list view model's state by copying it and replacing it, so each update leaves the
 * other fields as they were. ObserveAccountLambda feeds it connectivity transitions with kind 0,
 * and ObserveGroupListLambda feeds it group-list states with kind 1. Values are cast without a
 * check, so a kind paired with the wrong flow throws ClassCastException.
 */
package app.factory2

import app.maps.repository.NullableGroupListState
import connectivity.StateTransition
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the groups list screen.
 * Kind 0 turns connectivity transitions into the offline banner message;
 * any other kind hides the loading overlay and applies a loaded group list.
 */
class GroupStateCollector(
  private val controller: MyGroupsController,
  private val kind: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (kind) {
      0 -> {
        val transition = value as StateTransition
        val state = transition.currentState
        val provider = controller.groupListViewModel.stringProvider
        // Ordinals 1 and 2 pick string resources, and any other ordinal clears the banner to an
        // empty string.
        val message = when (state.ordinal) {
          1 -> provider.getString(2131953423)
          2 -> provider.getString(2131953420)
          else -> ""
        }
        val vmState = controller.groupListViewModel.state
        val current = vmState.value
        // Skips building a copy when the banner already shows this message.
        if (message != current.offlineStatusBannerMessage) {
          vmState.value = current.copy(offlineStatusBannerMessage = message)
        }
      }
      else -> {
        // Throws if the collecting coroutine is cancelled, before the overlay is touched.
        coroutineContext.ensureActive()
        val data = value as NullableGroupListState
        controller.baseLoadingOverlayHelper.hideLoading()
        // A null list still hides the overlay but leaves listGroup unchanged.
        data.groups?.let {
          val vmState = controller.groupListViewModel.state
          vmState.value = vmState.value.copy(listGroup = it)
        }
      }
    }
  }
}
