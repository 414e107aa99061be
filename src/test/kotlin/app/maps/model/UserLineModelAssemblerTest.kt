/*
 * Checks UserLineModelAssembler, which builds line models from UserLineDO lists or from a cached
 * JSON entity and returns them paired with the source objects.
 */
package app.maps.model

import app.cache.local.LocalCacheEntity
import app.json.MoshiConverter
import dalritor.applink.maps.data.MarkerLocationDO
import dalritor.applink.maps.data.UserLineDO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class UserLineModelAssemblerTest {
    private val assembler = UserLineModelAssembler(MoshiConverter())

    /**
     * Wraps JSON in a LocalCacheEntity under the "measurement-lines" key, with both timestamps set
     * to now.
     */
    private fun cached(json: String) =
        LocalCacheEntity("measurement-lines", ZonedDateTime.now(), ZonedDateTime.now(), json, false)

    @Test
    fun linesKeepTheirPointsInOrderAndAMissingValueReadsAsZero() {
        val (lines, source) = assembler.assembleUserLines(
            listOf(UserLineDO("l1", "Fence", coordinates = listOf(MarkerLocationDO(45.5, -73.6), MarkerLocationDO(null, -73.5))))
        )
        val line = lines.single()
        assertEquals("l1", line.lineId)
        // A line with no creation time gets an empty string.
        assertEquals("", line.createdAt)
        // Points keep their order, and the null latitude of the second point becomes 0.0.
        assertEquals(listOf(Coordinate(45.5, -73.6), Coordinate(0.0, -73.5)), line.coordinates)
        assertEquals("Fence", source.single().lineName)
    }

    @Test
    fun cachedLinesAreReadBackAndABrokenCacheGivesNoLines() {
        val (lines, _) = assembler.assembleFromEntity(
            cached("""[{"id":"l2","lineName":"Trail","coordinates":[{"latitude":1.0,"longitude":2.0}]}]""")
        )
        assertEquals(listOf(Coordinate(1.0, 2.0)), lines.single().coordinates)

        // Malformed JSON gives two empty lists rather than an exception.
        val (none, noSource) = assembler.assembleFromEntity(cached("{not json"))
        assertTrue(none.isEmpty() && noSource.isEmpty())
    }
}
