/*
 * n_2 event carrying a single long value set at construction.
 */
package L;

public final class l_2 implements n_2 {
    public final long a;

    public l_2(long a) {
        this.a = a;
    }
}
