package r0;

public abstract class B_2 {

    public static final E.v_2 a;
    public static final E.v_2 b;

    static {
        // Only a and b are kept; the other curves are built and discarded.
        new E.v_2(0.2F, 0.0F, 0.0F, 1.0F);
        new E.v_2(0.3F, 0.0F, 0.8F, 0.15F);
        // Only a (0.05, 0.7, 0.1, 1.0) and b (0.2, 0.0, 0.0, 1.0) survive; argument order matters.
        a = new E.v_2(0.05F, 0.7F, 0.1F, 1.0F);
        new E.v_2(0.4F, 0.0F, 0.2F, 1.0F);
        new E.v_2(0.4F, 0.0F, 1.0F, 1.0F);
        new E.v_2(0.0F, 0.0F, 0.2F, 1.0F);
        new E.v_2(0.0F, 0.0F, 1.0F, 1.0F);
        b = new E.v_2(0.2F, 0.0F, 0.0F, 1.0F);
        new E.v_2(0.3F, 0.0F, 1.0F, 1.0F);
        new E.v_2(0.0F, 0.0F, 0.0F, 1.0F);
    }
}
