/*
 * Reacts to values emitted by flows for one GalleryToolbarController, with kind deciding how each
 * value is read. Every branch first checks that the collecting coroutine is still active, so a
 * cancelled collection throws before it touches preferences or views. Four kinds run a step object
 * on the main dispatcher through withContext and wait until it finishes. Kind 0 launches its step
 * in the fragment's view lifecycle scope without waiting. Kind 4 writes a preference, recolors the
 * toolbar inline, then calls controller.refresh().
 */
package app.gallery.toolbar;

import android.graphics.drawable.Drawable;

import app.applink.prefs.PreferenceService;
import app.gallery5.GalleryFragment2;
import app.model.HdPackagesDataModel;
import coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;
import app.account.AccountState;
import factories.StorageSubscription;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import dalritor.applink.gallery.databinding.GalleryToolbarBinding;

public final class GalleryToolbarCollector implements FlowCollector {
    /**
     * Kind 0 expects a Boolean, 1 an HdPackagesDataModel, 2 an AccountState, 3 a
     * StorageSubscription and 4 a Boolean. Any other value casts the emission to AccountState but
     * does not pass it to the step it runs.
     */
    public final int kind;
    public final GalleryToolbarController controller;

    public GalleryToolbarCollector(GalleryToolbarController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        GalleryToolbarController controller = this.controller;
        switch (this.kind) {
            case 0:
                // ensureActive throws CancellationException if the collecting job has been
                // cancelled.
                JobKt.ensureActive(continuation.getContext());
                boolean booleanValue = ((Boolean) obj).booleanValue();
                controller.getLogger().debug("GalleryToolbarController galleryToolbarHighlightStream " + booleanValue);
                if (booleanValue) {
                    // launch returns at once, so emit finishes before the initializer step
                    // completes, and that step can outlive this emission.
                    BuildersKt.launch$default(controller.getGalleryFragment().viewLifecycleScope(), null, null, (scope, cont) -> new ToolbarInitializer(controller).execute(cont), 3, null);
                }
                PreferenceService preferenceService = controller.getPreferenceService();
                // The highlight preference is set to false after every emission, whether the value
                // was true or false. apply() writes it asynchronously.
                preferenceService.getPrefs().edit().putBoolean("PREF_USER_ENABLE_GALLERY_TOOLBAR_HIGHLIGHT", false).apply();
                return Unit.INSTANCE;
            case 1:
                JobKt.ensureActive(continuation.getContext());
                HdPackagesDataModel hdPackagesDataModel = (HdPackagesDataModel) obj;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // withContext suspends the collector until the step finishes on the main
                // dispatcher, so the next emitted value is not handled before this one completes.
                Object result = kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> new ToolbarBindingRefresher(controller, hdPackagesDataModel).execute(cont), continuation);
                // When withContext returns the suspension marker it must be passed back unchanged so the
                // caller can resume later. Only a completed call becomes Unit.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 2:
                JobKt.ensureActive(continuation.getContext());
                AccountState accountState = (AccountState) obj;
                CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                Object result2 = kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> new ToolbarStateUpdater(controller, accountState).execute(cont), continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
            case 3:
                JobKt.ensureActive(continuation.getContext());
                StorageSubscription storageSubscription = (StorageSubscription) obj;
                CoroutineDispatcher dispatcher3 = Dispatchers.getDefault();
                Object result3 = kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> new ToolbarEventHandler(controller, storageSubscription).execute(cont), continuation);
                return result3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result3 : Unit.INSTANCE;
            case 4:
                JobKt.ensureActive(continuation.getContext());
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                PreferenceService preferenceService2 = controller.getPreferenceService();
                // The inverse of the value is stored: true writes false, and false writes true.
                preferenceService2.getPrefs().edit().putBoolean("PREF_GALLERY_STATUS_FILTERS", !booleanValue2).apply();
                // color resource ids for the two filter states
                int i = booleanValue2 ? 2131099800 : 2131099804;
                GalleryFragment2 fragment = controller.getGalleryFragment();
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context at this point.
                final int color = fragment.requireContext().getColor(i);
                final GalleryToolbarBinding binding = fragment.getToolbarBinding();
                // A null binding skips the recoloring, but the preference write above and the
                // refresh below still happen.
                if (binding != null) {
                    binding.galleryToolbarHdleft.setTextColor(color);
                    binding.galleryToolbarFavleft.setTextColor(color);
                    // Index 0 is the left compound drawable. It is null when none is set, hence
                    // the checks before tinting.
                    Drawable drawable = binding.galleryToolbarHdleft.getCompoundDrawables()[0];
                    if (drawable != null) {
                        drawable.setTint(color);
                    }
                    Drawable drawable2 = binding.galleryToolbarFavleft.getCompoundDrawables()[0];
                    if (drawable2 != null) {
                        drawable2.setTint(color);
                    }
                }
                // Runs whether or not the binding existed, after the preference and colors are
                // updated.
                controller.refresh();
                return Unit.INSTANCE;
            default:
                JobKt.ensureActive(continuation.getContext());
                AccountState accountState2 = (AccountState) obj;
                CoroutineDispatcher dispatcher4 = Dispatchers.getDefault();
                // This step receives only the controller, unlike the other withContext steps,
                // which also get the emitted value.
                Object result4 = kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> new ToolbarVisibilityUpdater(controller).execute(cont), continuation);
                return result4 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result4 : Unit.INSTANCE;
        }
    }
}
