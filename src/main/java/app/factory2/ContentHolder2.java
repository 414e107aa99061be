/*
 * Holds one static composable lambda, built once with a fixed integer key and tracking off, that
 * wraps SkippableContent.Content2.
 */
package app.factory2;

public abstract class ContentHolder2 {
    public static final androidx.compose.runtime.internal.ComposableLambda composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(926322353, false, SkippableContent.Content2);
}
