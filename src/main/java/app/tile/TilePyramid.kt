/*
 * Keeps loaded tiles in a cache, or a separate map for negative zoom, and uploads pending tiles to
 * GL textures in bounded batches. Tiles enter through addTile; uploadPendingTiles resolves the
 * keys in pendingKeys through the cache and must run on the thread that owns the GL context.
 * Texture names come from a ring in the companion object, and the key-to-texture map is returned
 * so callers can bind by tile key. Encoded tiles also go to the native disk cache and hand their
 * buffers back to BufferPool.
 */
package app.tile

import android.graphics.Bitmap
import android.opengl.GLES20.GL_CLAMP_TO_EDGE
import android.opengl.GLES20.GL_LINEAR
import android.opengl.GLES20.GL_RGBA
import android.opengl.GLES20.GL_TEXTURE_2D
import android.opengl.GLES20.GL_TEXTURE_MAG_FILTER
import android.opengl.GLES20.GL_TEXTURE_MIN_FILTER
import android.opengl.GLES20.GL_TEXTURE_WRAP_S
import android.opengl.GLES20.GL_TEXTURE_WRAP_T
import android.opengl.GLES20.GL_UNSIGNED_BYTE
import android.opengl.GLES20.glBindTexture
import android.opengl.GLES20.glTexImage2D
import android.opengl.GLES20.glTexParameteri
import android.opengl.GLES30
import android.opengl.GLUtils
import app.account.MultiCaseFunction
import app.channel.LruCache
import app.tiles.geojson.BufferPool
import com.jalrinex.mapsgl.NativeLibCache
import java.nio.ByteBuffer

class TilePyramid {
    private val tileCache = LruCache(MultiCaseFunction(18))
    private val loadQueue = LinkedHashMap<String, Tile>()
    private val zoomIndex = LinkedHashMap<Int, ArrayList<Tile>>()
    private val staticTiles = LinkedHashMap<String, Tile>()
    val retainedTiles = LinkedHashMap<String, Tile>()
    private val waitingTiles = LinkedHashMap<String, Tile>()
    /**
     * Keys awaiting upload; entries leave only on a successful upload, so failed or missing tiles
     * are retried on later calls.
     */
    private val pendingKeys = ArrayList<String>()
    /**
     * Maps tile key to GL texture name; uploadPendingTiles returns this same map, not a copy.
     */
    private val textureByKey = HashMap<String, Int>()
    private val diskCache = NativeLibCache()

    /**
     * Negative zoom reads staticTiles, the same split addTile uses when storing.
     */
    fun getTile(coord: TileCoord): Tile? {
        if (coord.zoom < 0) {
            return staticTiles[coord.toKey()]
        } else  {
            return tileCache.get(coord.toKey())
        }
    }

    fun uploadPendingTiles(): HashMap<String, Int> {
        val textures = textureNames
        if (pendingKeys.isEmpty()) {
            return textureByKey
        }

        var uploadCount = 0;
        // Iterates a copy because successful uploads remove keys from pendingKeys mid-loop.
        val pendingCopy = pendingKeys.toList<String>()
        // limit the number of tiles handled per call
        for (key in pendingCopy) {
            // uploadCount counts every key tried, failures included, and is checked before the
            // upload, so at most 33 keys are handled per call.
            if (uploadCount > 32) {
                break
            }

            loadQueue.remove(key)
            try {
                // A key missing from the cache throws here and lands in the outer catch, staying
                // pending.
                val tile = tileCache.get(key)!!

                try {
                    if (tile.encoded) {
                        val img = tile.image
                        // Encoded tiles without bytes stay pending and are tried again next call,
                        // though loadQueue has already dropped them.
                        if (img != null && img.bytes != null) {
                            var isNew = false
                            // The slot always comes from nextTextureIndex; the ring advances only
                            // when this tile had no index, so re-uploading an indexed tile reuses
                            // the current slot.
                            if (tile.textureIndex < 0) {
                                tile.textureIndex = nextTextureIndex
                                isNew = true
                            }

                            // Set on GL context
                            glBindTexture(GL_TEXTURE_2D, textures[nextTextureIndex])
                            textureByKey[tile.key] = textures[nextTextureIndex]
                            glTexParameteri(
                                GL_TEXTURE_2D,
                                GL_TEXTURE_MIN_FILTER,
                                GL_LINEAR
                            )
                            glTexParameteri(
                                GL_TEXTURE_2D,
                                GL_TEXTURE_MAG_FILTER,
                                GL_LINEAR
                            )
                            glTexParameteri(
                                GL_TEXTURE_2D,
                                GL_TEXTURE_WRAP_S,
                                GL_CLAMP_TO_EDGE
                            )
                            glTexParameteri(
                                GL_TEXTURE_2D,
                                GL_TEXTURE_WRAP_T,
                                GL_CLAMP_TO_EDGE
                            )

                            // Uploads the raw bytes as a square RGBA image of side image.size, so
                            // bytes must hold size*size*4 bytes.
                            glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, tile.image!!.size, tile.image!!.size, 0, GL_RGBA, GL_UNSIGNED_BYTE, ByteBuffer.wrap(tile.image!!.bytes!!))

                            // save to encoded cache if missing
                            if (!diskCache.containsKey(tile.key)) {
                                diskCache.putData(tile.key, tile.image!!.bytes!!)
                                cachedCount++
                            }

                            tile.bitmap = null
                            // Returns the byte array to the pool's free list once GL and the disk
                            // cache have it.
                            BufferPool.reserved.remove(tile.image!!.bytes)
                            BufferPool.buffers.add(tile.image!!.bytes!!)

                            val bpSize = BufferPool.reserved.size
                            // slotIndex keeps the high-water mark of reserved: with slotLimit 5,
                            // slotIndex 6 and 7 reserved, slotIndex becomes 7, then slotLimit
                            // becomes 7.
                            if (BufferPool.slotLimit < bpSize) {
                                if (bpSize > BufferPool.slotIndex) {
                                    BufferPool.slotIndex = bpSize
                                }
                            }

                            BufferPool.slotLimit = bpSize
                            retainedTiles.remove(tile.key)
                            pendingKeys.remove(key)

                            if (isNew) {
                                // With 3072 names, index 3071 wraps to 0 and that texture name is
                                // reused by the next upload.
                                nextTextureIndex = (nextTextureIndex + 1) % textureNames.size
                            }
                        }
                    } else {
                        // Non-encoded tiles upload the Bitmap directly and always advance the
                        // ring, ignoring tile.textureIndex.
                        glBindTexture(GL_TEXTURE_2D, textures[nextTextureIndex])
                        textureByKey[tile.key] = textures[nextTextureIndex]
                        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
                        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
                        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE)
                        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE)
                        GLUtils.texImage2D(
                            GLES30.GL_TEXTURE_2D,
                            0,
                            tile.bitmap as Bitmap,
                            0
                        )

                        nextTextureIndex = (nextTextureIndex + 1) % textureNames.size

                        tile.bitmap = null
                        pendingKeys.remove(key)
                    }
                } catch (ex: Exception) {
                    // a failed upload stays pending
                }
            }
            catch (ex: Exception) {
                // missing tile, counted and skipped
            }
            uploadCount += 1
        }

        val bpl = BufferPool.slotIndex

        if (nextTextureIndex != lastLoggedIndex) {
            val maxMemory = Runtime.getRuntime().maxMemory()
            val totalMemory = Runtime.getRuntime().totalMemory()

            val oneMB = 1048576L
            val mem = "bound: ${nextTextureIndex}, (${totalMemory/oneMB} / ${maxMemory/oneMB} MB)  (${(totalMemory.toFloat() / maxMemory * 100).toInt()}%)  nc:${cachedCount}"

            lastLoggedIndex = nextTextureIndex
        }

        return textureByKey
    }

    /**
     * Storage is chosen by coord.zoom but keyed by tile.key; zoomIndex only gains an empty list
     * per new zoom, and the tile is not added to it.
     */
    fun addTile(tile:Tile, coord: TileCoord) {
        if (coord.zoom < 0) {
            staticTiles[tile.key] = tile;
        } else {
            tileCache.insert(tile.key, tile)
        }

        if (!zoomIndex.containsKey(tile.coord.zoom)) {
            zoomIndex[tile.coord.zoom] = ArrayList()
        }
    }

    /**
     * Re-adding keeps an existing entry's place in insertion order; an encoded upload also drops
     * the tile from this map.
     */
    fun setTileRetained(tile: Tile, z: Boolean) {
        if (z) {
            if (!retainedTiles.containsKey(tile.key)) {
                retainedTiles[tile.key] = tile;
            }
        } else {
            retainedTiles.remove(tile.key);
        }
    }


    companion object {
        /**
         * Companion state is shared by every TilePyramid, so all instances draw texture names from
         * one ring.
         */
        private var nextTextureIndex = 0
        private var lastLoggedIndex = 0
        var loggingEnabled = false
        /**
         * Counts tiles written to diskCache during uploads.
         */
        var cachedCount = 0
        val textureNames = IntArray(3072)


    }
}
