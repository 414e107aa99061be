/*
 * Converts between JSON objects and StatusDO values for Moshi, reading and writing seventeen named
 * properties. fromJson walks the object's keys and matches each against options. It decodes each
 * value with a per-type delegate adapter obtained from the Moshi instance in the constructor, and
 * clears one bit of a mask for each property found. The finished mask picks how the object is
 * built: the plain constructor when all seventeen arrived, otherwise a reflected constructor that
 * takes the mask so absent properties get their Kotlin defaults. toJson writes the same seventeen
 * names in the same order through the same delegates, and the reflected constructor is cached in
 * constructorRef after its first lookup.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
class StatusDOJsonAdapter(moshi: Moshi) : JsonAdapter<StatusDO>() {
    /**
     * Filled on the first decode that lacks a property and reused afterwards; volatile so one
     * thread sees a reference another stored, and a race between first calls only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StatusDO>? = null

    /**
     * The position of each name here is the index selectName returns, which fromJson uses both as
     * its branch label and as the bit to clear (index n clears bit 1 shl n). Adding, removing or
     * reordering a name means changing the branch, the all-present mask constant and the
     * constructor argument order together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "model",
        "batteries",
        "batteryLevels",
        "activePowerSource",
        "powerSources",
        "lastUpdate",
        "signal",
        "sim",
        "update",
        "memory",
        "temperature",
        "installDate",
        "version",
        "capability",
        "coordinates",
        "permanentlyShutdown",
        "batteryType"
    )

    /**
     * Shared by all six String properties; the property name passed last only labels errors from
     * the adapter lookup, so "model" does not tie it to that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "model")

    /**
     * Int::class.javaObjectType names java.lang.Integer, since the element type of a parameterized
     * List must be a boxed class.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType( List::class.java, Int::class.javaObjectType ), emptySet(), "batteries")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType( List::class.java, String::class.java ), emptySet(), "batteryLevels")

    /**
     * The boxed Integer type lets a JSON null decode to null instead of being rejected as a
     * primitive int would be.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "activePowerSource")

    private val nullableListOfPowerSourcesDOAdapter: JsonAdapter<List<PowerSourcesDO>?> = moshi.adapter(Types.newParameterizedType( List::class.java, PowerSourcesDO::class.java ), emptySet(), "powerSources")

    private val nullableSignalDOAdapter: JsonAdapter<SignalDO?> = moshi.adapter(SignalDO::class.java, emptySet(), "signal")

    private val nullableUpdateDOAdapter: JsonAdapter<UpdateDO?> = moshi.adapter(UpdateDO::class.java, emptySet(), "update")

    private val nullableMemoryDOAdapter: JsonAdapter<MemoryDO?> = moshi.adapter(MemoryDO::class.java, emptySet(), "memory")

    private val nullableTemperatureDOAdapter: JsonAdapter<TemperatureDO?> = moshi.adapter(TemperatureDO::class.java, emptySet(), "temperature")

    private val nullableCapabilityDOAdapter: JsonAdapter<CapabilityDO?> = moshi.adapter(CapabilityDO::class.java, emptySet(), "capability")

    private val nullableListOfCameraStatusCoordinatesDOAdapter: JsonAdapter<List<CameraStatusCoordinatesDO>?> = moshi.adapter(Types.newParameterizedType( List::class.java, CameraStatusCoordinatesDO::class.java ), emptySet(), "coordinates")

    /**
     * Boxed Boolean for the same reason: a JSON null yields null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "permanentlyShutdown")

    /**
     * Expects the reader to be at a JSON object. Keys may come in any order, unknown keys are
     * skipped, and a repeated key overwrites the earlier value because its bit is already cleared.
     */
    override fun fromJson(reader: JsonReader): StatusDO {
        // Each local starts as null; the trailing number is the options index and mask bit for
        // that property.
        var model: String? = null // 0

        var batteries: List<Int>? = null // 1

        var batteryLevels: List<String>? = null // 2

        var activePowerSource: Int? = null // 3

        var powerSources: List<PowerSourcesDO>? = null // 4

        var lastUpdate: String? = null // 5

        var signal: SignalDO? = null // 6

        var sim: String? = null // 7

        var update: UpdateDO? = null // 8

        var memory: MemoryDO? = null // 9

        var temperature: TemperatureDO? = null // 10

        var installDate: String? = null // 11

        var version: String? = null // 12

        var capability: CapabilityDO? = null // 13

        var coordinates: List<CameraStatusCoordinatesDO>? = null // 14

        var permanentlyShutdown: Boolean? = null // 15

        var batteryType: String? = null // 16

        // A cleared bit marks a property that was read from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key against the prepared options and returns its index,
            // or -1 when no name matches, leaving that name unconsumed.
            when (reader.selectName(options)) {
                // An explicit JSON null still clears the bit, so the property is passed as null
                // rather than getting its default; for example {"model":null} leaves model null
                // and mask at -2.
                0 -> {
                    model = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    batteries = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    batteryLevels = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    activePowerSource = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    powerSources = nullableListOfPowerSourcesDOAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    lastUpdate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    signal = nullableSignalDOAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    sim = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    update = nullableUpdateDOAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    memory = nullableMemoryDOAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    temperature = nullableTemperatureDOAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    installDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }

                13 -> {
                    capability = nullableCapabilityDOAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }

                14 -> {
                    coordinates = nullableListOfCameraStatusCoordinatesDOAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }

                15 -> {
                    permanentlyShutdown = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }

                16 -> {
                    batteryType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                -1 -> {
                    // After an unmatched selectName the name is still pending, so it must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for the caller's next
        // read.
        reader.endObject()
        // Every property was present, so the primary constructor can be used
        if (mask == -131072) {
            // -131072 is -1 with the low 17 bits cleared (0xFFFE0000), one bit per property.
            return StatusDO(model, batteries, batteryLevels, activePowerSource, powerSources, lastUpdate,
                signal, sim, update, memory, temperature, installDate, version, capability, coordinates,
                permanentlyShutdown, batteryType)
        }
        // Absent properties take their defaults through the synthetic defaults constructor
        val localConstructor: Constructor<StatusDO> = this.constructorRef
            ?: StatusDO::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, List::class.java, Int::class.javaObjectType,
                List::class.java, String::class.java, SignalDO::class.java, String::class.java,
                UpdateDO::class.java, MemoryDO::class.java, TemperatureDO::class.java, String::class.java,
                String::class.java, CapabilityDO::class.java, List::class.java, Boolean::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in mask tell the synthetic constructor which parameters to replace with
        // defaults, and the final null fills the marker slot. For example, input with only model
        // and sim gives mask -1 and not 0x81, that is -130, so the other fifteen parameters take
        // defaults while those two keep the values read.
        return localConstructor.newInstance(model, batteries, batteryLevels, activePowerSource, powerSources,
            lastUpdate, signal, sim, update, memory, temperature, installDate, version, capability, coordinates,
            permanentlyShutdown, batteryType, mask, null)
    }

    /**
     * Throws on a null value instead of writing JSON null, so callers writing a nullable StatusDO
     * need this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StatusDO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all seventeen names in options order; whether a null property appears as JSON
        // null or is dropped with its name depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("model")
        nullableStringAdapter.toJson(writer, value.model)
        writer.name("batteries")
        nullableListOfIntAdapter.toJson(writer, value.batteries)
        writer.name("batteryLevels")
        nullableListOfStringAdapter.toJson(writer, value.batteryLevels)
        writer.name("activePowerSource")
        nullableIntAdapter.toJson(writer, value.activePowerSource)
        writer.name("powerSources")
        nullableListOfPowerSourcesDOAdapter.toJson(writer, value.powerSources)
        writer.name("lastUpdate")
        nullableStringAdapter.toJson(writer, value.lastUpdate)
        writer.name("signal")
        nullableSignalDOAdapter.toJson(writer, value.signal)
        writer.name("sim")
        nullableStringAdapter.toJson(writer, value.sim)
        writer.name("update")
        nullableUpdateDOAdapter.toJson(writer, value.update)
        writer.name("memory")
        nullableMemoryDOAdapter.toJson(writer, value.memory)
        writer.name("temperature")
        nullableTemperatureDOAdapter.toJson(writer, value.temperature)
        writer.name("installDate")
        nullableStringAdapter.toJson(writer, value.installDate)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value.version)
        writer.name("capability")
        nullableCapabilityDOAdapter.toJson(writer, value.capability)
        writer.name("coordinates")
        nullableListOfCameraStatusCoordinatesDOAdapter.toJson(writer, value.coordinates)
        writer.name("permanentlyShutdown")
        nullableBooleanAdapter.toJson(writer, value.permanentlyShutdown)
        writer.name("batteryType")
        nullableStringAdapter.toJson(writer, value.batteryType)
        writer.endObject()
    }

    /**
     * Capacity 30 is exactly the length of the label it appends.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(StatusDO)") }
}
