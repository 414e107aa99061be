package app.settings.ui2;

import C0.w_2;

public abstract class SecondLambdaHolder {

    public static final w_2 cachedLambda;

    static {
        PreviewLambda first = PreviewLambda.SECOND;
        // This is created once at class initialization and shared by every reader.
        cachedLambda = new w_2(1001399820, first, false);
    }
}
