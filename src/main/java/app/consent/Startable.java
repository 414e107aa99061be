package app.consent;

/**
 * Interface for objects that have a lifecycle.
 */
public interface Startable {
    
    /**
     * Starts the object.
     */
    boolean start();
    
    /**
     * Stops the object.
     */
    boolean stop();
}
