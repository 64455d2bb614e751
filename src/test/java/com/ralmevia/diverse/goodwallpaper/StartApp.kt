package com.ralmevia.diverse.goodwallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import payserver.PayServer
import java.io.File

/**
 * The README's start command (not part of `mvn test`): starts the pay-server stand-in, points the
 * app at it, launches the launcher activity as a launcher would, lets the 2-second start run and
 * prints the screen that results, with a PNG of its window in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val pay = PayServer()
        System.setProperty("pay.address", pay.start())
        try {
            val screen = AppHost.launch()
            println("== Screen: ${screen.javaClass.name}")
            AppHost.texts(screen).forEach { println("   $it") }
            val root = screen.window.decorView
            val png = File(System.getProperty("start.png", "target/start-screen.png"))
            png.parentFile?.mkdirs()
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== Window: ${png.absolutePath}")
        } finally {
            pay.stop()
        }
    }
}
