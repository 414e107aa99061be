package app.consent;

/**
 * The constructor stays public, so INSTANCE need not be the only instance.
 */
public final class RunningState extends ConsentAction {
    
    public static final RunningState INSTANCE = new RunningState();

    public RunningState() {
        super();
    }
}
