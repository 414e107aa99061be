package app.cameralist

import dalritor.applink.R
import filter.modal.FilterCategory
import filter.modal.Section
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

/**
 * Specific lambda expression for loading camera models asynchronously.
 */
internal suspend fun CoroutineScope.loadCameraModelsLambda(viewModel: CameraListFilterModalHelper) {
    val list = mutableListOf<Section<*>>()
    // Awaited at once, so the load runs in sequence with this coroutine.
    val deferred = async {
        viewModel.loadItems(viewModel.items)
    }
    val result = deferred.await()
    list.add(
        Section(
            FilterCategory.MODELS,
            viewModel.stringProvider.getString2(R.string.labels_models),
            result
        )
    )
    // Replaces all sections with the single models section; copy keeps the other fields.
    viewModel.filtersState.value = viewModel.filtersState.value.copy(sections = list)
}

/** The same load as a coroutine block, in the form the filter sheet's merged composable launches it. */
internal class LoadCameraModelsLambda(
    private val viewModel: CameraListFilterModalHelper,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadCameraModelsLambda(viewModel)
}
