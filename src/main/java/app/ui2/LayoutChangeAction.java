package app.ui2;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

import app.photoviewer.PhotoViewerController;
import app.photoviewer.PhotoViewerPageChangeListener;

import app.mainthread.MainHandlerHolder;

import layout.LayoutAction;

import profile.language.ProfileModificationLanguageSaveHelper;

import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment;

/**
 * target's type must match kind, or the cast throws ClassCastException. Kind 0 needs a
 * LayoutAction, 1 the save helper, 3 the fragment, 4 the badge item view, and any other value a
 * PhotoViewerController.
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
        ProfileModificationLanguageSaveHelper helper;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                view.removeOnLayoutChangeListener(this);
                Handler handler = MainHandlerHolder.handler;
                MainHandlerHolder.post((LayoutAction) obj);
                return;
            case 1:
                view.removeOnLayoutChangeListener(this);
                helper = (ProfileModificationLanguageSaveHelper) obj;
                helper.logger.log("ProfileModificationLanguageSaveHelper onUpdateSuccessful finishing and starting activity");
                helper.activity.recreate();
                return;
            case 2:
                ((BottomAppBar.Behavior) obj).getClass();
                throw null;
            case 3:
                view.removeOnLayoutChangeListener(this);
                CameraListOwnedFragment camerasOwnedFragment = (CameraListOwnedFragment) obj;
                camerasOwnedFragment.getBinding().cameralistFilterLayout.cameraListEditSearch.requestFocus();
                return;
            case 4:
                // This kind stays registered, so the badge bounds follow the icon on every layout
                // pass.
                q6.c_2 itemView = (c6.a_2) obj;
                View icon = itemView.q;
                // Keep the badge aligned with the icon while it is shown
                if (icon.getVisibility() == 0) {
                    Z5.a_2 badge = itemView.I;
                    if (badge != null) {
                        Rect rect1 = new Rect();
                        icon.getDrawingRect(rect1);
                        badge.setBounds(rect1);
                        badge.i(icon, null);
                    }
                }
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                PhotoViewerController photoViewerController = (PhotoViewerController) obj;
                photoViewerController.getPhotoViewBinding2().photoviewerViewpager.b(new PhotoViewerPageChangeListener(photoViewerController, 0));
                return;
        }
    }
}
