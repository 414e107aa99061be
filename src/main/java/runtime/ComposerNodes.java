package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function0;

/**
 * A composer's node calls for hand-expanded layout code (app.ui.compose.SettingsContent), which reads
 * the composer's insertion flag and compound key hash as fields. Both are read again from the
 * composer after each call that moves it, so they hold its state at the point the code reads them.
 */
public final class ComposerNodes {
    public final Composer composer;
    public long compoundKeyHash;
    public boolean inserting;

    public ComposerNodes(Composer composer) {
        this.composer = composer;
        refresh();
    }

    private void refresh() {
        this.compoundKeyHash = this.composer.getCompositeKeyHashCode();
        this.inserting = this.composer.getInserting();
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return this.composer.getCurrentCompositionLocalMap();
    }

    public void startNode() {
        this.composer.startNode();
        refresh();
    }

    public void createNode(Function0 factory) {
        this.composer.createNode(factory);
        refresh();
    }

    public void useNode() {
        this.composer.useNode();
        refresh();
    }

    public void endNode() {
        this.composer.endNode();
        refresh();
    }

    public void startReplaceGroup(int key) {
        this.composer.startReplaceGroup(key);
        refresh();
    }

    public void endReplaceGroup() {
        this.composer.endReplaceGroup();
        refresh();
    }
}
