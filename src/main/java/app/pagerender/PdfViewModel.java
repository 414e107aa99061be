package app.pagerender;

import androidx.lifecycle.MutableLiveData;

/**
 * A ViewModel with no fields or methods of its own.
 */
public final class PdfViewModel extends androidx.lifecycle.ViewModel {

    public PdfViewModel() {
        new MutableLiveData<>();
    }
}
