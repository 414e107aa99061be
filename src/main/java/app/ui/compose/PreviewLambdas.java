/*
 * Wraps PlaceholderContent bodies in keyed ComposableLambda instances so they can be passed around
 * as composable content. Each key is a fixed integer that Compose uses to identify the lambda's
 * group. The field letters do not follow the PlaceholderContent letters. For example, contentA
 * wraps index 2, contentB wraps index 4 and contentG wraps index 1.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class PreviewLambdas {

    /**
     * contentA and contentC wrap indexes 2 and 6, which draw the same dots icon, under different
     * keys.
     */
    public static final ComposableLambda contentA =
            ComposableLambdaKt.composableLambdaInstance(-1939354980, false, PlaceholderContent.contentC);
    public static final ComposableLambda contentB =
            ComposableLambdaKt.composableLambdaInstance(-770047595, false, PlaceholderContent.contentE);
    public static final ComposableLambda contentC =
            ComposableLambdaKt.composableLambdaInstance(162470213, false, PlaceholderContent.contentG);
    /**
     * contentD wraps index 7, the body that PlaceholderContent also runs for any unmatched index.
     */
    public static final ComposableLambda contentD =
            ComposableLambdaKt.composableLambdaInstance(576628140, false, PlaceholderContent.contentH);
    /**
     * contentE and contentF wrap indexes 5 and 3, which use the same text layout with different
     * strings.
     */
    public static final ComposableLambda contentE =
            ComposableLambdaKt.composableLambdaInstance(115666915, false, PlaceholderContent.contentF);
    public static final ComposableLambda contentF =
            ComposableLambdaKt.composableLambdaInstance(-588196060, false, PlaceholderContent.contentD);
    public static final ComposableLambda contentG =
            ComposableLambdaKt.composableLambdaInstance(-1012601441, false, PlaceholderContent.contentB);
    /**
     * The only entry here that is not backed by PlaceholderContent: it calls
     * ButtonContent.OutlinedButtonContent with the row scope that it is invoked with.
     */
    public static final ComposableLambda contentH =
            ComposableLambdaKt.composableLambdaInstance(207574153, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> { ButtonContent.OutlinedButtonContent.invoke(scope, composer, changed); return Unit.INSTANCE; });
}
