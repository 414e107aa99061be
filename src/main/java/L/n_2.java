package L;

import androidx.compose.foundation.interaction.Interaction;

/**
 * Extends Interaction with no members of its own. k_2, l_2 and m_2 implement it.
 */
public interface n_2 extends Interaction {
}
