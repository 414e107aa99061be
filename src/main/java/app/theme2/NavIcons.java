package app.theme2;

import F5.i0_2;
import F5.k0;

import app.font.F_2;
import app.font.r_2;
import app.font.z_2;

/**
 * Icon font families built from bundled font resources.
 */
public abstract class NavIcons {
    public static final r_2 tabIcons;

    static {
        F_2[] secondFonts = new F_2[3];
        F_2[] tabFonts = new F_2[4];
        // Each entry passes a font resource id, a z_2 constant and 12 to k0.a. i0_2.a receives the
        // entries in this order.
        tabFonts[0] = k0.a(2131296258, z_2.j, 12);
        tabFonts[1] = k0.a(2131296257, z_2.k, 12);
        tabFonts[2] = k0.a(2131296259, z_2.l, 12);
        tabFonts[3] = k0.a(2131296256, z_2.m, 12);
        tabIcons = i0_2.a(tabFonts);
        // A second family is built from three more fonts but not kept.
        secondFonts[0] = k0.a(2131296262, z_2.j, 12);
        secondFonts[1] = k0.a(2131296261, z_2.k, 12);
        secondFonts[2] = k0.a(2131296260, z_2.m, 12);
        i0_2.a(secondFonts);
    }
}
