/*
 * A chain of static color-role constants in which most fields copy an earlier one. The distinct
 * values are Primary, OnSurface, Error, OnSurfaceVariant and Outline, plus the CornerExtraSmall
 * shape in b.
 */
package r0;

public abstract class D_2 {

    public static final k_2 a = k_2.Primary;
    public static final K_2 b = K_2.CornerExtraSmall;
    public static final k_2 c = k_2.OnSurface;
    /**
     * Fields d through h each copy the one before, so all of them end at OnSurface. Java runs
     * static initializers in declaration order, so c is already set when d reads it.
     */
    public static final k_2 d = D_2.c;
    public static final k_2 e = D_2.d;
    public static final k_2 f = D_2.e;
    public static final k_2 g = D_2.f;
    public static final k_2 h = D_2.g;
    public static final k_2 i = k_2.Error;
    public static final k_2 j;
    public static final k_2 k;
    public static final k_2 l;
    public static final k_2 m;
    public static final k_2 n;
    public static final k_2 o;
    public static final k_2 p;
    public static final k_2 q;
    public static final k_2 r;
    public static final k_2 s;
    public static final k_2 t;
    public static final k_2 u;
    public static final k_2 v;
    public static final k_2 w;
    public static final k_2 x;
    public static final k_2 y;
    public static final k_2 z;
    public static final k_2 A;
    public static final k_2 B;
    public static final k_2 C;
    public static final k_2 D;

    static {
        k_2 onSurfaceVariant = k_2.OnSurfaceVariant;
        // The chain resolves as follows: j, p and v are OnSurface; k, m, n and o are Error; q and
        // s are Primary; B is Outline. l, r, t and u are OnSurfaceVariant, as are w through A, C
        // and D.
        j = h;
        k = i;
        l = onSurfaceVariant;
        m = k;
        n = m;
        o = n;
        p = j;
        q = a;
        r = l;
        s = q;
        t = r;
        u = t;
        v = p;
        W_2 bodyMediumType = W_2.BodyMedium;
        w = u;
        x = w;
        y = x;
        z = y;
        A = z;
        B = k_2.Outline;
        C = A;
        D = C;
    }
}
