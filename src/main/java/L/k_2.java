/*
 * n_2 event that keeps a final reference to an l_2 event.
 */
package L;

public final class k_2 implements n_2 {
    public final l_2 a;

    public k_2(l_2 a) {
        this.a = a;
    }
}
