/*
 * Sends a payload by launching a MetadataLoader coroutine in the controller's scope. The store and
 * handler fields are only stored here; send reads just the scope and throws IllegalStateException
 * when it is null, so a controller built without a scope can never send.
 */
package app.channel;

import app.animation.MetadataLoader;
import app.closeables.CoroutineScopeCloser;

import coroutines.CoroutineLauncher;

import flow.ErrorTypeSwitchMap;
import flow.EventFlow;

public final class SendController {
   public final ErrorTypeSwitchMap store;
   public final MoonInfo handler;
   public final CoroutineScopeCloser scope;

   public SendController(EventFlow store, MoonInfo handler, CoroutineScopeCloser scope) {
      this.store = store;
      this.handler = handler;
      this.scope = scope;
   }

   public static void send(SendController controller, String payload) {
      CoroutineScopeCloser scope = controller.scope;
      if (scope == null) {
         throw new IllegalStateException("No CoroutineScope provided to send()");
      } else {
         CoroutineLauncher.launch(scope, null, null, new MetadataLoader(controller, payload, null, 5), 3);
      }
   }
}
