/*
 * Holds small helpers that share no state: the only field is `type`, and only `create` reads it.
 * The companion's static functions do a binary search of a sorted, newline-separated byte table
 * for a dot-joined key, a sign-preserving piecewise-linear table lookup, a country DTO mapping and
 * a marker-type validation that throws on the first bad entry. The instance methods implement
 * several callbacks. They cover a monotonic clock, profile-installer result logging, conversion of
 * a `TextParcel` into a `TextBlock`, stack-trace trimming and component creation from a container,
 * plus fixed answers for the keyframe and pipeline interfaces.
 */
package app.shared.misc

import analytics.AnalyticsEventLogger
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import animation.KeyframesWrapper
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.c4_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2
import components.ComponentContainer
import country2.Country
import country2.CountryList
import crash.StackTraceTrimmer
import functions.ElementTransform
import keyframe.Keyframe
import lifecycle.Clearable
import listutil.ListMapper
import profile.DiagnosticsCallback
import protos.PipelineResult
import registration.ComponentFactory
import sdk.SdkComponent
import sdk.SdkConfig
import sdk.SdkOptions
import sdkclient.SdkClient
import dalritor.applink.base.model.InvalidDataException
import dalritor.applink.country.data.CountryListDO
import dalritor.applink.maps.data.MarkerTypeDO
import text.TextBlock
import textparcel.ParcelConverter
import textparcel.TextParcel
import time.Clock
import units.Measurement
import validation.DataValidation
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Arrays

open class MiscHelpers(@JvmField val type: Int) : Clock, DiagnosticsCallback, KeyframesWrapper, ComponentFactory,
    ParcelConverter, com.google.android.libraries.vision.visionkit.pipeline.alt.a_2, StackTraceTrimmer, h3_2,
    AnalyticsEventLogger, Clearable {

    companion object {
        /**
         * Type 3 is not 11, so `create` on this shared instance builds an `SdkClient`.
         */
        @JvmField
        val DEFAULT = MiscHelpers(3)

        /**
         * Binary search over newline-separated, sorted entries in [bytes] for the entry equal to the
         * labels starting at [labelIndex], joined with dots.
         */
        @JvmStatic
        fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // `low` and `high` are byte offsets, not entry indexes, so each probe first finds the
            // whole line around the midpoint. Entries must be sorted by unsigned byte order, and
            // every entry, including the last, must end with a newline, because the forward scan
            // stops only at one.
            var low = 0
            var high = bytes.size
            while (low < high) {
                // Move back to the newline before the middle entry.
                var lineStart = (low + high) / 2
                // Stopping at -1 covers the first entry, whose start is then offset 0.
                while (lineStart > -1 && bytes[lineStart] != '\n'.code.toByte()) {
                    lineStart--
                }
                val start = lineStart + 1
                // Move forward to the newline after the entry.
                var offset = 1
                var end: Int
                while (true) {
                    end = start + offset
                    if (bytes[end] == '\n'.code.toByte()) {
                        break
                    }
                    offset++
                }
                val length = end - start
                var currentLabel = labelIndex
                var addDot = false
                var labelByteIndex = 0
                var byteIndex = 0
                var compareResult: Int
                // Compares the dot-joined key against the entry byte by byte, inserting a '.'
                // between labels. It stops on the first differing byte, when the entry is used up,
                // or when the last label is used up. For labels ["b","c"] and labelIndex 0, the
                // key "b.c" matches entry "b.c" after 3 bytes, with compareResult 0.
                while (true) {
                    val labelByte: Int
                    if (addDot) {
                        labelByte = '.'.code
                        addDot = false
                    } else {
                        labelByte = labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    compareResult = labelByte - (bytes[start + byteIndex].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    byteIndex++
                    labelByteIndex++
                    if (byteIndex == length) {
                        break
                    }
                    if (labels[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    addDot = true
                    // Set to -1 because the dot iteration below increments it, so the next label
                    // is read from index 0.
                    labelByteIndex = -1
                }
                // A positive result means the key sorts after this entry, so the search resumes
                // after its newline. A negative result or a shorter key falls through to searching
                // before the entry.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = end + 1
                        continue
                    }
                    // On an equal prefix, lengths decide: key bytes left over mean the key is
                    // longer and sorts after the entry. Equal counts mean an exact match, and
                    // fewer key bytes mean the entry is longer.
                    val remainingBytes = length - byteIndex
                    var remainingLabels = labels[currentLabel].size - labelByteIndex
                    for (index in currentLabel + 1 until labels.size) {
                        remainingLabels += labels[index].size
                    }
                    if (remainingLabels >= remainingBytes) {
                        if (remainingLabels <= remainingBytes) {
                            return String(bytes, start, length, StandardCharsets.UTF_8)
                        }
                        low = end + 1
                        continue
                    }
                }
                // The entry's leading newline becomes the exclusive upper bound. For the first
                // entry this is -1, which ends the loop.
                high = lineStart
            }
            return null
        }

        /**
         * Maps [sourceValue] through the table [fromValues] -> [toValues], interpolating linearly
         * between neighbouring entries and keeping the sign of the input.
         */
        @JvmStatic
        fun lookupAndInterpolate(sourceValue: Float, fromValues: FloatArray, toValues: FloatArray): Float {
            // `fromValues` must be sorted ascending for `Arrays.binarySearch`. Only the magnitude
            // is looked up, and the sign is applied afterwards, so the table is mirrored for
            // negative inputs.
            val absValue = Math.abs(sourceValue)
            val sign = Math.signum(sourceValue)
            var index = Arrays.binarySearch(fromValues, absValue)
            val result: Float
            if (index >= 0) {
                result = sign * toValues[index]
            } else {
                // A miss returns -(insertion point) - 1, so after the increment `upperIndex` is
                // the insertion point. Example: from [1,2], to [10,30], input -1.5 gives -2, then
                // upper 1 and lower 0. The fraction is 0.5, giving 20, and the sign makes it -20.
                index++
                val upperIndex = -index
                val lowerIndex = upperIndex - 1
                val lastIndex = fromValues.size - 1
                // Beyond the last entry, the value is extrapolated along the line from the origin
                // through the last pair. `sourceValue` already carries the sign. With the table
                // above, an input of 4 gives 30/2*4 = 60. A last `from` of 0 yields 0.
                if (lowerIndex >= lastIndex) {
                    val lastFrom = fromValues[fromValues.size - 1]
                    val lastTo = toValues[fromValues.size - 1]
                    result = if (lastFrom != 0.0f) lastTo / lastFrom * sourceValue else 0.0f
                } else {
                    val startFrom: Float
                    val endFrom: Float
                    val startTo: Float
                    val endTo: Float
                    // Below the first entry, the value is interpolated from (0, 0) up to the first
                    // pair, so an input of 0 maps to 0.
                    if (lowerIndex == -1) {
                        endFrom = fromValues[0]
                        endTo = toValues[0]
                        startFrom = 0.0f
                        startTo = 0.0f
                    } else {
                        startFrom = fromValues[lowerIndex]
                        endFrom = fromValues[upperIndex]
                        startTo = toValues[lowerIndex]
                        endTo = toValues[upperIndex]
                    }
                    // The fraction is clamped to [0, 1]. Equal neighbouring `from` values give
                    // fraction 0 instead of dividing by zero.
                    result = sign * ((endTo - startTo) * Math.max(
                        0.0f,
                        Math.min(1.0f, if (startFrom == endFrom) 0.0f else (absValue - startFrom) / (endFrom - startFrom))
                    ) + startTo)
                }
            }
            return result
        }

        @JvmStatic
        @Throws(InvalidDataException::class)
        fun mapCountries(countryList: CountryListDO?): CountryList {
            // Both a null list and an empty country list are rejected with the same exception.
            if (countryList?.countries.isNullOrEmpty()) {
                throw InvalidDataException("CountryListDO is null", 0)
            }
            val list = ArrayList<Country>()
            val countries = countryList?.countries
            if (countries != null) {
                for (country in countries) {
                    // Missing iso codes or names become empty strings rather than skipping the
                    // country, so the output keeps the input's size and order.
                    val iso = country.iso ?: ""
                    val name = country.name ?: ""
                    list.add(Country(iso, name))
                }
            }
            return CountryList(list)
        }

        @JvmStatic
        fun fromValue(value: Long): Measurement {
            return Measurement(value, 5)
        }

        @JvmStatic
        @Throws(InvalidDataException::class)
        fun validateMarkerTypes(markerTypeListDO: List<MarkerTypeDO>) {
            // Every entry needs a non-empty `nameId` and a non-empty `iconUrl`. The first entry
            // that fails throws, carrying that entry, and later entries are not checked. An empty
            // list passes.
            for (markerType in markerTypeListDO) {
                val nameId = markerType.nameId
                if (!nameId.isNullOrEmpty()) {
                    val iconUrl = markerType.iconUrl
                    if (!iconUrl.isNullOrEmpty()) {
                        continue
                    }
                }
                throw DataValidation.invalid(
                    "MarkerTypeModelValidator:validate markerTypeDO is invalid:$markerType",
                    MarkerTypeDO::class.java,
                    markerType
                )
            }
        }
    }

    override fun getTime(): Long {
        // `elapsedRealtime` counts from boot, including deep sleep, and is unaffected by
        // wall-clock changes, so differences between readings are reliable durations.
        return SystemClock.elapsedRealtime()
    }

    override fun isCachedValueEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getCurrentKeyframe(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    override fun close(
        pipelineHandle: Long,
        frameBufferReleaseHandle: Long,
        frameManagerHandle: Long,
        isolationHandle: Long,
        resultsHandle: Long
    ) {
    }

    override fun isValueChanged(progress: Float): Boolean {
        return false
    }

    override fun onResultReceived(code: Int, data: Serializable?) {
        // Codes not listed, such as 9, map to an empty message and are logged at debug level.
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors, with `data` cast to `Throwable`. For these codes
        // `data` must be a `Throwable` or null, or the cast throws.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getStartDelayProgress(): Float {
        return 0.0f
    }

    override fun apply(input: Any): Any {
        // `input` must be a `TextParcel`. A null children list is replaced by an empty one, so the
        // `TextBlock` always receives a list of mapped lines.
        val parcel = input as TextParcel
        val text = parcel.text
        val cornerPoints = parcel.cornerPoints
        val recognizedLanguage = parcel.recognizedLanguage
        val boundingBox = parcel.boundingBox
        val children = parcel.children
        val lines = ListMapper.map(children ?: ArrayList<Any>(), ElementTransform(20))
        val block = TextBlock(text, boundingBox, cornerPoints, recognizedLanguage, lines)
        return block
    }

    override fun onCleared() {
    }

    override fun initialize(
        config: ByteArray,
        pipelineHandle: Long,
        frameBufferReleaseHandle: Long,
        frameManagerHandle: Long,
        isolationHandle: Long,
        resultsHandle: Long
    ): Long {
        return 1L
    }

    override fun initializeFrameBufferReleaseCallback(frameManagerHandle: Long): Long {
        return 1L
    }

    override fun initializeFrameManager(): Long {
        return 1L
    }

    override fun initializeIsolationCallback(): Long {
        return 1L
    }

    override fun initializeResultsCallback(): Long {
        return 1L
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun create(container: ComponentContainer): Any {
        // For type 11, `SdkConfig` is requested from the container before an `SdkComponent` is
        // returned. Every other type builds an `SdkClient` from the container's `SdkOptions`.
        when (type) {
            11 -> {
                container.get(SdkConfig::class.java) as SdkConfig
                return SdkComponent(0)
            }
            else -> {
                val options = container.get(SdkOptions::class.java) as SdkOptions
                return SdkClient(options)
            }
        }
    }

    /** Keeps the first and last 512 frames of stack traces longer than 1024 frames. */
    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        // Example: 1500 frames keep indices 0 to 511 and 988 to 1499. Both copies together fill
        // all 1024 slots, so the unchecked cast returns an array without nulls.
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed as Array<StackTraceElement>
    }

    override fun getEndProgress(): Float {
        return 1.0f
    }

    override fun m(value: Any): String {
        return (value as c4_2).d
    }

    override fun logEvent(bundle: Bundle) {
        // Level 3 is `Log.DEBUG`. The bundle itself is never read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun process(
        pipelineHandle: Long,
        frameManagerHandle: Long,
        timestamp: Long,
        data: ByteArray,
        width: Int,
        height: Int,
        format: Int,
        rotation: Int
    ): ByteArray {
        // The frame arguments are not read, and the result is the serialized default
        // `PipelineResult`. `processBitmap` and `processYuvFrame` below answer the same way.
        return PipelineResult.getDefaultInstance().toByteArray()
    }

    override fun processBitmap(
        pipelineHandle: Long,
        timestamp: Long,
        bitmap: Bitmap,
        width: Int,
        height: Int,
        format: Int,
        rotation: Int
    ): ByteArray {
        return PipelineResult.getDefaultInstance().toByteArray()
    }

    override fun processYuvFrame(
        pipelineHandle: Long,
        timestamp: Long,
        yBuffer: ByteBuffer,
        uBuffer: ByteBuffer,
        vBuffer: ByteBuffer,
        width: Int,
        height: Int,
        yRowStride: Int,
        uvRowStride: Int,
        uvPixelStride: Int,
        rotation: Int
    ): ByteArray {
        return PipelineResult.getDefaultInstance().toByteArray()
    }

    open fun setToDisplaySize(rect: Rect, view: View) {
        val displayMetrics = view.resources.displayMetrics
        // The rectangle is anchored at (0, 0) and takes the whole display's pixel size, whatever
        // the view's own bounds are. Only the view's resources are used.
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    override fun start(pipelineHandle: Long) {
    }

    override fun stop(pipelineHandle: Long): Boolean {
        return true
    }

    override fun waitUntilIdle(pipelineHandle: Long) {
    }
}
