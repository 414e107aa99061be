package app.ui2;

import android.view.View;

import app.photoviewer.PhotoViewerController;
import app.photoviewer.PhotoViewerPageChangeListener;

import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment;

/**
 * target's type must match kind, or the cast throws ClassCastException. Kind 3 needs the fragment
 * and any other value a PhotoViewerController. Kinds 2 and 4 are dropped (library internals that
 * nothing constructs), 0 and 1 too (another version's classes, which nothing constructs).
 */
public final class LayoutChangeAction implements View.OnLayoutChangeListener {

    public final int kind;
    public final Object target;

    public LayoutChangeAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View view = v;
        Object obj = this.target;
        switch (this.kind) {
            case 3:
                view.removeOnLayoutChangeListener(this);
                CameraListOwnedFragment camerasOwnedFragment = (CameraListOwnedFragment) obj;
                camerasOwnedFragment.getBinding().cameralistFilterLayout.cameraListEditSearch.requestFocus();
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                PhotoViewerController photoViewerController = (PhotoViewerController) obj;
                photoViewerController.getPhotoViewBinding2().photoviewerViewpager.addOnPageChangeListener(new PhotoViewerPageChangeListener(photoViewerController, 0));
                return;
        }
    }
}
