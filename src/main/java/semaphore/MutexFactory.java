/*
 * Creates a Mutex constructed with false and holds the NO_OWNER marker symbol.
 */
package semaphore;

import symbols.Symbol;

public abstract class MutexFactory {
    public static Mutex createMutex() {
        return new Mutex(false);
    }

    public static final Symbol NO_OWNER = new Symbol("NO_OWNER", 1);
}
