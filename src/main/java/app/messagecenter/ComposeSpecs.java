/*
 * Creates two shared ComposableLambda constants once, when the class loads. They wrap the slide-in
 * and slide-out placeholder contents, each under its own fixed key and with false as the third
 * argument.
 */
package app.messagecenter;

import app.compose.wrappers.ComposableLambda;

public abstract class ComposeSpecs {
   public static final ComposableLambda SLIDE_IN;
   public static final ComposableLambda SLIDE_OUT;

   static {
      MessageCenterPlaceholderLambda slideInContent = MessageCenterPlaceholderLambda.SLIDE_IN_CONTENT;
      SLIDE_IN = new ComposableLambda(1697635541, slideInContent, false);
      MessageCenterPlaceholderLambda slideOutContent = MessageCenterPlaceholderLambda.SLIDE_OUT_CONTENT;
      SLIDE_OUT = new ComposableLambda(-76014754, slideOutContent, false);
   }
}
