/*
 * Static layout constants: padding copies spacing (10), then two modifiers are built from it,
 * startModifier passing padding in the first float slot and endModifier in the second.
 */
package ui.component;

public abstract class LayoutDefaults {
    public static final I0.s_2 startModifier;
    public static final I0.s_2 endModifier;
    public static final float padding;
    public static final float spacing;

    static {
        spacing = 10;
        padding = spacing;
        I0.p companion = I0.p.d;
        startModifier = N.b_2.x(q1.r_2.a(g1.D_2.m(companion, new I.b_2(4)), true, new kotlin.time.a_2(20)), padding, 0.0F, 2);
        endModifier = N.b_2.x(q1.r_2.a(g1.D_2.m(companion, new I.b_2(5)), true, new kotlin.time.a_2(21)), 0.0F, padding, 1);
    }
}
