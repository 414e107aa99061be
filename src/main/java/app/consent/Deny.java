package app.consent;

/**
 * The constructor stays public, so INSTANCE need not be the only instance.
 */
public final class Deny extends ConsentAction {
    
    public static final Deny INSTANCE = new Deny();

    public Deny() {
        super();
    }
}
