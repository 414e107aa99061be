/*
 * Callback that receives an EmptyState to act on through apply.
 */
package app.layout;

public interface NodeListener {
    void apply(EmptyState emptyState);
}
