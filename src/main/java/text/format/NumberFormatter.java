/*
 * Formats doubles as plain decimal text with a dot separator. It uses one shared DecimalFormat,
 * set up at class load for Locale.US with pattern 0 and up to 325 fraction digits, so no exponent
 * appears. Infinities and NaN get fixed words instead.
 */
package text.format;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class NumberFormatter {
    public DecimalFormat formatter;

    public static final NumberFormatter INSTANCE;

    static {
        NumberFormatter instance = new NumberFormatter();

        NumberFormat baseFormat = NumberFormat.getInstance(Locale.US);

        DecimalFormat df;
        // A failed cast becomes a RuntimeException during class initialization, so the class
        // cannot load without a DecimalFormat.
        try {
            df = (DecimalFormat) baseFormat;
        } catch (ClassCastException e) {
            throw new RuntimeException("Unable to create DecimalFormat for Locale.US");
        }

        df.applyPattern("0");
        // 325 fraction digits let values as small as Double.MIN_VALUE print a nonzero digit
        // instead of 0.
        df.setMaximumFractionDigits(325);

        instance.formatter = df;
        INSTANCE = instance;
    }

    // Non-finite values get fixed names; everything else is written in plain decimal notation.
    public final synchronized String formatDouble(double d) {
        // Synchronized because every caller shares one DecimalFormat, which keeps internal state
        // while formatting; for example 1.5E-7 comes out as 0.00000015.
        return Double.isNaN(d) ? "NaN"
                : Double.isInfinite(d) ? (d > 0.0 ? "Inf" : "-Inf")
                : formatter.format(d);
    }
}
