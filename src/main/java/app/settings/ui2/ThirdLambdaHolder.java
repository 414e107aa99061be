package app.settings.ui2;

import C0.w_2;

public abstract class ThirdLambdaHolder {

    public static final w_2 cachedLambda;

    static {
        PreviewLambda first = PreviewLambda.THIRD;
        // This is created once at class initialization and shared by every reader.
        cachedLambda = new w_2(-747366976, first, false);
    }
}
