package kotlin.collections.unsigned;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.functions.Function2;

/**
 * The layout node's key-hash update that compiled composables inline (Updater.set with the
 * compound key hash), under the name the project's Java calls.
 *
 * A class of the kotlin package is loaded by the host's own class loader (Robolectric leaves
 * kotlin.* outside its Android sandbox), so this one names no Compose type: it hands the call on
 * to runtime.ComposerUtils.set as loaded beside the composer.
 */
public final class a_2 {
    private a_2() {
    }

    /** Sets [hash] on the current node through [setter] when inserting or when it changed. */
    public static void r(int hash, Object composer, Function2 setter, Object applier, Function2 callback) {
        ClassLoader loader = composer.getClass().getClassLoader();
        try {
            Class<?> composerType = Class.forName("androidx.compose.runtime.Composer", false, loader);
            Class.forName("runtime.ComposerUtils", true, loader)
                    .getMethod("set", Object.class, Function2.class, composerType)
                    .invoke(null, hash, setter, applier);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
