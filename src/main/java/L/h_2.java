/*
 * Interaction event that keeps a final reference to a g_2 event.
 */
package L;

import androidx.compose.foundation.interaction.Interaction;

public final class h_2 implements Interaction {
    public final g_2 a;

    public h_2(g_2 a) {
        this.a = a;
    }
}
