package dalritor.applink.zalsatix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.evvaria.ShowUiState
import app.zalsatix.LoadState
import app.zalsatix.ZalsatixPresenter
import contact.ContactState

/**
 * The detection analytics screen: the presenter's detection model as a chart, in the chosen time
 * format; nothing is drawn while a fetch runs.
 */
@Composable
fun ZalsatixScreen(presenter: ZalsatixPresenter) {
    val loading = presenter.loadingState.collectAsState()
    val model = presenter.zalsatixModelState.collectAsState()
    val timeFormat = presenter.preferenceFlow.collectAsState()
    ShowUiState(ContactState(isLoading = loading.value == LoadState.LOADING, data = model.value), timeFormat.value)
}
