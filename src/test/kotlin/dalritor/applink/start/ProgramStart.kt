package dalritor.applink.start

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import localbackend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The program's start (`mvn -B test -Pstart`, see the README): the backend stand-in is started
 * from the seed file given as start.seed, the app's own server setting is pointed at it, and
 * Robolectric launches the manifest's MAIN/LAUNCHER activity through the application class of the
 * manifest. The screen that it reaches is saved as start.out/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        val seed = File(System.getProperty("start.seed") ?: "stubs/localbackend/seed-sample.json")
        val out = File(System.getProperty("start.out") ?: "target/start")
        val server = BackendServer.start(seed, 0)
        try {
            // The process trusts the stand-in's media certificate before the app's clients are built.
            TestApp.trust(server.certificate)
            val context = RuntimeEnvironment.getApplication()
            context.getSharedPreferences("applink_lastloginprefs", Context.MODE_PRIVATE).edit()
                .putString("PREF_ENDPOINT_URL", server.baseUrl).commit()

            // As Android does at a process's start, the process gets a default handler for uncaught
            // exceptions (one thrown on any thread fails the start), the manifest's content
            // providers are created (Firebase's start-up provider among them) and its services
            // answer binds.
            val uncaught = java.util.concurrent.atomic.AtomicReference<Throwable>()
            TestApp.process { _, e -> uncaught.compareAndSet(null, e) }
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
            var activity: Activity = Robolectric.buildActivity(launcher, launch).setup().get()
            repeat(50) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(100)
            }
            // The launcher hands on to the next screen with an intent; follow each one.
            var next = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            while (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(type, next).setup().get()
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                next = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            }
            uncaught.get()?.let { throw it }
            out.mkdirs()
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Start reached ${activity.javaClass.name}; picture in ${File(out, "screen.png").absolutePath}")
        } finally {
            server.stop()
        }
    }
}
