package app.media.dispatch

import android.widget.Magnifier
import app.cache.local.LocalCacheEntity
import app.json.MoshiConverter
import org.locationtech.jts.geom.Location
import dalritor.applink.zalsatix.data.ZalsatixModel
import java.util.concurrent.CountDownLatch

/**
 * Holds a single value whose type depends on [kind]. Each constructor sets the kind,
 * and the implemented callbacks cast [value] to the type they expect.
 * Dropped kinds 2, 5, 6, 9, 11, 14, 24, 27, 28 and the PDF viewer, popup, snap, dialog insets, scope-set, Lottie cache, analytics and location roles: library internals that nothing constructs.
 * So were the network response, segment observer and task continuation roles, with their callback supertypes.
 */
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class MultiTypeHolder {
    /**
     * Each callback casts value to the type its kind stores. Calling a callback meant for another
     * kind throws ClassCastException.
     */
    @JvmField
    val kind: Int

    // Untyped storage; its type depends on `kind`.
    @JvmField
    var value: Any? = null

    constructor(kind: Int, value: Any?, extra: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(moshiConverter: MoshiConverter) {
        this.kind = 22
        this.value = moshiConverter
    }

    constructor(length: Int) {
        this.kind = 19
        // A single-element array whose only entry is length.
        this.value = IntArray(1) { -1 }.apply { this[0] = length }
    }

    constructor(other: MultiTypeHolder) {
        this.kind = 19
        // Copies the other holder's IntArray entry by entry, so later changes to either array do
        // not affect the other. The other holder's value must be an IntArray.
        this.value = IntArray((other.value as IntArray).size) { -1 }
        val values = this.value as IntArray
        for (index in values.indices) {
            values[index] = (other.value as IntArray)[index]
        }
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        // The marker byte only selects this overload. Unknown kinds get a latch that opens on the
        // first countDown.
        when (kind) {
            18 -> this.value = System.lineSeparator()
            19 -> {
                // All three entries start at -1, so isCleared is true for a new holder of this
                // kind.
                val values = IntArray(3) { -1 }
                this.value = values
                values[0] = -1
                values[1] = -1
                values[2] = -1
            }
            else -> this.value = CountDownLatch(1)
        }
    }

    fun readModel(toZalsatixModel: LocalCacheEntity?): ZalsatixModel {
        val json = toZalsatixModel?.json
        // A null entity or null JSON still yields a model, with null info and items.
        val model = if (json != null) (value as MoshiConverter).fromJson(json, ZalsatixModel::class.java) as ZalsatixModel? else null
        return ZalsatixModel(model?.zalsatixFilter, model?.zalsatixDetections)
    }

    /** [readModel] under the name the detection-cache collector calls. */
    fun toModel(entity: LocalCacheEntity?): ZalsatixModel = readModel(entity)

    fun packedSize(): Long {
        val coordinator = value as Magnifier
        // Packs width into the high 32 bits and height into the low 32 bits. For example, 100 x 50
        // becomes (100 shl 32) or 50.
        return (coordinator.width.toLong() shl 32) or (coordinator.height.toLong() and 0xFFFFFFFFL)
    }

    fun isCleared(): Boolean {
        // Returns true only when every entry is -1, which includes an empty array.
        for (index in 0 until (value as IntArray).size) {
            if (!((value as IntArray)[index] == -1)) return false
        }
        return true
    }

    override fun toString(): String {
        return when (kind) {
            19 -> buildString {
                // Three-entry arrays print index 1, then 0, then 2. Single-entry arrays print only
                // index 0.
                if ((value as IntArray).size > 1) {
                    append(Location.toLocationSymbol((value as IntArray)[1]))
                }
                append(Location.toLocationSymbol((value as IntArray)[0]))
                if ((value as IntArray).size > 1) {
                    append(Location.toLocationSymbol((value as IntArray)[2]))
                }
            }
            else -> super.toString()
        }
    }
}
