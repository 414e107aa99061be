package app.theme;

import app.graphics.ColorFactory;

/**
 * Color constants shared across the theme, built once in the static initializer. Each field is
 * final, so each must be assigned exactly once there.
 */
public abstract class ColorPalette {
    public static final long accentColor;
    public static final long argbColor01;
    public static final long argbColor02;
    public static final long argbColor03;
    public static final long argbColor04;
    public static final long argbColor05;
    public static final long argbColor06;
    public static final long argbColor07;
    public static final long argbColor08;
    public static final long argbColor09;
    public static final long argbColor10;
    public static final long argbColor11;
    public static final long argbColor12;
    public static final long argbColor13;
    public static final long argbColor14;
    public static final long argbColor15;
    public static final long argbColor16;
    public static final long argbColor17;
    public static final long argbColor18;
    public static final long argbColor19;
    public static final long argbColor20;
    public static final long argbColor21;
    public static final long argbColor22;
    public static final long argbColor23;
    public static final long argbColor24;
    public static final long argbColor25;
    public static final long backgroundColor;
    public static final long surfaceColor;

    static {
        // Values above Integer.MAX_VALUE do not fit an int literal, so they go to fromArgb as long
        // literals. The two values that fit an int use fromArgbInt.
        argbColor01 = ColorFactory.fromArgb(4294479905L);
        argbColor02 = ColorFactory.fromArgb(4292832774L);
        argbColor03 = ColorFactory.fromArgb(4281476378L);
        argbColor04 = ColorFactory.fromArgb(4280229406L);
        argbColor05 = ColorFactory.fromArgb(4281413680L);
        argbColor06 = ColorFactory.fromArgb(4282795076L);
        argbColor07 = ColorFactory.fromArgb(4284308058L);
        argbColor08 = ColorFactory.fromArgb(4285953140L);
        argbColor09 = ColorFactory.fromArgb(4287860880L);
        argbColor10 = ColorFactory.fromArgb(4289834927L);
        argbColor11 = ColorFactory.fromArgb(4292071375L);
        argbColor12 = ColorFactory.fromArgb(4294309108L);
        argbColor13 = ColorFactory.fromArgb(4293980661L);
        argbColor14 = ColorFactory.fromArgb(4279110411L);
        argbColor15 = ColorFactory.fromArgbInt(0);
        argbColor16 = ColorFactory.fromArgb(4294919713L);
        argbColor17 = ColorFactory.fromArgb(4284689442L);
        // argbColor14, argbColor18 and argbColor21 are built from the same value, so changing one
        // of these lines leaves the other two as they were.
        argbColor18 = ColorFactory.fromArgb(4279110411L);
        argbColor19 = ColorFactory.fromArgb(4279176204L);
        argbColor20 = ColorFactory.fromArgb(4294967295L);
        argbColor21 = ColorFactory.fromArgb(4279110411L);
        argbColor22 = ColorFactory.fromArgb(4286010670L);
        argbColor23 = ColorFactory.fromArgb(4294703609L);
        argbColor24 = ColorFactory.fromArgbInt(872151545);
        argbColor25 = ColorFactory.fromArgb(3507358475L);
        // These aliases read fields assigned above. They must stay after those assignments,
        // because reading a blank final before its assignment does not compile.
        accentColor = argbColor21;
        backgroundColor = argbColor02;
        surfaceColor = argbColor09;
    }
}
