package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** lifecycle's scope accessors under the name that the merged code calls them by: j is ViewModel.viewModelScope. */
public final class d0_2 {

    private d0_2() {
    }

    public static CoroutineScope j(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
