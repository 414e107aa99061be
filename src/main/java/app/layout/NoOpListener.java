/*
 * Listener that ignores every apply call; NO_OP is a shared instance.
 */
package app.layout;

public final class NoOpListener implements NodeListener {
    public static final NoOpListener NO_OP = new NoOpListener();

    @Override // app.layout.NodeListener
    public final void apply(EmptyState emptyState) {
    }
}
