package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdaHolderA {

    /**
     * The integer key must stay unique and unchanged for this lambda so composition can match it.
     */
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1817793912, false, PlaceholderContent.contentA);
}
