package app.tiles.geojson

import java.nio.ByteBuffer

// Ten byte buffers allocated once, when the pool is first used.
internal object BufferPool {
    var slotIndex = 0
    var slotLimit = 0
    val buffers = ArrayList<ByteArray>()
    val reserved = ArrayList<ByteArray>()

    init {
        ByteBuffer.allocate(0)
        for (index in 0..9) {
            // Each array is 1065024 bytes, so the ten buffers hold 10650240 bytes in total.
            val buffer = ByteBuffer.allocate(1065024)
            val array: ByteArray = buffer.array()
            buffers.add(array)
        }
    }

}
