package kotlin.collections.unsigned;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The layout node's key-hash update that compiled composables inline (Updater.set with the
 * compound key hash), under the name the project's Java calls.
 */
public final class a_2 {
    private a_2() {
    }

    /** Sets [hash] on the current node through [setter] when inserting or when it changed. */
    public static void r(int hash, Composer composer, Function2 setter, Composer applier, Function2 callback) {
        if (composer.getInserting() || !Integer.valueOf(hash).equals(composer.rememberedValue())) {
            composer.updateRememberedValue(hash);
            applier.apply(hash, setter);
        }
    }
}
