package app.banner;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HeaderHolder {
    public static final ComposableLambda header;

    static {
        ButtonLabel label = ButtonLabel.instance;
        // header wraps the shared ButtonLabel instance and is built once at class initialisation.
        header = ComposableLambdaKt.composableLambdaInstance(-881285086, false, label);
    }
}
