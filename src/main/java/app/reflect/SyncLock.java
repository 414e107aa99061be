/*
 * Holds one static Object, created at class load and shared through lock.
 */
package app.reflect;

public abstract class SyncLock {
    public static final Object lock = new Object();
}
