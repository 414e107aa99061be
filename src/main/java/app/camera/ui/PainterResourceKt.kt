@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera.ui

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalResourceIdCache
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.ResourceResolutionException
import app.graphics.BitmapPainter
import app.graphics.ImageBitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerEmpty
import androidx.compose.runtime.ComposerImpl
import app.painter.BitmapPainterValue
import app.painter.PainterValue
import app.resources.ResourceIdCache
import app.resources.ThemeCache
import app.resources.VectorKey
import app.vector.rememberVectorPainter
import java.lang.ref.WeakReference
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

fun loadPainterResource(resId: Int, composer: Composer, changed: Int): PainterValue {
    val composerImpl = composer as ComposerImpl

    val current = composerImpl.consume(LocalContext) as Context

    val resources = composerImpl.consume(LocalResources) as Resources

    val cache = composerImpl.consume(LocalResourceIdCache) as ResourceIdCache


    // Locked because the cache is shared. Each id is resolved once, following references to the
    // final value.
    val typedValue = synchronized(cache) {
        cache.entries.get(resId) ?: run {
            val newValue = TypedValue()


            resources.getValue(resId, newValue, true)



            cache.entries.put(resId, newValue)
            newValue
        }
    }
    val value = typedValue.string
    val painter: PainterValue
    // Any non-blank string value takes the vector path, whose root element must be <vector>. A
    // null or blank value is loaded as a bitmap instead.
    if (value != null && (value as CharSequence).isBlank().not()) {
        composerImpl.startReplaceGroup(-1771798434)

        val theme = current.theme
        val changingConfigurations = typedValue.changingConfigurations
        val imageVector = composerImpl.consume(LocalImageVectorCache) as ThemeCache
        // Keyed on theme and id, so the same vector under another theme is parsed separately.
        val vectorKey = VectorKey(theme, resId)

        // Check to see if we have a cached version
        var vectorCache = imageVector.entries.get(vectorKey)?.get()
        if (vectorCache == null) {
            val parser: XmlResourceParser = resources.getXml(resId)

            // Skip ahead to the root element
            var next = parser.next()
            while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                next = parser.next()
            }
            if (next != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            if (parser.name != "vector") {
                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
            }

            vectorCache = loadVectorResource(theme, resources, parser, changingConfigurations)

            // Held weakly so the cache alone does not keep parsed vectors alive.
            imageVector.entries.put(vectorKey, WeakReference(vectorCache))
        }

        painter = rememberVectorPainter(vectorCache.imageVector, composerImpl)
        composerImpl.endReplaceGroup()
    } else {
        composerImpl.startReplaceGroup(-1771643000)
        val theme2 = current.theme

        // resId is compared unless the caller flagged it. With changed 0, (0 xor 6) = 6 > 4, so it
        // is checked; slot value 4 counts as changed.
        val idChanged = composerImpl.changed(value) or
            ((((changed and 0xe) xor 6) > 4 && composerImpl.changed(resId)) || (changed and 6) == 4)
        val invalid = composerImpl.changed(theme2) or idChanged
        var remembered = composerImpl.rememberedValue()
        if (invalid || remembered === ComposerEmpty.Empty) {
            remembered = try {
                val drawable = resources.getDrawable(resId, null)
                BitmapPainter((drawable as BitmapDrawable).bitmap)
            } catch (e: Exception) {
                // This also covers a drawable that is not a BitmapDrawable.
                throw ResourceResolutionException("Error attempting to load resource: $value", e)
            }
            composerImpl.updateRememberedValue(remembered)
        }

        val image = remembered as ImageBitmap
        val bitmapPainter = image as BitmapPainter

        // Width goes in the high 32 bits and height in the low 32, so 48 by 24 packs to (48 shl
        // 32) or 24.
        painter = BitmapPainterValue(image, 0L, ((bitmapPainter.bitmap.width.toLong() shl 32) or (bitmapPainter.bitmap.height.toLong() and 4294967295L)))
        composerImpl.endReplaceGroup()
    }
    return painter
}
