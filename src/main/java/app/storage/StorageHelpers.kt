/*
 * Implements several callback and factory interfaces in one class; the kind fixed at construction
 * picks how transform converts its input, and several callbacks have empty bodies. The companion
 * holds standalone helpers. They build Android font families from content URIs and choose the
 * typeface style nearest the requested bold and italic bits, and they convert and validate data
 * objects, throwing InvalidDataException on bad ones. They also wrap a parcelable into a web
 * fragment, make byte sources from strings, and build a gradient shader from packed offsets.
 * createFallbackTypeface drives the font helpers, calling buildFontFamily for each entry and
 * findBestFont on the first family.
 */
package app.storage

import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.util.Log
import app.camera.ui.ListItemSource
import app.camera.ui.OverlayListener
import app.camera.ui.PlaybackDefaults
import app.camera.ui.RawWeather
import app.camera.ui.VideoTimeService
import app.model.InvalidDataExceptions
import app.navigation.BaseWebFragmentBundle
import app.settings.ui.PowerSourceIndexUtil
import app.settings.ui.TextUtils
import app.subscriptions.ReviewResultSource
import territory.Territory
import territory.TerritoryList
import bytes.Buffer2
import bytes.SourceHandle
import cleanup.CleanableRef
import cleanup.CleanerRegistry
import cleanup.CleanupAction
import client.ServiceClient
import components.ComponentContainer
import connection.ConnectionListener
import events.EventSink
import extras.ExtrasKey
import fonts.FontSpec
import framework.FrameworkOpenHelper
import graphics.GradientShader
import handlers.EventHandler
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import layout.LayoutHelper
import location.LocationUpdateRequest
import net.oblafen.CleanupRunnable
import registrar.ComponentRegistrar2
import reporting.ReportSink
import sinks.ValueSink
import sources.SourceFactory
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.base.web.BaseWebFragment
import dalritor.applink.profile.data.TerritoryDO
import dalritor.applink.profile.data.TerritoryListDO
import dalritor.applink.soldavik.data.SoldaVikDO
import dalritor.applink.soldavik.data.SoldaVikFilterDO
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import ui.listmodel.PlainTextItem
import ui.listmodel.SimpleTextItem

class StorageHelpers(private val kind: Int) : OpenHelperFactory, ConnectionListener, ComponentRegistrar2,
    ValueSink, ExtrasKey, OverlayListener, EventHandler, EventSink, ReportSink {

    /**
     * The no-argument form sets kind 18; transform only singles out 20, so such instances take the
     * RawWeather branch.
     */
    constructor() : this(18) {

        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Returns null if the first entry yields no loadable font or if anything throws, including an
     * empty list, where file[0] fails and the error is logged.
     */
    fun createFallbackTypeface(file: List<Array<FontSpec>>, context: Context, style: Int): Typeface? {
        val resolver: ContentResolver = context.contentResolver
        return try {

            val family = buildFontFamily(file[0], resolver) ?: return null

            // The first family is primary; later entries that yield null are skipped, so fallbacks
            // keep list order minus the empty ones.
            val builder = Typeface.CustomFallbackBuilder(family)
            for (i in 1 until file.size) {
                buildFontFamily(file[i], resolver)
                    ?.let { builder.addCustomFallback(it) }
            }
            // The builder takes the style of the closest font in the primary family, not the
            // requested style itself.
            val font = findBestFont(family, style)

            builder.setStyle(font.style).build()

        } catch (e: Exception) {

            Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
            null
        }
    }

    /**
     * Kind 20 expects a ListItemSource and every other kind a RawWeather; an input of the wrong
     * type throws ClassCastException.
     */
    override fun transform(input: Any): Any {
        when (kind) {
            20 -> {
                val source = input as ListItemSource
                val title = source.title
                val items = source.items
                val bounds = source.bounds
                return (
                        SimpleTextItem(title, bounds, items, "")
                        )
            }
            else -> {
                val raw = input as RawWeather
                val list = LayoutHelper.toPoints(raw.entries)
                val title = raw.title
                val text = if (!TextUtils.isBlank(title)) title else ""
                // The bounds are computed from the same points passed as the item list, so both
                // describe one geometry.
                val rect = LayoutHelper.boundsOf(list)
                val language = raw.language
                // und is the BCP 47 tag for an undetermined language, used when the raw language
                // is blank.
                val languageTag = if (!TextUtils.isBlank(language)) language else "und"
                val angle = raw.entries.angle
                val defaults = PlaybackDefaults.defaults
                val timeService = VideoTimeService.timeService
                return PlainTextItem(text, rect, list, languageTag)
            }
        }
    }

    /**
     * Each call starts one daemon thread running a CleanupRunnable over the registry's queue and
     * cleanables; as a daemon it never keeps the process alive. The registry's CleanableRef is
     * added before the thread starts.
     */
    override fun createCleaner(container: ComponentContainer): Any {
        val registry = CleanerRegistry()
        val action = CleanupAction(0)
        val queue = registry.queue
        val cleanables = registry.cleanables
        cleanables.add(CleanableRef(registry, queue, cleanables, action))
        val runnable = CleanupRunnable(18, queue, cleanables)
        val thread = Thread(runnable, "MlKitCleaner")
        thread.setDaemon(true)
        thread.start()
        return registry
    }

    /**
     * The client must be a ServiceClient or a ClassCastException is thrown; a null result is
     * allowed and passed on with the request.
     */
    override fun accept(client: Any?, result: Any?) {
        val source = result as ReviewResultSource?
        (client as ServiceClient).request(
            LocationUpdateRequest(
                Long.MAX_VALUE,
                0,
                false,
                null
            ), source
        )
    }

    override fun onOverlayChanged(flag: Boolean, first: Int, second: Int, third: Int) {
    }

    override fun onTextSizeChanged(first: Int, second: Int, third: Int, fourth: Int) {
    }

    /**
     * Copies the five configuration fields into a FrameworkOpenHelper, whose constructor order is
     * context, name, callback, then the two flags.
     */
    override fun createSupportOpenHelper(configuration: OpenHelperConfiguration): OpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        val context = configuration.context
        val useNoBackup = configuration.isUseNoBackup
        val enableWal = configuration.enableWal
        return FrameworkOpenHelper(context, name, callback, useNoBackup, enableWal)
    }

    override fun onSerializableEvent(type: Int, serializable: Serializable) {
    }

    override fun onClose() {
    }

    override fun onSuccess(result: Any?) {
    }

    companion object {
        var instance: StorageHelpers? = null

        /**
         * Shared instance with kind 3, which transform treats like any non-20 kind.
         */
        val DEFAULT = StorageHelpers(3)

        @Throws(InvalidDataException::class)
        fun buildTerritoryList(tldo: TerritoryListDO?): TerritoryList {
            if (tldo == null) {
                throw InvalidDataException("TerritoryListDO is null", 0)
            }
            val countryList = ArrayList<Territory>()
            val territories: List<TerritoryDO>? = tldo.getTerritories()
            if (territories != null) {
                for (territoryDO in territories) {
                    val iso: String? = territoryDO.getIso()
                    val iso2 = iso ?: ""
                    val name = territoryDO.getName()
                    countryList.add(Territory(iso2, name ?: ""))
                }
            }
            return TerritoryList(countryList)
        }

        fun findBestFont(family: FontFamily, styleFlags: Int): Font {
            // Bit 0 picks weight 700 over 400 and bit 1 sets slant 1; flags 3 target 700 italic,
            // and flags 0 target 400 upright.
            val style = FontStyle(if (styleFlags and 1 != 0) 700 else 400, styleFlags ushr 1 and 1)
            // Starts from font 0; the strict < below keeps the earliest font on ties.
            var bestFont = family.getFont(0)
            var distance = styleDistance(style, bestFont.style)

            for (idx in 1 until family.size) {
                val font = family.getFont(idx)
                val d = styleDistance(style, font.style)
                if (d < distance) {
                    distance = d
                    bestFont = font
                }
            }
            return bestFont
        }

        fun sourceFromString(string: String, persistent: Boolean): SourceHandle {
            val emptyByteString = SourceFactory.EMPTY
            val buffer = Buffer2(0)
            buffer.writeString(string)
            return SourceFactory.fromBuffer(buffer, persistent)
        }

        fun sourceFromFile(file: File): SourceHandle {
            val separator = SourceHandle.SEPARATOR
            return sourceFromString(file.toString(), persistent = false)
        }

        fun buildFontFamily(specs: Array<FontSpec>, resolver: ContentResolver): FontFamily? {
            var builder: FontFamily.Builder? = null
            // Each spec is opened read-only; a null descriptor or an IOException skips it, while
            // other exceptions reach the caller.
            for (h in specs) {
                try {
                    val fd: ParcelFileDescriptor =
                        resolver.openFileDescriptor(h.uri, "r", null) ?: continue
                    // use closes the descriptor after the font is built, whether or not building
                    // succeeds.
                    fd.use { pfd ->
                        val font = Font.Builder(pfd)
                            .setWeight(h.weight)
                            .setSlant(if (h.italic) 1 else 0)
                            .setTtcIndex(h.ttcIndex)
                            .build()
                        // The first loaded font seeds the builder; addFont throws
                        // IllegalArgumentException for a style already added, which is not caught
                        // here.
                        if (builder == null) {
                            builder = FontFamily.Builder(font)
                        } else {
                            builder!!.addFont(font)
                        }
                    }
                } catch (e: IOException) {
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
                }
            }
            return builder?.build()
        }

        /**
         * Weight counts in whole steps of 100 and a slant mismatch adds 2: 400 upright against 700
         * italic scores 3 + 2 = 5, while 450 against 400 at the same slant scores 0.
         */
        fun styleDistance(style: FontStyle, other: FontStyle): Int {
            val weightDiff = abs(style.weight - other.weight)
            val slantDiff = if (style.slant == other.slant) 0 else 2
            return weightDiff / 100 + slantDiff
        }

        /**
         * Checks run in order and the first failure returns true; false means every field passed.
         */
        fun isInvalidPlan(plan: SoldaVikDO): Boolean {
            val id = plan.id
            if (id == null || id.length == 0) return true

            val historyMonths = plan.historyMonths
            if (historyMonths == null || historyMonths < 1 || historyMonths > 12) return true

            val price = plan.price
            // A price of exactly 0.0 passes; only a missing or negative price fails.
            if (price == null || price < 0.0) return true

            val favoriteLimit = plan.favoriteLimit
            if (PowerSourceIndexUtil.isInvalid(favoriteLimit)) return true

            if (plan.isFree == null) return true
            if (plan.isActive == null) return true

            val filters: SoldaVikFilterDO? = plan.filters
            if (filters == null || filters.species == null) return true

            val speciesArray = filters.species
            // An empty species array passes, but any empty species string fails the plan.
            for (species in speciesArray) {
                if (species.length == 0) return true
            }
            return false
        }

        fun newWebFragment(parcelable: Parcelable?): BaseWebFragment {
            val fragment = BaseWebFragment()
            val bundle = Bundle()
            // A null parcelable fails this check too, since !is is true for null.
            if (parcelable !is BaseWebFragmentBundle) {
                throw IllegalArgumentException(
                    "Error: create BaseWebFragment with invalid baseWebFragmentBundle:$parcelable"
                )
            }
            bundle.putParcelable("BUNDLE_WEB_INFO", parcelable)
            fragment.setArguments(bundle)
            return fragment
        }

        @Throws(InvalidDataException::class)
        fun validatePlans(soldaVikDOs: List<SoldaVikDO>) {
            for (soldaVikDO in soldaVikDOs) {
                if (isInvalidPlan(soldaVikDO)) {
                    throw InvalidDataExceptions.create(
                        "soldaVikDO is invalid. soldaVikDO:$soldaVikDO",
                        SoldaVikDO::class.java,
                        soldaVikDO
                    )
                }
            }
        }

        fun createGradient(list: List<Float>, end: Float, flags: Int): GradientShader {
            // Bit 4 of flags makes the end unbounded: flags 5 give positive infinity, flags 2 give
            // end.
            val maxY = if (flags and 4 != 0) Float.POSITIVE_INFINITY else end

            // Each offset packs two floats into a long, the first one in the high 32 bits
            val from = (java.lang.Float.floatToRawIntBits(0.0f).toLong()
                    shl 32) or (java.lang.Float.floatToRawIntBits(0.0f).toLong()
                    and 0xFFFFFFFFL)
            // from is zero in both halves and so equals 0L; to has zero in the high half and the
            // raw bits of maxY in the low half.
            val to = (java.lang.Float.floatToRawIntBits(0.0f).toLong()
                    shl 32) or (java.lang.Float.floatToRawIntBits(maxY).toLong()
                    and 0xFFFFFFFFL)

            return GradientShader(list, null, from, to, 0)
        }
    }
}
