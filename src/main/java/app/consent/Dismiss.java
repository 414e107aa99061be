package app.consent;

/**
 * The constructor stays public, so INSTANCE need not be the only instance.
 */
public final class Dismiss extends ConsentAction {
    
    public static final Dismiss INSTANCE = new Dismiss();

    public Dismiss() {
        super();
    }
}
