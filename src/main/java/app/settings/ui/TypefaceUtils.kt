/*
 * Holds two independent helpers. modifyTypeface derives a platform Typeface with a synthesized
 * weight or italic when a ResourceFont lacks what was requested. lenientFormat fills "%s"
 * placeholders without failing when the counts of placeholders and arguments differ, and it
 * renders each argument through lenientToString, which also survives an argument whose toString
 * throws.
 */
package app.settings.ui

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import java.util.logging.Level
import java.util.logging.Logger

object TypefaceUtils {

    /**
     * Returns original unchanged if it is not a Typeface or if neither weight nor style needs
     * synthesizing.
     */
    fun modifyTypeface(
        i: Int,
        original: Any?,
        fontWeight: ResourceFont,
        fontStyle: FontWeight,
        style: Int
    ): Any? {
        if (original !is Typeface) {
            return original
        }
        // Bit 1 of i allows synthesizing the weight, bit 2 allows synthesizing the style
        var needsProcessing = 0
        // For example, a font of W400 requested at W700 with bit 1 set gives needsProcessing = 1.
        // A request for W500 does not, because it is below W600.
        if (i and 1 != 0 && fontWeight.weight != fontStyle) {
            val a = FontWeight.W600
            // Weight is synthesized only upward: the request must be at least FontWeight.W600 while
            // the font's own weight is below it.
            if (fontStyle >= a && fontWeight.weight.weight < a.weight) {
                needsProcessing = 1
            }
        }

        var needsStyle = 0
        // style is compared as a raw int against the font's style value. A value of 1 is read as
        // italic at the italic choice below.
        if (i and 2 != 0 && fontWeight.style.value != style) {
            needsStyle = 1
        }

        if (needsStyle == 0 && needsProcessing == 0) {
            return original
        }

        // Each attribute comes from the request only when it is being synthesized; otherwise it
        // comes from the font's own declared value.
        val value = if (needsProcessing != 0) {
            fontStyle.weight
        } else {
            fontWeight.weight.weight
        }

        val italic = if (needsStyle != 0) {
            style == 1
        } else {
            fontWeight.style.value == 1
        }

        return Typeface.create(original, value, italic)
    }

    fun lenientFormat(s : String?, vararg objArr : Any?) : String {
        val length = objArr.size
        val i = length
        val length2 = s!!.length
        // The capacity is only a size hint of 16 characters per argument, and the builder grows as
        // needed.
        val sb = StringBuilder(length2 + (i * 16))
        var i2 = 0
        var i3 = 0
        while (i2 < objArr.size) {
            // The search starts after the previous placeholder, so text already substituted is
            // never rescanned.
            val indexOf = s.indexOf("%s",i3)
            if (indexOf == -1) {
                break
            }
            sb.append(s,i3,indexOf)
            sb.append(lenientToString(objArr[i2]))
            i3 = indexOf + 2
            i2++
        }
        // The rest of the template is copied as is, so any placeholders left without arguments
        // stay literal, as in ("a %s b %s", 1) giving "a 1 b %s".
        sb.append(s,i3,s.length)
        // Extra arguments are appended in brackets, as in ("x=%s", 1, 2, 3) giving "x=1 [2, 3]".
        if (i2 < objArr.size) {
            var s2 = " ["
            val d = run {
                while (i2 < objArr.size) {
                    sb.append(s2)
                    sb.append(lenientToString(objArr[i2]))
                    i2++
                    s2 = ", "
                }
            }
            sb.append(']')
        }
        return sb.toString()
    }

    /**
     * A null argument becomes "null". Only an Exception from toString is caught, so an Error still
     * propagates.
     */
    fun lenientToString(o : Any?) : String {
        val val0 = "null"
        if (o == null) {
            return val0
        }
        try {
            val toString = o.toString()
            return toString
        } catch (e: java.lang.Exception) {
            // The fallback name is the class name plus the hexadecimal identity hash, which needs
            // no call on the object itself.
            val name = o.javaClass.name
            val identityHashCode = System.identityHashCode(o)
            val str =
                StringBuilder(name.length + 1 + Integer.toHexString(identityHashCode).length)
                    .append(name)
                    .append("@")
                    .append(Integer.toHexString(identityHashCode))
                    .toString()
            val logger = Logger.getLogger("com.google.common.base.Strings")
            val level = Level.WARNING
            val a = run {
                "Exception during lenientFormat for ${str}"
            }
            // The failure is logged at WARNING with the exception attached before a placeholder
            // string is returned.
            logger.logp(level, "com.google.common.base.Strings", "lenientToString", a, e as Throwable)
            val name2 = e.javaClass.name
            val sb = StringBuilder(str.length + 8 + name2.length + 1)
            val c = run {
                // The result has the form "<ClassName@1a2b threw ExceptionClassName>".
                sb.append("<").append(str).append(" threw ").append(name2)
                ">"
            }
            sb.append(c)
            return sb.toString()
        }
    }
}
