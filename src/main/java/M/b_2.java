/*
 * Turns a styled text object into a plain-text ClipData wrapped in a0_2. When the text carries
 * span styles, each style's fields are written into a Parcel, the parcel bytes are Base64-encoded,
 * and the string is attached over that style's range as an Annotation keyed
 * "androidx.compose.text.SpanStyle". With no styles, the original CharSequence goes into the clip
 * unchanged. Every field written is preceded by a tag number from 1 to 12 passed to c. A field is
 * left out when it is null or equals its unspecified value, so a payload holds only the fields
 * that are set.
 */
package M;

import E1.l_2;
import E1.p;

import G1.o_2;

import I4.d_2;

import P0.P_2;
import P0.r_2;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import j1.a0_2;

import java.util.Collection;
import java.util.List;

import kotlin.ULong;
import kotlin.collections.CollectionsKt;

import t1.F_2;
import t1.f_2;
import t1.h_2;

import app.font.v_2;
import app.font.w_2;
import app.font.z_2;

public abstract class b_2 {

    public static final StackTraceElement[] a = new StackTraceElement[0];

    public static final a0_2 a(h_2 annotatedText) {
        List spanStyles = annotatedText.f;
        // A null style list counts as empty, so the text reaches the clip without a
        // SpannableString being built.
        boolean empty = (spanStyles == null ? CollectionsKt.emptyList() : spanStyles).isEmpty();
        CharSequence text = annotatedText.e;
        if (!empty) {
            SpannableString spannableString = new SpannableString(text);
            // Each span style is written into a parcel and attached as a Base64 annotation
            d_2 encoder = new d_2(10, false);
            encoder.e = Parcel.obtain();
            if (spanStyles == null) {
                spanStyles = CollectionsKt.emptyList();
            }
            int size = ((Collection) spanStyles).size();
            for (int index = 0; index < size; index++) {
                f_2 range = (f_2) spanStyles.get(index);
                F_2 spanStyle = (F_2) range.a;
                ((Parcel) encoder.e).recycle();
                // The parcel is recycled and obtained again for every span, so each annotation
                // carries only that span's fields. The parcel obtained before the loop is recycled
                // on the first pass.
                encoder.e = Parcel.obtain();
                long color = spanStyle.a.a();
                long unspecifiedColor = r_2.h;
                // Color is written only when it differs from r_2.h, the same value later used to
                // decide whether background is written.
                if (!ULong.equals_impl0(color, unspecifiedColor)) {
                    encoder.c((byte) 1);
                    long colorVal = spanStyle.a.a();
                    ((Parcel) encoder.e).writeLong(colorVal);
                }
                long unspecifiedUnit = o_2.c;
                long fontSize = spanStyle.b_4;
                // Font size is left out when o_2.a matches it against o_2.c, and letter spacing
                // below follows the same rule.
                if (!o_2.a(fontSize, unspecifiedUnit)) {
                    encoder.c((byte) 2);
                    encoder.g(fontSize);
                }
                z_2 fontWeight = spanStyle.c;
                if (fontWeight != null) {
                    encoder.c((byte) 3);
                    ((Parcel) encoder.e).writeInt(fontWeight.d);
                }
                v_2 fontStyle = spanStyle.d;
                if (fontStyle != null) {
                    encoder.c((byte) 4);
                    int styleValue = fontStyle.a;
                    // Style becomes one byte, which is 1 only when the value is 1 and not 0, and 0
                    // otherwise. For example, 1 gives 1, while 0 or 5 give 0.
                    encoder.c(v_2.a(styleValue, 0) || !v_2.a(styleValue, 1) ? (byte) 0 : (byte) 1);
                }
                w_2 fontSynthesis = spanStyle.e;
                if (fontSynthesis != null) {
                    encoder.c((byte) 5);
                    int synthesisValue = fontSynthesis.a;
                    int synthesisByte;
                    // Synthesis maps 0 to 0, 65535 to 1, 1 to 2, 2 to 3 and any other value to 0,
                    // so an unlisted value reads the same as 0 in the payload.
                    if (!w_2.a(synthesisValue, 0)) {
                        if (w_2.a(synthesisValue, 65535)) {
                            synthesisByte = 1;
                        } else if (w_2.a(synthesisValue, 1)) {
                            synthesisByte = 2;
                        } else if (w_2.a(synthesisValue, 2)) {
                            synthesisByte = 3;
                        } else {
                            synthesisByte = 0;
                        }
                    } else {
                        synthesisByte = 0;
                    }
                    encoder.c((byte) synthesisByte);
                }
                String fontFeatures = spanStyle.g;
                if (fontFeatures != null) {
                    encoder.c((byte) 6);
                    ((Parcel) encoder.e).writeString(fontFeatures);
                }
                long letterSpacing = spanStyle.h;
                if (!o_2.a(letterSpacing, unspecifiedUnit)) {
                    encoder.c((byte) 7);
                    encoder.g(letterSpacing);
                }
                E1.a_2 baselineShift = spanStyle.i;
                if (baselineShift != null) {
                    encoder.c((byte) 8);
                    encoder.e(baselineShift.a);
                }
                p transform = spanStyle.j;
                if (transform != null) {
                    encoder.c((byte) 9);
                    encoder.e(transform.a);
                    encoder.e(transform.b);
                }
                long background = spanStyle.l;
                if (!ULong.equals_impl0(background, unspecifiedColor)) {
                    encoder.c((byte) 10);
                    ((Parcel) encoder.e).writeLong(background);
                }
                l_2 decoration = spanStyle.m;
                if (decoration != null) {
                    encoder.c((byte) 11);
                    ((Parcel) encoder.e).writeInt(decoration.a);
                }
                P_2 shadow = spanStyle.n;
                if (shadow != null) {
                    encoder.c((byte) 12);
                    ((Parcel) encoder.e).writeLong(shadow.a);
                    // The offset packs two floats into one long
                    long offset = shadow.b;
                    // The upper 32 bits become the first float and the lower 32 bits the second.
                    // For offset 0x3F80000040000000 this writes 1.0 and then 2.0.
                    encoder.e(Float.intBitsToFloat((int) (offset >> 32)));
                    encoder.e(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                    encoder.e(shadow.c);
                }
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into longer output. marshall
                // copies the whole parcel, so the order of the writes above is the payload format.
                String encoded = Base64.encodeToString(((Parcel) encoder.e).marshall(), 0);
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the annotation does not grow when text
                // is inserted at its edges. range.b and range.c are the start and end and must lie
                // within the text, or setSpan throws.
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), range.b, range.c, 33);
            }
            text = spannableString;
        }
        // When styles were present the clip holds the spanned string, so the annotations travel
        // with the copied text.
        ClipData clipData = ClipData.newPlainText("plain text", text);
        return new a0_2(clipData);
    }
}
