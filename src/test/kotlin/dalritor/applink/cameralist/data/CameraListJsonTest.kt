/*
 * Checks that Moshi maps the camera list's JSON onto the CameraDO model, and maps a StatusDO back
 * to JSON. A plain Moshi instance with no custom adapters registered is shared by both tests. The
 * first test reads a full camera and a camera with only an id. The second writes a sparse status
 * and reads it back.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CameraListJsonTest {
    private val moshi = Moshi.Builder().build()
    /**
     * A class literal cannot carry the element type, so Types.newParameterizedType builds
     * List<CameraDO> for the adapter.
     */
    private val listAdapter: JsonAdapter<List<CameraDO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CameraDO::class.java))

    @Test
    fun readsTheCameraListWithStatusPowerSourcesSignalAndPlan() {
        // The status holds an unknownKey object that no field maps. The read must still succeed,
        // so unmapped keys are skipped; fromJson's nullable result is forced with !!.
        val cameras = listAdapter.fromJson(
            """[{"id":"cam-1","isCellular":true,"ucid":"89012","activationDate":"2023-03-02T09:00:00Z",
              "status":{"model":"FLEX-PLUS","batteries":[80,15],"batteryLevels":["high","low"],"activePowerSource":1,
                "powerSources":[{"location":"TRAY1","type":"LITHIUM","percentage":80,"voltage":6200,"level":"high"},
                                {"location":"EXTERNAL","type":"12V","percentage":15,"level":"low"}],
                "signal":{"processed":{"percentage":70,"bar":4,"lowSignal":false,"level":"medium"},
                          "location":{"position":{"coordinates":[-89.4,43.07]}}},
                "memory":{"used":1200,"size":32000},"version":"2.4.1","permanentlyShutdown":false,"unknownKey":{"a":1}},
              "subscriptions":[{"id":"t1","isActive":true,"paymentFrequency":"annual","photoCount":120,
                                "streamingLimit":600,"streamingUsed":90}]},
              {"id":"cam-2"}]"""
        )!!

        // Two cameras: the full one and one sent with only its id.
        assertEquals(2, cameras.size)
        val status = cameras[0].status!!
        assertEquals("FLEX-PLUS", status.model)
        assertEquals(listOf(80, 15), status.batteries)
        assertEquals(listOf("high", "low"), status.batteryLevels)
        assertEquals(1, status.activePowerSource)
        // The external source sent no voltage, so the fourth constructor slot is null while the
        // others keep their JSON values.
        assertEquals(PowerSourcesDO("EXTERNAL", "12V", 15, null, "low"), status.powerSources!![1])
        assertEquals(ProcessedDO(70, 4, false, "medium"), status.signal!!.processed)
        // The coordinates stay as a list of doubles in the order the JSON gives them.
        assertEquals(listOf(-89.4, 43.07), status.signal!!.location!!.position!!.coordinates)
        assertEquals(MemoryDO(1200, 32000), status.memory)
        assertEquals(true, cameras[0].isCellular)
        val plan = cameras[0].subscriptions!!.single()
        assertEquals("annual", plan.paymentFrequency)
        // The remaining streaming allowance is derived from the two counters: 600 − 90 = 510.
        assertEquals(510, plan.streamingLimit!! - plan.streamingUsed!!)
        // A camera that sent nothing but its id keeps every other field empty.
        assertEquals(CameraDO(id = "cam-2"), cameras[1])
    }

    @Test
    fun writesTheStatusBackWithoutTheFieldsItDoesNotHave() {
        // The adapter is built for StatusDO alone, outside any camera.
        val adapter = moshi.adapter(StatusDO::class.java)
        val status = StatusDO(model = "LINK-MICRO", batteries = listOf(55), memory = MemoryDO(1, 2))

        // Moshi leaves null properties out of its output by default, so only the three set fields
        // appear.
        val json = adapter.toJson(status)

        assertEquals("""{"model":"LINK-MICRO","batteries":[55],"memory":{"used":1,"size":2}}""", json)
        // A round trip through the JSON gives back an equal data object.
        assertEquals(status, adapter.fromJson(json))
        // The signal was never written, so reading it back leaves it null.
        assertNull(adapter.fromJson(json)!!.signal)
    }
}
