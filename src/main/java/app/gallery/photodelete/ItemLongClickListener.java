/*
 * A long press on a gallery item selects that item, turns selection mode on and consumes the
 * event. While selection mode is already on, it returns false, so the press is not consumed and
 * nothing is selected.
 */
package app.gallery.photodelete;

import android.view.View;

import gallery.viewholder.PhotoHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final GalleryAdapter controller;
    public final PhotoHolder item;

    public ItemLongClickListener(GalleryAdapter controller, PhotoHolder item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        GalleryAdapter controller = this.controller;
        boolean handled;
        // A long click only starts selection when selection mode is off.
        if (controller.selectionMode.getValue()) {
            handled = false;
        } else {
            PhotoHolder item = this.item;
            controller.selectionTracker.select(item);
            // This branch runs only when the mode is false, so the toggle always switches it on.
            controller.setSelectionMode(!controller.selectionMode.getValue());
            handled = true;
        }
        return handled;
    }
}
