package app.pagerender;

import androidx.lifecycle.MutableLiveData;

/**
 * Declares no fields or methods beyond its no-argument constructor.
 */
public final class PdfViewModel extends androidx.lifecycle.j0_2 {

    public PdfViewModel() {
        new MutableLiveData<>();
    }
}
