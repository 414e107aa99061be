package app.gallery5;

import android.content.Context;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;
import dalritor.applink.gallery.databinding.GalleryToolbarBinding;
import app.model.PhotoId;
import gallery.GalleryData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A gallery tab (the owned photos or the photos of shared cameras), as its grid, toolbar, content
 * helper and photo viewer reach it. The last two members are the Fragment's own.
 */
public interface GalleryFragment2 {

    String getName();

    RecyclerView getRecyclerView();

    LifecycleCoroutineScope viewLifecycleScope();

    /** The same scope, under the name the photo viewer's resume uses. */
    default LifecycleCoroutineScope viewScope() {
        return viewLifecycleScope();
    }

    /** Shows or hides the photo grid. */
    void setRecyclerViewVisible(boolean visible);

    /** Null where the tab has no gallery toolbar. */
    @Nullable
    GalleryToolbarBinding getToolbarBinding();

    /** What the photo viewer opened from this tab may offer. */
    PhotoViewerConfig getPhotoViewerConfig();

    /** The same, under the name the viewer's page listener calls. */
    default PhotoViewerConfig photoViewerConfig() {
        return getPhotoViewerConfig();
    }

    /** Brings the grid to the photo that the viewer now shows. */
    void selectPhoto(PhotoId photoId);

    /** The tab's photo list, as the photo viewer pages through it. */
    StateFlow<GalleryData> getGalleryState();

    void runOnViewCreated(Function0<Unit> action);

    void runOnViewStarted(Function0<Unit> action);

    void runWhenReady(Function0<Unit> action);

    /** Keeps an action that takes the tab's HD-status error flag (a Boolean). */
    void registerAction(Function1<Object, Unit> action);

    /** Shows the empty-state title and message that fit this state. */
    void renderState(EmptyStateType state);

    void hideEmptyState();

    /** The error card's stub, or the card once inflated; null without a view. */
    @Nullable
    View getErrorView();

    Context requireContext();

    View requireView();

    /** Reloads the tab's photos (the photo viewer's delete, favourite and HD results call it). */
    void refresh();

    /** The tab's view state, as the photo viewer's camera row reads whether the viewer shows. */
    default GalleryFragment2 getViewState() {
        return this;
    }

    /** The photo viewer shows over the tab while its pager (the viewer include's view pager) is visible. */
    default boolean isPhotoViewerVisible() {
        View pager = requireView().getRootView().findViewById(2131363051);
        return pager != null && pager.getVisibility() == View.VISIBLE;
    }

    /** The tab itself, under the name the photo viewer's results reach its reload by. */
    default GalleryFragment2 getGalleryViewModel() {
        return this;
    }

    boolean isDetached();
}
