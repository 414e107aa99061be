package app.consent;

/**
 * The constructor stays public, so INSTANCE need not be the only instance.
 */
public final class IdleState extends ConsentAction {
    
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super();
    }
}
