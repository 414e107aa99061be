package L;

/**
 * Stores the d_2 given at construction and declares no methods.
 */
public final class e_2 implements i_2 {
    public final d_2 a;

    public e_2(d_2 a) {
        this.a = a;
    }
}
