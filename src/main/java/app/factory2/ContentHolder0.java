/*
 * Holds one static composable lambda, built once with a fixed integer key and tracking off, that
 * wraps SkippableContent.Content0.
 */
package app.factory2;

public abstract class ContentHolder0 {
    public static final androidx.compose.runtime.internal.ComposableLambda composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(2091981699, false, SkippableContent.Content0);
}
