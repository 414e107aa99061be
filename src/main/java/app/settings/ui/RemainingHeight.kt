package app.settings.ui

import android.view.View

/**
 * The room below the view's top edge inside its parent (the parent's height less the view's top);
 * 0 while the view has no parent. The photo viewer slides its menus down by this much to hide them.
 */
val View.remainingHeight: Int
    get() {
        val parentView = parent as? View ?: return 0
        return parentView.height - top
    }
