/*
 * A Dagger factory that builds a CameraPermissionHandler for kind 0 and a PhotoViewerShareHelper
 * for any other kind, both from the same four injected sources. Each call to get creates a new
 * object. The two instance factories supply the activity and the fragment. The two providers
 * supply the string provider, plus either the permission controller or the video cache.
 */
package app.permission.camera;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.locale.StringProvider;
import app.photo.save.PhotoViewerShareHelper;
import app.storage.StorageHelpers;
import cache.VideoCache;

import dalritor.applink.scan.CameraPermissionFragment;

public final class PermissionFragmentProvider implements dagger.internal.Factory {

    public final int kind;
    public final dagger.internal.InstanceFactory bundleRef;
    /**
     * For kind 0 this value is cast to CameraPermissionFragment, and otherwise only to Fragment,
     * so the bound instance must be the narrower type whenever kind is 0.
     */
    public final dagger.internal.InstanceFactory fragmentRef;
    public final dagger.internal.Provider presenterSource;
    public final dagger.internal.Provider callbackSource;

    public PermissionFragmentProvider(dagger.internal.InstanceFactory bundleRef, dagger.internal.InstanceFactory fragmentRef,
                                      dagger.internal.Provider presenterSource, dagger.internal.Provider callbackSource, int kind) {
        this.kind = kind;
        this.bundleRef = bundleRef;
        this.fragmentRef = fragmentRef;
        this.presenterSource = presenterSource;
        this.callbackSource = callbackSource;
    }

    @Override
    public Object get() {
        Object callback;
        switch (kind) {
            case 0:
                callback = new CameraPermissionHandler(
                        (BaseActivity) bundleRef.get(),
                        (CameraPermissionFragment) fragmentRef.get(),
                        (StringProvider) presenterSource.get(),
                        (PermissionController) callbackSource.get()
                );
                break;

            default:
                // The StorageHelpers argument is built here with 16 rather than injected, so each
                // helper created by this branch gets its own instance.
                callback = new PhotoViewerShareHelper(
                        (BaseActivity) bundleRef.get(),
                        (Fragment) fragmentRef.get(),
                        (StringProvider) presenterSource.get(),
                        new StorageHelpers(16),
                        (VideoCache) callbackSource.get()
                );
                break;
        }
        return callback;
    }
}
