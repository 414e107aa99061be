package app.injection3

import app.logging.LogLevel
import dalritor.applink.start.TestApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZonedDateTime

/** The diagnostic log, as the application's graph builds it, keeps what is logged in its database. */
@RunWith(RobolectricTestRunner::class)
class SpyLoggerTest {

    @Test
    fun loggedLinesAreStoredOnFlush() {
        val logger = TestApp.graph.spyLogDatabaseHelperProvider.get() as SpyLogger
        logger.log(4, LogLevel.NONE, ZonedDateTime.now(), "spy-test", "x".repeat(1000))
        runBlocking { logger.flush() }
        val stored = logger.getAllLogs().single { it.thread == "spy-test" }
        assertEquals(400, stored.message.length)
    }
}
