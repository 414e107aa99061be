package app.profile.communications;

import C0.w_2;

public abstract class ComposableHolder {

    /**
     * The no-op lambda is wrapped once here, so every use shares one w_2.
     */
    public static final w_2 cachedLambda;

    static {
        ComposeNoopLambda noopLambda = ComposeNoopLambda.INSTANCE;
        cachedLambda = new w_2(-889511979, noopLambda, false);
    }
}
