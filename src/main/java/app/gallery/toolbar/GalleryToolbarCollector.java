package app.gallery.toolbar;

import android.graphics.drawable.Drawable;

import app.applink.prefs.PreferenceService;
import app.gallery5.GalleryFragment2;
import app.model.HdPackagesDataModel;
import c9.D_2;
import c9.P_2;
import app.account.AccountState;
import common.Utils;
import factories.StorageSubscription;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import dalritor.applink.gallery.databinding.GalleryToolbarBinding;

/**
 * Collector whose kind fixes the expected value type: 0 and 4 take Boolean, 1 HdPackagesDataModel,
 * 2 and default AccountState, 3 StorageSubscription. Any other type throws ClassCastException at
 * the cast.
 */
public final class GalleryToolbarCollector implements f9.j_2 {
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
                D_2.g(continuation.getContext());
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Utils.logBoolean("GalleryToolbarController galleryToolbarHighlightStream ", booleanValue, controller.logger);
                if (booleanValue) {
                    D_2.p(controller.galleryFragment.viewLifecycleScope(), null, null, new ToolbarInitializer(controller, null), 3);
                }
                // Written false on every emission, whether or not the highlight was launched.
                PreferenceService preferenceService = controller.preferenceService;
                Utils.putBoolean(preferenceService.prefs, "prefs", "PREF_USER_ENABLE_GALLERY_TOOLBAR_HIGHLIGHT", false);
                return Unit.INSTANCE;
            case 1:
                D_2.g(continuation.getContext());
                HdPackagesDataModel hdPackagesDataModel = (HdPackagesDataModel) obj;
                j9.e_2 dispatcher = P_2.a;
                Object result = D_2.u(h9.n_2.a, new ToolbarBindingRefresher(controller, hdPackagesDataModel, null), continuation);
                // When D_2.u returns the suspension marker it must be passed back unchanged so the
                // caller can resume later. Only a completed call becomes Unit.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            case 2:
                D_2.g(continuation.getContext());
                AccountState accountState = (AccountState) obj;
                j9.e_2 dispatcher2 = P_2.a;
                Object result2 = D_2.u(h9.n_2.a, new ToolbarStateUpdater(controller, accountState, null), continuation);
                return result2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
            case 3:
                D_2.g(continuation.getContext());
                StorageSubscription storageSubscription = (StorageSubscription) obj;
                j9.e_2 dispatcher3 = P_2.a;
                Object result3 = D_2.u(h9.n_2.a, new ToolbarEventHandler(controller, storageSubscription, null), continuation);
                return result3 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result3 : Unit.INSTANCE;
            case 4:
                D_2.g(continuation.getContext());
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                PreferenceService preferenceService2 = controller.preferenceService;
                // The stored preference is the inverse of the emitted flag, e.g. true stores
                // false.
                Utils.putBoolean(preferenceService2.prefs, "prefs", "PREF_GALLERY_STATUS_FILTERS", !booleanValue2);
                // color resource ids for the two filter states
                int i = booleanValue2 ? 2131099800 : 2131099804;
                GalleryFragment2 fragment = controller.galleryFragment;
                final int color = fragment.requireContext().getColor(i);
                final GalleryToolbarBinding binding = fragment.getToolbarBinding();
                // With no binding the colors are skipped, but the preference is still written and
                // refresh() still runs.
                if (binding != null) {
                    binding.galleryToolbarHdleft.setTextColor(color);
                    binding.galleryToolbarFavleft.setTextColor(color);
                    // Index 0 is the left compound drawable. It may be absent, so it is tinted
                    // only when present.
                    Drawable drawable = binding.galleryToolbarHdleft.getCompoundDrawables()[0];
                    if (drawable != null) {
                        drawable.setTint(color);
                    }
                    Drawable drawable2 = binding.galleryToolbarFavleft.getCompoundDrawables()[0];
                    if (drawable2 != null) {
                        drawable2.setTint(color);
                    }
                }
                controller.refresh();
                return Unit.INSTANCE;
            default:
                D_2.g(continuation.getContext());
                // The emitted AccountState is only type-checked, not passed on. Every emission
                // reruns the visibility update.
                AccountState accountState2 = (AccountState) obj;
                j9.e_2 dispatcher4 = P_2.a;
                Object result4 = D_2.u(h9.n_2.a, new ToolbarVisibilityUpdater(controller, null), continuation);
                return result4 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result4 : Unit.INSTANCE;
        }
    }
}
