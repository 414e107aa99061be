/*
 * Stateless marker type; static setup keeps one instance as DEFAULT.
 */
package app.layout;

public final class NodeKind {
    public static final NodeKind DEFAULT;

    static {
        new NodeKind(false);
        new NodeKind(false);
        DEFAULT = new NodeKind(false);
        new NodeKind(false);
        new NodeKind(true);
    }

    public NodeKind(boolean flag) {
    }
}
