/*
 * Checks the JSON of the camera commands form, a single command and a command's result through a
 * plain Moshi instance. It covers reads with missing and unknown keys and a write that drops null
 * fields.
 */
package dalritor.applink.commands.data

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CameraCommandsJsonTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun readsTheCommandsFormWithPartialCommands() {
        // The second command carries an unmapped "extra" key and only a name. Reading must skip
        // the key and leave the rest at their defaults.
        val form = moshi.adapter(CameraCommandsFormDO::class.java).fromJson(
            """{"isPendingRequest":true,"commands":[""" +
                """{"name":"photo","label":"Take a photo","isSet":true,"disabled":false},""" +
                """{"name":"video","extra":1}]}"""
        )!!

        assertEquals(true, form.isPendingRequest)
        assertEquals(CameraCommandDO("photo", "Take a photo", true, false), form.commands!![0])
        // A command that lacks fields is built through the defaults constructor.
        assertEquals(CameraCommandDO(name = "video"), form.commands!![1])
    }

    @Test
    fun writesACommandAndReadsTheResultOfTheRequest() {
        val json = moshi.adapter(CameraCommandDO::class.java).toJson(CameraCommandDO("photo", null, true, null))
        // The null label and disabled values are omitted from the written JSON.
        assertEquals("""{"name":"photo","isSet":true}""", json)

        val result = moshi.adapter(CameraCommandResultDO::class.java).fromJson(
            """{"command":"photo","success":false,"error":"busy","disabledUntil":1700000000000}"""
        )!!
        assertEquals("photo", result.command)
        assertEquals(false, result.success)
        assertEquals("busy", result.error)
        // The value exceeds the Int range (above 2,147,483,647), so disabledUntil must be read as
        // a Long.
        assertEquals(1700000000000L, result.disabledUntil)
        // A key absent from the result reads as null.
        assertNull(result.cancelable)
    }
}
