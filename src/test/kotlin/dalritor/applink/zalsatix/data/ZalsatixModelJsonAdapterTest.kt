/*
 * Round-trips the analytics document through Moshi's adapter for ZalsatixModel. Reading fills the
 * filter and the detections, writing omits null fields, unknown names are skipped, and a filter
 * without its date fails with JsonDataException.
 */
package dalritor.applink.zalsatix.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ZalsatixModelJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(ZalsatixModel::class.java)

    @Test
    fun readsTheAnalyticsDocumentAndWritesItBack() {
        val json = """{"zalsatixFilter":{"viewData":"week","dateTime":"2024-05-01","cameras":["c1","c2"],"tags":null},""" +
            """"zalsatixDetections":[{"date":"2024-05-01","count":3},{"date":"2024-05-02","count":0}]}"""

        val model = adapter.fromJson(json)!!

        assertEquals(ZalsatixFilterModel("week", "2024-05-01", listOf("c1", "c2"), null), model.zalsatixFilter)
        assertEquals(listOf(DetectionModel("2024-05-01", 3), DetectionModel("2024-05-02", 0)), model.zalsatixDetections)
        // Writing drops the null tags, so the expected text is the input without its "tags":null
        // member; for the strings to be equal, the field order must also match the input's.
        assertEquals(json.replace(""","tags":null""", ""), adapter.toJson(model))
    }

    @Test
    fun skipsUnknownNamesAndLeavesMissingOnesNull() {
        val model = adapter.fromJson("""{"other":{"x":1},"zalsatixDetections":[{"count":2}]}""")!!

        assertNull(model.zalsatixFilter)
        // A detection without its date still reads, with the date left null, while a filter
        // without its date fails, as the next test shows.
        assertEquals(listOf(DetectionModel(null, 2)), model.zalsatixDetections)
    }

    @Test(expected = JsonDataException::class)
    fun rejectsAFilterWithoutItsRequiredDate() {
        adapter.fromJson("""{"zalsatixFilter":{"viewData":"week"}}""")
    }
}
