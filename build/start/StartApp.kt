// The start command's host part (README, "Start"): Robolectric stands in for an Android device.
// It starts the backend stand-in on 127.0.0.1, lets Robolectric create BaseApp from the manifest,
// opens the manifest's launcher activity and then every activity the app itself starts, prints
// which activity is in front and writes a PNG of its screen.
package com.garritia.garritia_app.host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.garritia.backend.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = BackendStandIn.start(Integer.getInteger("garritia.backend.port", 0))
        System.setProperty("garritia.api.url", backend.apiUrl())
        println("Backend stand-in: " + backend.apiUrl())
        val app = RuntimeEnvironment.getApplication()
        var front: Activity = Robolectric.buildActivity(
            Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
                    as Class<out Activity>,
            app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup().get()
        println("In front: " + front.javaClass.name)
        // Follows the app until it has started no activity for five seconds.
        var quiet = 0
        while (quiet < 50) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.packageName == app.packageName) {
                front = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next)
                    .setup().get()
                println("In front: " + front.javaClass.name)
                quiet = 0
            } else {
                Thread.sleep(100)
                quiet++
            }
        }
        val view = front.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File(System.getProperty("garritia.screen", "target/screen.png")).absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of " + front.javaClass.name + ": " + png)
        backend.close()
    }
}
