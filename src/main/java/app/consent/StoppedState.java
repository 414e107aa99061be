package app.consent;

/**
 * The constructor stays public, so INSTANCE need not be the only instance.
 */
public final class StoppedState extends ConsentAction {
    
    public static final StoppedState INSTANCE = new StoppedState();

    public StoppedState() {
        super();
    }
}
