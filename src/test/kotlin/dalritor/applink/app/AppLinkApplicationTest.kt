package dalritor.applink.app

import dalritor.applink.start.TestApp
import app.injection3.SpyLogger
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLinkApplicationTest {

    /** The graph, built on first use, installs the crash logger: an uncaught exception is stored in the spy log. */
    @Test
    fun uncaughtExceptionIsWrittenToTheSpyLog() {
        TestApp.process()
        val log = TestApp.graph.spyLogDatabaseHelperProvider.get() as SpyLogger
        val thread = Thread { throw IllegalStateException("crash-for-the-log") }
        thread.start()
        thread.join()
        assertTrue(log.getAllLogs().any { "crash-for-the-log" in it.message })
    }
}
