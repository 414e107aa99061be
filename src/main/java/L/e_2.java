/*
 * Interaction event that keeps a final reference to a d_2 event.
 */
package L;

import androidx.compose.foundation.interaction.Interaction;

public final class e_2 implements Interaction {
    public final d_2 a;

    public e_2(d_2 a) {
        this.a = a;
    }
}
