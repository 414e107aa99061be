package app.camera.ui;

import runtime.ComposerNodes;

/** Closes what hand-expanded layout code left open, innermost first: true a node, false a replace group. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static void endGroups(ComposerNodes composer, boolean... nodes) {
        for (boolean node : nodes) {
            if (node) {
                composer.endNode();
            } else {
                composer.endReplaceGroup();
            }
        }
    }
}
