/*
 * Interaction event holding a final reference to a b_2 event, like a_2.
 */
package L;

import androidx.compose.foundation.interaction.Interaction;

public final class c_2 implements Interaction {
    public final b_2 a;

    public c_2(b_2 a) {
        this.a = a;
    }
}
