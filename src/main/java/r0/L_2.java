/*
 * Builds eight V.f_2 values by passing sizes to V.h_2.c in the order 48, 28, 32, 4, 16, 20, 12 and
 * 8, for a through h in turn. It also builds one V.c_2 from zero and keeps it in i.
 */
package r0;

public abstract class L_2 {

    public static final V.f_2 a;
    public static final V.f_2 b;
    public static final V.f_2 c;
    public static final V.f_2 d;
    public static final V.f_2 e;
    public static final V.f_2 f;
    public static final V.f_2 g;
    public static final V.f_2 h;
    public static final V.c_2 i;

    static {
        float size48 = (float) 48.0;
        a = V.h_2.c(size48);
        float size28 = (float) 28.0;
        b = V.h_2.c(size28);
        float size32 = (float) 32.0;
        c = V.h_2.c(size32);
        // size0 is used only for i; none of the V.h_2.c values is built from it.
        float size0 = (float) 0.0;
        float size4 = (float) 4.0;
        d = V.h_2.c(size4);
        float size16 = (float) 16.0;
        e = V.h_2.c(size16);
        float size20 = (float) 20.0;
        f = V.h_2.c(size20);
        float size12 = (float) 12.0;
        g = V.h_2.c(size12);
        float size8 = (float) 8.0;
        h = V.h_2.c(size8);
        // Only i is kept; the other instances are built and discarded.
        new V.c_2(size48);
        new V.c_2(size28);
        new V.c_2(size32);
        new V.c_2(size4);
        new V.c_2(size16);
        new V.c_2(size20);
        new V.c_2(size12);
        i = new V.c_2(size0);
        new V.c_2(size8);
    }
}
