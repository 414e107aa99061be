package app.consent;

/**
 * The constructor stays public, so INSTANCE need not be the only instance.
 */
public final class Failure extends ConsentAction {
    
    public static final Failure INSTANCE = new Failure();

    public Failure() {
        super();
    }
}
