package app.choreo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Follows the level 2 back stack: after a pop or a push, the toolbar shows for the screen now on
 * top, and the choreographer's fragment listeners are told of it.
 */
public final class Level2Holder implements FragmentManager.OnBackStackChangedListener {
    public final Level2FragmentChoreographer choreographer;

    public Level2Holder(final Level2FragmentChoreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void onBackStackChanged() {
        Fragment top = choreographer.getLevel2Fragment();
        if (top != null) {
            choreographer.getLevel2ToolbarDelegate().showToolbarFor(top);
        }
        for (kotlin.jvm.functions.Function1<Fragment, kotlin.Unit> listener : new java.util.ArrayList<>(choreographer.getFragmentListeners())) {
            listener.invoke(top);
        }
    }
}
