/*
 * Stateless Interaction event; h_2 holds a final reference to one.
 */
package L;

import androidx.compose.foundation.interaction.Interaction;

public final class g_2 implements Interaction {
}
