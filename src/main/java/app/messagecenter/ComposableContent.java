/*
 * Composable body that lays out the message center inside a Scaffold. On each run it either skips,
 * when the composer allows it, or builds two remembered lambdas: a top bar from SlotContent over
 * the colors and top-bar state, and a body from MessageCenterScreenContent that receives the view
 * model, navigator, image loader and every captured state holder. Both lambdas go to
 * Scaffold.Render along with the default container color.
 */
package app.messagecenter;

import app.compose.wrappers.ComposableLambda;
import app.compose.wrappers.ComposableLambdas;

import app.textfield.BoundsState;
import app.textfield.Scaffold;

import app.messagecenter2.MessageCenterViewModel;

import app.logging.Logger2;

import images.ImageLoader;

import app.sections.compose.SlotContent;

import graphics.ColorConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.MutableState;

public final class ComposableContent implements Function2 {
   public final BoundsState colors;
   public final MutableState topBarContent;
   public final MessageCenterViewModel viewModel;
   public final Logger2 navigator;
   public final ImageLoader imageLoader;
   public final MutableState contentState;
   public final MutableState listState;
   public final MutableState menuState;
   public final MutableState dialogState;

   public ComposableContent(Logger2 navigator, MessageCenterViewModel viewModel, ImageLoader imageLoader, BoundsState colors, MutableState topBarContent, MutableState contentState, MutableState listState, MutableState menuState, MutableState dialogState) {
      this.colors = colors;
      this.topBarContent = topBarContent;
      this.viewModel = viewModel;
      this.navigator = navigator;
      this.imageLoader = imageLoader;
      this.contentState = contentState;
      this.listState = listState;
      this.menuState = menuState;
      this.dialogState = dialogState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      boolean skippable;
      // A call is a skip candidate when the low two bits of changed equal 2; for example 6 & 3 = 2
      // qualifies, while 3 & 3 = 3 does not.
      if ((((Number)changedArg).intValue() & 3) == 2) {
         skippable = true;
      } else {
         skippable = false;
      }

      ComposerImpl composerImpl;
      // The composer is cast and asked whether it is skipping only for a candidate. Short-circuit
      // evaluation leaves composerImpl unassigned otherwise, which is fine because it is used only
      // inside this branch.
      if (skippable && (composerImpl = (ComposerImpl)composer).isSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         long containerColor = ColorConstants.DEFAULT;
         BoundsState colors = this.colors;
         MutableState topBarContent = this.topBarContent;
         // Each lambda is remembered under its own fixed integer key, so the top bar and body keep
         // distinct identities.
         ComposableLambda topBar = ComposableLambdas.rememberLambda(-1245667403, new SlotContent(colors, topBarContent, 2), composer);
         MessageCenterViewModel viewModel = this.viewModel;
         Logger2 navigator = this.navigator;
         ImageLoader imageLoader = this.imageLoader;
         MutableState contentState = this.contentState;
         MutableState listState = this.listState;
         MutableState menuState = this.menuState;
         MutableState dialogState = this.dialogState;
         ComposableLambda body = ComposableLambdas.rememberLambda(1914898572, new MessageCenterScreenContent(navigator, viewModel, imageLoader, colors, topBarContent, contentState, listState, menuState, dialogState), composer);
         // topBar fills the fourth slot and body fills the content slot; the remaining slots are
         // null or zero, and the two trailing integers are passed through unchanged.
         Scaffold.Render(null, null, null, topBar, null, 0, containerColor, 0L, null, body, composer, 806882304, 439);
      }

      return Unit.INSTANCE;
   }
}
