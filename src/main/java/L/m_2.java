/*
 * n_2 event that, like k_2, refers to an l_2 event.
 */
package L;

public final class m_2 implements n_2 {
    public final l_2 a;

    public m_2(l_2 a) {
        this.a = a;
    }
}
