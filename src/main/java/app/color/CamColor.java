package app.color;

import android.graphics.Color;

import app.cam.CamUtils;
import app.cam.ViewingConditions;

import app.colorspace.ColorConversions;

public final class CamColor {
    public float hue;
    /**
     * In instances from fromArgb and fromJch this holds the model chroma, and toArgb reads it as
     * chroma.
     */
    public float brightness;
    /**
     * In instances from fromArgb and fromJch this holds lightness J, and toArgb reads it as J.
     */
    public float chroma;
    /**
     * Holds 1.7J/(1+0.007J). For example, J = 50 gives 85/1.35 ≈ 62.96.
     */
    public float lightness;
    /**
     * a* = M*·cos(hue), where M* = ln(1+0.0228M)/0.0228; 43.85965 is 1/0.0228.
     */
    public float redAxis;
    public float blueAxis;

    public CamColor(float hue, float brightness, float chroma, float lightness, float redAxis, float blueAxis) {
        this.hue = hue;
        this.brightness = brightness;
        this.chroma = chroma;
        this.lightness = lightness;
        this.redAxis = redAxis;
        this.blueAxis = blueAxis;
    }

    /**
     * Sets brightness to lightness + 16.8·(hue − chroma)/7. For example, hue 30, chroma 16 and
     * lightness 10 give step 2, scaled 1.4 and brightness 43.6.
     */
    public CamColor(float hue, float chroma, float lightness) {
        float step = (hue - chroma) / 7;
        float scaled = 0.7F * step;
        this.hue = hue;
        this.brightness = 24 * scaled + lightness;
        this.chroma = chroma;
        this.lightness = lightness;
        this.redAxis = step;
        this.blueAxis = scaled;
    }

    public static CamColor fromArgb(int color) {
        // Always uses the DEFAULT conditions, while toArgb takes its conditions as a parameter. A
        // round trip therefore matches only when toArgb is given DEFAULT.
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float red = CamUtils.linearized(Color.red(color));
        float green = CamUtils.linearized(Color.green(color));
        float blue = CamUtils.linearized(Color.blue(color));
        // Linear sRGB to XYZ
        float[][] toXyz = CamUtils.SRGB_TO_XYZ;
        float[] xRow = toXyz[0];
        float x = xRow[0] * red;
        x = xRow[1] * green + x;
        x = xRow[2] * blue + x;
        float[] yRow = toXyz[1];
        float y = yRow[0] * red;
        y = yRow[1] * green + y;
        y = yRow[2] * blue + y;
        float[] zRow = toXyz[2];
        float z = red * zRow[0];
        z = green * zRow[1] + z;
        z = blue * zRow[2] + z;
        // XYZ to cone responses
        float[][] toCone = CamUtils.XYZ_TO_CAM16RGB;
        float[] rRow = toCone[0];
        float rC = rRow[0] * x;
        rC = rRow[1] * y + rC;
        rC = rRow[2] * z + rC;
        float[] gRow = toCone[1];
        float gC = gRow[0] * x;
        gC = gRow[1] * y + gC;
        gC = gRow[2] * z + gC;
        float[] bRow = toCone[2];
        float bC = x * bRow[0];
        bC = y * bRow[1] + bC;
        bC = z * bRow[2] + bC;
        // rgbD scales each cone response to adapt it to the white of the viewing conditions;
        // toArgb divides by the same factors.
        float[] rgbD = conditions.rgbD;
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;
        float adaptation = conditions.luminanceAdaptation;
        // Compression: with F = |c|·FL/100, the response is sign(c)·400·F^0.42/(F^0.42+27.13).
        // Taking abs first and restoring the sign with signum keeps negative responses finite,
        // since pow of a negative base gives NaN. For example, F^0.42 = 27.13 gives 200.
        float rAF = (float) Math.pow(Math.abs(rD) * adaptation / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * adaptation / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * adaptation / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        // Opponent axes from the adapted responses: a = (11R − 12G + B)/11 and b = (R + G − 2B)/9.
        float redGreen = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float yellowBlue = (float) (rA + gA - bA * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
        // atan2 gives −180 to 180 degrees, which the fix-up maps into [0, 360). For example, −90
        // becomes 270.
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        float ac = p2 * conditions.backgroundInduction;
        float aw = conditions.achromaticWhite;
        float surround = conditions.surroundFactor;
        // J = 100·(A/Aw)^(c·z), where A = p2·Nbb is the achromatic response.
        float j = (float) Math.pow(ac / aw, conditions.baseExponent * surround) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlus4 = aw + 4.0F;
        // 3846.1538 is 50000/13, so t = 50000/13·Nc·Ncb·et·sqrt(a²+b²)/(u+0.305), with et =
        // (cos(h+2)+3.8)/4 and hue taken in radians.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.chromaticFactor * conditions.chromaticInduction
                * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (u + 0.305F);
        // alpha = t^0.9·(1.64 − 0.29^n)^0.73 and chroma = alpha·sqrt(J/100). M is then chroma
        // scaled by luminanceAdaptationRoot.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        float m = conditions.luminanceAdaptationRoot * chroma;
        Math.sqrt(alpha * surround / awPlus4);
        float mstar = (float) Math.log(m * 0.0228F + 1.0F) * 43.85965F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        // Constructor order stores chroma in brightness, J in chroma, then J*, a* and b*.
        return new CamColor(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    /**
     * Needs no source colour: hue (in degrees), chroma and J are taken as given, and only M, J*,
     * a* and b* are derived, with the same formulas as fromArgb.
     */
    public static CamColor fromJch(float j, float chroma, float hue) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float surround = conditions.surroundFactor;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float awPlus4 = conditions.achromaticWhite + 4.0F;
        float m = conditions.luminanceAdaptationRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * conditions.surroundFactor / awPlus4);
        float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new CamColor(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
    }

    /**
     * Inverts fromArgb. It uses only hue, brightness (read as chroma) and chroma (read as J), so
     * lightness, redAxis and blueAxis have no effect on the result.
     */
    public int toArgb(ViewingConditions conditions) {
        float brightness = this.brightness;
        float chroma = this.chroma;
        float alpha;
        // Zero chroma or zero J gives alpha 0. This avoids dividing by sqrt(0) when J is 0, and t
        // = 0 then makes both opponent axes 0, an achromatic colour.
        if (brightness != 0.0 && chroma != 0.0) {
            alpha = brightness / (float) Math.sqrt(chroma / 100.0);
        } else {
            alpha = 0.0F;
        }
        // Undoes the forward power law: 1.111… is 1/0.9.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Recovers A/Aw as (J/100)^(1/(c·z)), then A and p2 = A/Nbb.
        float jRatio = (float) Math.pow(chroma / 100.0, 1.0 / conditions.surroundFactor / conditions.baseExponent);
        float ac = conditions.achromaticWhite * jRatio;
        float p1 = eHue * 3846.1538F * conditions.chromaticFactor * conditions.chromaticInduction;
        float p2 = ac / conditions.backgroundInduction;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        // gamma = 23(p2+0.305)t/(23p1 + 11t·cos h + 108t·sin h) is the opponent magnitude; the two
        // lines below split it into a and b.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + (11.0F * t * hueCos + p1 * 23.0F));
        float redGreen = hueCos * gamma;
        float yellowBlue = gamma * hueSin;
        float p2Scaled = p2 * 460.0F;
        // Solves the linear opponent equations back to the three adapted responses, each over
        // 1403.
        float rA = (288.0F * yellowBlue + (451.0F * redGreen + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * redGreen - 261.0F * yellowBlue) / 1403.0F;
        float bA = (p2Scaled - redGreen * 220.0F - yellowBlue * 6300.0F) / 1403.0F;
        // Undo the nonlinear adaptation of each cone response
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float signum = Math.signum(rA);
        float inverseAdaptation = 100.0F / conditions.luminanceAdaptation;
        // Inverse compression: base = |a|·27.13/(400−|a|), clamped at 0, is raised to 1/0.42 ≈
        // 2.381 and scaled by 100/FL, and the sign comes back from the adapted response.
        float rC = signum * inverseAdaptation * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * inverseAdaptation * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * inverseAdaptation * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = conditions.rgbD;
        // Dividing by rgbD undoes the chromatic adaptation that fromArgb applied.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        // Cone responses back to XYZ
        float[][] toXyz = CamUtils.CAM16RGB_TO_XYZ;
        float[] xRow = toXyz[0];
        float x = xRow[0] * rF;
        x = xRow[1] * gF + x;
        x = xRow[2] * bF + x;
        float[] yRow = toXyz[1];
        float y = yRow[0] * rF;
        y = yRow[1] * gF + y;
        y = yRow[2] * bF + y;
        float[] zRow = toXyz[2];
        float z = rF * zRow[0];
        z = gF * zRow[1] + z;
        return ColorConversions.xyzToColor(x, y, bF * zRow[2] + z);
    }

    public CamColor() {}
}
