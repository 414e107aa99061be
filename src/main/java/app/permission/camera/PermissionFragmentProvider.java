package app.permission.camera;

import androidx.fragment.app.I_2;

import app.base.BaseActivity;
import app.locale.StringProvider;
import app.photo.save.PhotoViewerShareHelper;
import app.storage.StorageHelpers;
import cache.VideoCache;

import R8.c_2;
import R8.d_2;
import R8.e_2;

import dalritor.applink.scan.CameraPermissionFragment;

/**
 * Returns a new object per call, chosen by kind. The two references are read through their field
 * a, not get().
 */
public final class PermissionFragmentProvider implements c_2 {

    public final int kind;
    public final d_2 bundleRef;
    public final d_2 fragmentRef;
    public final e_2 presenterSource;
    public final e_2 callbackSource;

    public PermissionFragmentProvider(d_2 bundleRef, d_2 fragmentRef,
                                      e_2 presenterSource, e_2 callbackSource, int kind) {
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
                // kind 0: the first reference must be a BaseActivity and the second a
                // CameraPermissionFragment.
                callback = new CameraPermissionHandler(
                        (BaseActivity) bundleRef.a,
                        (CameraPermissionFragment) fragmentRef.a,
                        (StringProvider) presenterSource.get(),
                        (PermissionController) callbackSource.get()
                );
                break;

            // Any other kind builds a share helper. callbackSource must yield a VideoCache, and
            // each call creates a fresh StorageHelpers(16).
            default:
                callback = new PhotoViewerShareHelper(
                        (BaseActivity) bundleRef.a,
                        (I_2) fragmentRef.a,
                        (StringProvider) presenterSource.get(),
                        new StorageHelpers(16),
                        (VideoCache) callbackSource.get()
                );
                break;
        }
        return callback;
    }
}
