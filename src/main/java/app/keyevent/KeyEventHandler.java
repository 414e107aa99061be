/*
 * Tree node that answers raw Android key events, each method reporting whether it handled the
 * event.
 */
package app.keyevent;

import android.view.KeyEvent;

import node.TreeNode;

public interface KeyEventHandler extends TreeNode {
   boolean onKeyEvent(KeyEvent event);

   boolean onPreviewKeyEvent(KeyEvent event);
}
