package json

import com.squareup.moshi.Moshi

/** Collects Moshi adapters (a Moshi.Builder); [kind] is the number its builders pass. */
class AdapterRegistry(@JvmField val kind: Int) {
    @JvmField val builder: Moshi.Builder = Moshi.Builder()

    fun add(adapter: Any): AdapterRegistry {
        builder.add(adapter)
        return this
    }
}
