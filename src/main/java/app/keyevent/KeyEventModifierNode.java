/*
 * Key-event node whose two optional callbacks decide handling. Each method wraps the Android
 * KeyEvent in a new KeyEventWrapper, calls its own callback and unboxes the Boolean it returns;
 * with no callback set it reports false. A callback that returns null or a non-Boolean makes the
 * method throw instead of answering.
 */
package app.keyevent;

import modifier.ModifierNode;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventModifierNode extends ModifierNode implements KeyEventHandler {
   public Function1 onPreviewKeyEvent;
   public Function1 onKeyEvent;

   @Override
   public final boolean onKeyEvent(KeyEvent event) {
      Function1 handler = onKeyEvent;
      boolean handled;
      if (handler != null) {
         handled = ((Boolean)handler.invoke(new KeyEventWrapper(event))).booleanValue();
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onPreviewKeyEvent(KeyEvent event) {
      Function1 handler = onPreviewKeyEvent;
      boolean handled;
      if (handler != null) {
         handled = ((Boolean)handler.invoke(new KeyEventWrapper(event))).booleanValue();
      } else {
         handled = false;
      }

      return handled;
   }
}
