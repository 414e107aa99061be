/*
 * Collects small static helpers that concatenate values with StringBuilder, put two entries into a
 * HashMap, do one-line arithmetic, write to Log or Logger2, add camera surface configs and read a
 * string resource inside a Compose group. They share no state, and each call stands alone.
 */
package app.consent3;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.fragment.app.Fragment;
import androidx.media3.common.util.Log;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger2;

import java.util.HashMap;

import app.request.model.SpectralBand;

import app.keyevent.KeyEvents;

import kotlin.ranges.ClosedFloatingPointRange;

public abstract class TextBuilders {
    public static void logMessage(String a, String b, String c) {
        // Logs a followed by b at warning level under the tag c.
        Log.w(c, new StringBuilder(a).append(b).toString());
    }

    public static void appendAll(StringBuilder builder, String a, String b, SpectralBand c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static int computeIndex(int x, int height, int y, int width) {
        // For x = 2, height = 3, y = 1 and width = 4, this gives (6 + 1) * 4 = 28. The int
        // arithmetic wraps on overflow.
        return (x * height + y) * width;
    }

    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // If firstKey equals secondKey, the second put replaces the first, so only secondValue
        // remains.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static float scaleOffset(float x, float mat, float s, float offset0) {
        // For x = 5, mat = 2, s = 3 and offset0 = 1, this gives (5 - 2) * 3 + 1 = 10.
        return (x - mat) * s + offset0;
    }

    public static int scaledDiv(int x, int b, int div, int offset) {
        // Multiplies before the truncating division, so 7, 3, 2, 1 gives 21 / 2 + 1 = 11 rather
        // than 7 * 1 + 1. x * b wraps if it exceeds int range.
        return x * b / div + offset;
    }

    public static long multiplyULong(long a, long b) {
        // An unsigned long is its bits as a long. Two's-complement multiplication gives the same
        // low 64 bits as unsigned multiplication.
        return a * b;
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatLongWith(long c, String a, StringBuilder builder) {
        builder.append(c);
        builder.append(a);
        return builder.toString();
    }

    public static String concatViewCount(RecyclerView view, StringBuilder a) {
        a.append(view.getChildCount());
        return a.toString();
    }

    public static String concatSandwich(String a, char v, String b) {
        // The char is appended last, after b, despite the parameter order: ("x", '!', "y") gives
        // "xy!".
        return new StringBuilder(a).append(b).append(v).toString();
    }

    public static String concatFive(String a, int first, int second, String b, String l) {
        // The order is a, first, b, second, l, so ("(", 3, 4, ", ", ")") gives "(3, 4)".
        return new StringBuilder(a).append(first).append(b).append(second).append(l).toString();
    }

    public static String concatItem(String a, Fragment item, String b) {
        return new StringBuilder(a).append(item).append(b).toString();
    }

    public static String concatPair(String a, String l) {
        return new StringBuilder(a).append(l).toString();
    }

    public static String concat(String a, String l) {
        // Gives the same result as concatPair, to which it delegates.
        return concatPair(a, l);
    }

    public static String concatTriple(String a, String b, String l) {
        return new StringBuilder(a).append(b).append(l).toString();
    }

    public static String concatQuad(String a, String b, String l, String n) {
        return new StringBuilder(a).append(b).append(l).append(n).toString();
    }

    public static String appendIntThen(StringBuilder a, int b, String l) {
        a.append(b);
        a.append(l);
        return a.toString();
    }

    public static String appendTwo(StringBuilder b, String a, String l) {
        b.append(a);
        b.append(l);
        return b.toString();
    }

    public static String appendRange(StringBuilder b, ClosedFloatingPointRange a, String l) {
        b.append(a);
        b.append(l);
        return b.toString();
    }

    /** The string of resId, read inside a replaceable group under the given key. */
    public static String stringInGroup(Composer composer, int v, Composer resourceComposer, int resId, boolean w) {
        // The group is opened and closed on composer while the resource is read through
        // resourceComposer, so the two may differ. endReplaceGroup must pair with this start.
        composer.startReplaceGroup(v);
        String text = StringResources_androidKt.stringResource(resId, resourceComposer, 0);
        composer.endReplaceGroup();
        return text;
    }

    public static StringBuilder newBuilderIntString(int b, String a, String c) {
        // Returns the builder rather than a String so callers can keep appending.
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder newBuilderLongString(long value, String prefix, String c) {
        return new StringBuilder(prefix).append(value).append(c);
    }

    public static StringBuilder newBuilderFive(String a, int first, int second, String b, String l) {
        return new StringBuilder(a).append(first).append(b).append(second).append(l);
    }

    public static StringBuilder newBuilderQuad(String a, String b, String l, String c, String n) {
        return new StringBuilder(a).append(b).append(l).append(c).append(n);
    }

    public static void logFiveInts(int a, int b, int c, int d, int e) {
        // Passes each of the five codes to KeyEvents.keyFromCode in order a to e and discards the
        // results; nothing is written to a log here.
        KeyEvents.keyFromCode(a);
        KeyEvents.keyFromCode(b);
        KeyEvents.keyFromCode(c);
        KeyEvents.keyFromCode(d);
        KeyEvents.keyFromCode(e);
    }

    public static void putPairInt(int b, HashMap map, String a, int l, String n) {
        // Puts b under a, then l under n. As with putPair, a shared key keeps l.
        map.put(a, b);
        map.put(n, l);
    }

    public static void addSurfaceConfigs(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize a, SurfaceCombination b, SurfaceConfig.ConfigType l, SurfaceConfig.ConfigSize n) {
        // Adds the (type, a) config before the (l, n) config.
        b.addSurfaceConfig(SurfaceConfig.create(type, a));
        b.addSurfaceConfig(SurfaceConfig.create(l, n));
    }

    public static void logException(String message, Exception exception, Logger2 o) {
        // The exception is appended through its toString, so a null exception prints as "null".
        o.debug(new StringBuilder(message).append(exception).toString());
    }
}
