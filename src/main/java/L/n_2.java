package L;

/**
 * Extends i_2 with no members of its own. k_2, l_2 and m_2 implement it.
 */
public interface n_2 extends i_2 {
}
