/*
 * Interaction event that keeps a final reference to a b_2 event.
 */
package L;

import androidx.compose.foundation.interaction.Interaction;

public final class a_2 implements Interaction {
    public final b_2 a;

    public a_2(b_2 a) {
        this.a = a;
    }
}
