/*
 * Converts GalleryPhotoDO to and from JSON with Moshi, handling 18 nullable properties by
 * delegating each one to a per-type adapter built once from the Moshi instance. fromJson matches
 * names against options, where a name's index picks both the when branch and the bit it clears in
 * a presence mask. That mask then decides between calling the primary constructor and calling a
 * cached reflective constructor that fills in absent names. toJson writes all 18 names in the same
 * fixed order. Unknown JSON names are skipped, and a repeated name overwrites the value read
 * earlier.
 */
package dalritor.applink.gallery.data

import app.account.AccountHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import dalritor.applink.base.data.LocationDO
import com.squareup.moshi.Types

class GalleryPhotoDOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GalleryPhotoDO>() {
    @Volatile
    private var constructorRef: Constructor<GalleryPhotoDO>? = null

    /**
     * The index of each name is the value selectName returns. This order must stay aligned with
     * the when branches and with the mask bits in fromJson, so adding or moving a name means
     * updating all three and the all-present constant. Matching is on exact strings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "camera",
        "tag",
        "originDate",
        "medium",
        "large",
        "hd",
        "hdPending",
        "hdFailed",
        "hdUnavailable",
        "location",
        "preview",
        "hdVideo",
        "hdVideoPending",
        "hdVideoFailed",
        "hdVideoUnavailable",
        "streamVideo",
        "streamVideoDuration",
    )

    /**
     * One adapter serves id, camera and originDate because all three are String?; it accepts a
     * JSON null and yields null for it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "tag",
        )

    private val nullableImageDOAdapter: JsonAdapter<ImageDO?> = moshi.adapter(ImageDO::class.java, emptySet(), "medium")

    /**
     * javaObjectType asks for boxed java.lang.Boolean, so a JSON null decodes to null instead of
     * failing as a primitive boolean adapter would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hdPending")

    private val nullableLocationDOAdapter: JsonAdapter<LocationDO?> = moshi.adapter(LocationDO::class.java, emptySet(), "location")

    private val nullableListOfImageDOAdapter: JsonAdapter<List<ImageDO>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ImageDO::class.java),
            emptySet(),
            "preview",
        )

    /**
     * Also boxed, so streamVideoDuration can be null when the JSON carries null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "streamVideoDuration")

    /**
     * Each recognised name stores its value and clears its bit in mask0, even when the value is
     * JSON null. An explicit null therefore reaches the constructor as null rather than falling
     * back to a default. For example, input with only id and hd clears bits 0 and 6, leaving mask0
     * as 0xFFFFFFBE (-66).
     */
    override fun fromJson(reader: JsonReader): GalleryPhotoDO {
        var id: String? = null
        var camera: String? = null
        var tag: List<String>? = null
        var originDate: String? = null
        var medium: ImageDO? = null
        var large: ImageDO? = null
        var hd: ImageDO? = null
        var hdPending: Boolean? = null
        var hdFailed: Boolean? = null
        var hdUnavailable: Boolean? = null
        var location: LocationDO? = null
        var preview: List<ImageDO>? = null
        var hdVideo: ImageDO? = null
        var hdVideoPending: Boolean? = null
        var hdVideoFailed: Boolean? = null
        var hdVideoUnavailable: Boolean? = null
        var streamVideo: ImageDO? = null
        var streamVideoDuration: Double? = null
        // Each bit cleared marks a property that was present in the JSON.
        var mask0 = -1

        // beginObject fails if the next token does not start an object, so an array or a bare null
        // at this position is rejected.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 when the name is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    camera = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    tag = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    originDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    medium = nullableImageDOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    large = nullableImageDOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    hd = nullableImageDOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    hdPending = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    hdFailed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    hdUnavailable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    location = nullableLocationDOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    preview = nullableListOfImageDOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    hdVideo = nullableImageDOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    hdVideoPending = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    hdVideoFailed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    hdVideoUnavailable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    streamVideo = nullableImageDOAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    streamVideoDuration = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a nested object or array whole, so an unknown key with a
                    // complex value does not derail the loop.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace and leaves the reader positioned after this object for
        // whatever encloses it.
        reader.endObject()
        // All 18 properties were present: the primary constructor can be called directly.
        if (mask0 == 0xfffc0000.toInt()) {
            // 0xfffc0000 equals ~0x3FFFF. The top 14 bits stay set from the initial -1, so only
            // bits 0 to 17, one per property, decide the match.
            return GalleryPhotoDO(
                id, camera, tag, originDate, medium, large, hd, hdPending, hdFailed, hdUnavailable,
                location, preview, hdVideo, hdVideoPending, hdVideoFailed, hdVideoUnavailable,
                streamVideo, streamVideoDuration,
            )
        }
        // Otherwise the synthetic defaults constructor fills in the absent properties.
        val localConstructor: Constructor<GalleryPhotoDO> = this.constructorRef
            ?: GalleryPhotoDO::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, List::class.java, String::class.java,
                ImageDO::class.java, ImageDO::class.java, ImageDO::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                LocationDO::class.java, List::class.java, ImageDO::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                ImageDO::class.java, Double::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask goes in so that bits still set ask this constructor to apply the declared
        // defaults for those properties, with null in the trailing marker slot. The argument order
        // and the parameter types in the lookup above must match GalleryPhotoDO's primary
        // constructor exactly. If they don't, the first object with a missing name fails with
        // NoSuchMethodException. Both List parameters are looked up as the raw List class.
        return localConstructor.newInstance(
            id, camera, tag, originDate, medium, large, hd, hdPending, hdFailed, hdUnavailable,
            location, preview, hdVideo, hdVideoPending, hdVideoFailed, hdVideoUnavailable,
            streamVideo, streamVideoDuration, mask0, null,
        )
    }

    /**
     * Writes all 18 names in options order, with values read straight from the object. Null values
     * still go through the nullable adapters, and Moshi's JsonWriter drops such a name unless
     * serializeNulls is enabled. A null object is not written as JSON null but rejected below.
     */
    override fun toJson(
        writer: JsonWriter,
        value: GalleryPhotoDO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("camera")
        nullableStringAdapter.toJson(writer, value.camera)

        writer.name("tag")
        nullableListOfStringAdapter.toJson(writer, value.tag)

        writer.name("originDate")
        nullableStringAdapter.toJson(writer, value.originDate)

        writer.name("medium")
        nullableImageDOAdapter.toJson(writer, value.medium)

        writer.name("large")
        nullableImageDOAdapter.toJson(writer, value.large)

        writer.name("hd")
        nullableImageDOAdapter.toJson(writer, value.hd)

        writer.name("hdPending")
        nullableBooleanAdapter.toJson(writer, value.hdPending)

        writer.name("hdFailed")
        nullableBooleanAdapter.toJson(writer, value.hdFailed)

        writer.name("hdUnavailable")
        nullableBooleanAdapter.toJson(writer, value.hdUnavailable)

        writer.name("location")
        nullableLocationDOAdapter.toJson(writer, value.location)

        writer.name("preview")
        nullableListOfImageDOAdapter.toJson(writer, value.preview)

        writer.name("hdVideo")
        nullableImageDOAdapter.toJson(writer, value.hdVideo)

        writer.name("hdVideoPending")
        nullableBooleanAdapter.toJson(writer, value.hdVideoPending)

        writer.name("hdVideoFailed")
        nullableBooleanAdapter.toJson(writer, value.hdVideoFailed)

        writer.name("hdVideoUnavailable")
        nullableBooleanAdapter.toJson(writer, value.hdVideoUnavailable)

        writer.name("streamVideo")
        nullableImageDOAdapter.toJson(writer, value.streamVideo)

        writer.name("streamVideoDuration")
        nullableDoubleAdapter.toJson(writer, value.streamVideoDuration)

        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the length of the label "GeneratedJsonAdapter(GalleryPhotoDO)": 21 characters for
        // the prefix up to and including the open parenthesis, 14 for the class name and 1 for the
        // closing parenthesis.
        return AccountHelpers.newSizedBuilder(36, "GeneratedJsonAdapter(GalleryPhotoDO)")
    }
}
