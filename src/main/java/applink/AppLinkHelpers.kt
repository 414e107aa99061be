package applink

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import app.account.model.LoginModel
import dalritor.applink.account.data.LoginDO
import bytestring.ByteString2
import bytestring.checkOffsetAndCount
import com.google.android.gms.tasks.Task
import com.launchdarkly.sdk.android.H_2
import components.ComponentRegistrar2
import container.ComponentContainer
import continuation.ResultContinuation
import conversion.Converter
import conversion.RawValue
import core.CoreConfig
import core.CoreExtension
import core.CoreExtensions
import country2.Country
import app.device.model.DeviceModel
import feature.FeatureService
import feature.FeatureSource
import hex.parseHexDigit
import holder.PreferenceServiceHolder
import java.util.Locale
import app.logging.Logger2 as Logger
import logging.LoggerFactory
import app.login.LoginBundle
import lookup.NamedValue
import app.serial.Selection
import app.applink.prefs.PreferenceService
import provider.Provider
import registry.Registrar
import session.Session
import sessionconfig.SessionConfig
import dalritor.applink.device.data.DeviceDO
import dalritor.applink.login.LoginFragment
import tile.Anchor
import app.tile.Tile
import app.tile.TilePyramid
import app.model.InvalidDataExceptions
import values.TextValue
import values.WrappedValue

/**
 * Shared implementation of several callbacks; some of them behave differently depending on [kind].
 */
class AppLinkHelpers(@JvmField val kind: Int) : ResultContinuation, ComponentRegistrar2, Registrar, Provider,
    Converter, LoggerFactory {

    override fun newLogger(name: String): Logger {
        val logger = H_2("LaunchDarklySdk", 6)
        H_2.f.getAndSet(true)
        return logger
    }

    override fun then(task: Task<*>): Any? {
        return null
    }

    /** The login model (kind 4): the login answer, with an empty string for each missing value. */
    fun accountLogin(loginDO: LoginDO?): LoginModel =
        LoginModel(loginDO?.uuid.orEmpty(), loginDO?.token.orEmpty(), loginDO?.refresh.orEmpty())

    fun createSession(config: SessionConfig): Session {
        return Session(config, null)
    }

    override fun convert(input: Any?): Any? {
        return when (kind) {
            // A type other than the one expected for kind causes a ClassCastException; a null text
            // value becomes "".
            19 -> WrappedValue(input as RawValue)
            else -> ((input as TextValue).value as String?) ?: ""
        }
    }

    override fun create(container: ComponentContainer): Any {
        return when (kind) {
            10 -> CoreExtensions(container.getProvider(CoreExtension::class.java))
            else -> FeatureService(
                container.get(FeatureSource::class.java),
                container.get(CoreExtensions::class.java),
                container.get(CoreConfig::class.java)
            )
        }
    }

    companion object {
        @JvmField
        val instance = AppLinkHelpers(2)
    }
}

fun AppLinkHelpers.Companion.findByName(s: String): NamedValue? {
    // Locale.ENGLISH avoids locale-specific case rules. A match needs name or alias to be stored
    // in lowercase.
    val lower = s.lowercase(Locale.ENGLISH)
    for (value in NamedValue.all) {
        if (value.name == lower || value.alias == lower) {
            return value
        }
    }
    return null
}

// Copies the 4 bytes at init to two rows of two 4-byte slots starting at offset.
fun AppLinkHelpers.Companion.shuffleBuffer(init: Int, offset: Int, width: ByteArray) {
    // Nothing is copied unless all 4 source bytes lie inside the array.
    if (init < 0 || init + 4 > width.size) return
    val shuffleBuffer = width.sliceArray(init until init + 4)
    for (i in 0..1) {
        for (j in 0..1) {
            // With offset 0 the targets are 0, 4, 2064 and 2068; any target out of range is
            // skipped on its own.
            val start = offset + i * 2064 + j * 4
            if (start < 0) continue
            if (start + 4 > width.size) continue
            shuffleBuffer.copyInto(width, destinationOffset = start)
        }
    }
}

// Fills each padding side of the tile's byte buffer once, marking it as done in textureSlots.
fun AppLinkHelpers.Companion.applyTileOffsets(tile: Tile, tileCache: TilePyramid) {
    val coord = tile.coord
    val mult = 1
    val xEdgeAdj = mapOf(Anchor.Left to -mult, Anchor.Center to 0, Anchor.Right to mult)
    val yEdgeAdj = mapOf(Anchor.Top to -mult, Anchor.Middle to 0, Anchor.Bottom to mult)
    val adjacentTiles = mapOf(
        Anchor.TopLeft to coord.shift(xEdgeAdj[Anchor.Left]!!, yEdgeAdj[Anchor.Top]!!),
        Anchor.TopCenter to coord.shift(xEdgeAdj[Anchor.Center]!!, yEdgeAdj[Anchor.Top]!!),
        Anchor.TopRight to coord.shift(xEdgeAdj[Anchor.Right]!!, yEdgeAdj[Anchor.Top]!!),
        Anchor.MiddleLeft to coord.shift(xEdgeAdj[Anchor.Left]!!, yEdgeAdj[Anchor.Middle]!!),
        Anchor.MiddleRight to coord.shift(xEdgeAdj[Anchor.Right]!!, yEdgeAdj[Anchor.Middle]!!),
        Anchor.BottomLeft to coord.shift(xEdgeAdj[Anchor.Left]!!, yEdgeAdj[Anchor.Bottom]!!),
        Anchor.BottomCenter to coord.shift(xEdgeAdj[Anchor.Center]!!, yEdgeAdj[Anchor.Bottom]!!),
        Anchor.BottomRight to coord.shift(xEdgeAdj[Anchor.Right]!!, yEdgeAdj[Anchor.Bottom]!!)
    )

    val len = 2048
    val start = 8
    val tilesHeight = 2
    val mPath = 2064
    val k = 4
    // The body ignores edge, and a side whose flag is already 1 is skipped on every later pass.
    for ((edge, _) in adjacentTiles) {
        adjacentTiles[edge]
        val slots = tile.textureSlots
        // The flag is set only after every copy succeeds. An IndexOutOfBoundsException leaves it
        // at 0, and earlier rows may already have been written.
        if (slots[1] == 0) {
            tile.image?.bytes?.let { imageData ->
                for (i in 0 until tilesHeight) {
                    // For rows 0 and 1 the destinations are 8 and 2072.
                    val numeric = i * mPath + start
                    try {
                        System.arraycopy(imageData, 4136, imageData, numeric, len)
                    } catch (e: IndexOutOfBoundsException) {
                        return@let
                    }
                }
                shuffleBuffer(4136, 0, imageData)
                shuffleBuffer(6180, 2056, imageData)
                slots[1] = 1
            }
        }

        if (slots[5] == 0) {
            tile.image?.bytes?.let { imageData ->
                for (i in 0 until tilesHeight) {
                    // For rows 514 and 515 the destinations are 1060904 and 1062968.
                    val numeric = (514 + i) * mPath + start
                    try {
                        System.arraycopy(imageData, 1058840, imageData, numeric, len)
                    } catch (e: IndexOutOfBoundsException) {
                        return@let
                    }
                }
                shuffleBuffer(1058840, 1060896, imageData)
                shuffleBuffer(1060884, 1062952, imageData)
                slots[5] = 1
            }
        }

        if (slots[7] == 0) {
            tile.image?.bytes?.let { imageData ->
                for (i in 0 until 512) {

                    // For i = 0, st is 4128, so bytes 4136..4139 go to 4128 and 4132.
                    val st = (i + tilesHeight) * mPath
                    val ls = st + start
                    if (ls >= 0 && ls + k <= imageData.size) {
                        val small = imageData.copyOfRange(ls, ls + k)
                        for (j in 0..1) {

                            val strt = st + j * k
                            if (strt >= 0 && strt + k <= imageData.size) {
                                small.copyInto(imageData, destinationOffset = strt)
                            }
                        }
                    }
                }

                shuffleBuffer(4136, 0, imageData)
                shuffleBuffer(1058840, 1060896, imageData)
                slots[7] = 1
            }
        }

        if (slots[3] == 0) {
            // With no image, continue moves to the next edge and leaves slots[3] at 0.
            val imageData1: ByteArray = tile.image?.bytes ?: continue
            for (i in 0 until 512) {
                // For i = 0, bytes 6180..6183 go to 6184 and 6188.
                val row = (i + tilesHeight) * mPath
                val end = row + 2056
                val begin = row + 2052
                if (begin >= 0 && end <= imageData1.size) {
                    val small = imageData1.copyOfRange(begin, end)
                    for (j in 0..1) {
                        val dest = j * k + end
                        if (dest >= 0 && dest + k <= imageData1.size) {
                            small.copyInto(imageData1, destinationOffset = dest)
                        }
                    }
                }
            }
            shuffleBuffer(6180, 6184, imageData1)
            shuffleBuffer(1060884, 1062952, imageData1)
            slots[3] = 1
        }
    }
}

fun AppLinkHelpers.Companion.newLoginFragment(loginAction: Parcelable? = null) =
    LoginFragment().apply {
        // A null argument falls back to a default LoginBundle; any other Parcelable type throws
        // IllegalStateException.
        val loginBundle = (loginAction ?: LoginBundle(true, Selection(0, 0, null))).let {
            when (it) {
                is LoginBundle -> it
                else -> error("Error: create LoginFragment with invalid LoginFragmentBundle:$it")
            }
        }

        arguments = Bundle().apply {
            putParcelable("BUNDLE_LOGIN_FRAGMENT", loginBundle)
        }
    }

/**
 * Both groups keep their input order.
 */
fun AppLinkHelpers.Companion.sortCountriesFirst(countries: List<Country>): ArrayList<Country> {
    val us = ArrayList<Country>()
    val other = ArrayList<Country>()
    for (c in countries) {
        if (isUsOrCanada(c)) {
            us.add(c)
        } else if (!isUsOrCanada(c)) {
            other.add(c)
        }
    }
    us.addAll(other)
    return us
}

fun AppLinkHelpers.Companion.isUsOrCanada(c: Country): Boolean {
    // The comparison is exact, so only the codes "US" and "CA" match.
    return c.isoCode == Locale.US.country || c.isoCode == Locale.CANADA.country
}

fun AppLinkHelpers.Companion.allDevicesValid(devices: List<DeviceModel>): Boolean {
    for (device in devices) {
        // Stops at the first invalid device; an empty list gives true.
        if (!isDeviceValid(device.originalDeviceDO)) {
            return false
        }
    }
    return true
}

fun AppLinkHelpers.Companion.isDeviceValid(device: DeviceDO): Boolean {
    // Fields are checked in order, and only the first missing one is reported.
    if (device.name.isNullOrEmpty()) {
        InvalidDataExceptions.createInvalidDataException("name is invalid", DeviceDO::class.java, device)
        return false
    }
    if (device.iconUrl.isNullOrEmpty()) {
        InvalidDataExceptions.createInvalidDataException("iconUrl is invalid", DeviceDO::class.java, device)
        return false
    }
    if (device.scanImageUrl.isNullOrEmpty()) {
        InvalidDataExceptions.createInvalidDataException("scanImageUrl is invalid", DeviceDO::class.java, device)
        return false
    }
    return true
}

// Decodes standard or URL-safe base64, ignoring whitespace; returns null on invalid input.
fun AppLinkHelpers.Companion.decodeBase64(input: String): ByteString2? {
    var limit = input.length
    // Only trailing '=' is allowed; an '=' anywhere else reaches the else branch and returns null.
    while (limit > 0) {
        val c = input[limit - 1]
        if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
            break
        }
        limit--
    }

    // Trailing padding and whitespace are already trimmed, so limit * 6 / 8 bounds the output; for
    // "TWFu", 4 * 6 / 8 = 3 bytes. Inner whitespace can make this too large, and the extra is
    // trimmed at the end.
    val out = ByteArray((limit * 6L / 8L).toInt())
    var outCount = 0
    var inCount = 0
    var word = 0
    for (pos in 0 until limit) {
        val c = input[pos]
        val bits: Int = when (c) {
            in 'A'..'Z' -> c - 'A'
            in 'a'..'z' -> c - 'a' + 26
            in '0'..'9' -> c - '0' + 52
            '+', '-' -> 62
            '/', '_' -> 63
            '\n', '\r', ' ', '\t' -> continue
            else -> return null
        }
        // Each character adds 6 bits, and every 4 characters complete 24 bits, which become 3
        // bytes.
        word = (word shl 6) or bits
        inCount++
        if (inCount % 4 == 0) {
            out[outCount++] = (word shr 16).toByte()
            out[outCount++] = (word shr 8).toByte()
            out[outCount++] = word.toByte()
        }
    }

    // A single leftover character holds only 6 bits and cannot form a byte. Two characters give 12
    // bits, which make 1 byte, and three give 18 bits, which make 2 bytes.
    when (inCount % 4) {
        1 -> return null
        // Shifting the 12 bits left by 12 and right by 16 keeps the top 8 of them.
        2 -> out[outCount++] = (word shl 12 shr 16).toByte()
        3 -> {
            word = word shl 6
            out[outCount++] = (word shr 16).toByte()
            out[outCount++] = (word shr 8).toByte()
        }
    }

    val result = if (outCount == out.size) out else out.copyOf(outCount)
    return ByteString2(result)
}

fun AppLinkHelpers.Companion.decodeHex(input: String): ByteString2 {
    // Odd-length input throws here, where decodeBase64 returns null instead.
    if(input.length % 2 != 0)
        throw IllegalArgumentException("Unexpected hex string: $input")

    val result = ByteArray(input.length / 2)
    for(i in result.indices) {
        // The first digit is the high nibble; digits 10 and 5 give 160 + 5 = 165.
        val d1 = input[i * 2].parseHexDigit() shl 4
        val d2 = input[i * 2 + 1].parseHexDigit()
        result[i] = (d1 + d2).toByte()
    }
    return ByteString2(result)
}

fun AppLinkHelpers.Companion.encodeUtf8(s: String): ByteString2 =
    ByteString2(s.toByteArray(Charsets.UTF_8)).also {
        it.utf8 = s
    }

fun AppLinkHelpers.Companion.toByteString(bytes: ByteArray): ByteString2 {
    val byteCount = bytes.size
    checkOffsetAndCount(bytes.size, 0, byteCount)
    // Copies the array, so later writes to bytes do not change the ByteString2.
    return ByteString2(bytes.copyOfRange(0, byteCount))
}

fun AppLinkHelpers.Companion.createPair(first: Int, second: Int): Selection {
    return Selection(first, second, null)
}

fun AppLinkHelpers.getPrefsStore(context: Context): PreferenceService {
    // The instance is checked again inside the lock, so concurrent first calls on this receiver
    // build only one service. The context is used only on that first call.
    return PreferenceServiceHolder.instance ?: synchronized(this) {
        PreferenceServiceHolder.instance ?: PreferenceService().also {
            // Mode 0 is Context.MODE_PRIVATE.
            it.preferences = context.getSharedPreferences("applink_prefs", 0)
            PreferenceServiceHolder.instance = it
        }
    }
}
