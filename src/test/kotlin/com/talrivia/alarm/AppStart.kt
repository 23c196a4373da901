/*
 * Calls startProviders on the application context before launching MainActivity. It then waits for
 * Compose to go idle, so the printed texts and the drawn window come from a settled screen. The
 * screenshot is drawn inside onActivity from the decor view, and the PNG is written from there.
 */
package com.talrivia.alarm

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: the README's start command. Starts MainActivity under Robolectric, prints the texts on
 * the screen and saves a screenshot to target/start.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        // Runs before the launch, so whatever it sets up is in place when MainActivity is created.
        startProviders(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitForIdle()
            println("---- screen ----")
            rule.screenTexts().forEach { println(it) }
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The bitmap takes the decor view's laid-out size; createBitmap throws on a zero
                // width or height.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // The quality argument has no effect on lossless PNG, and outputStream does not
                // create a missing target directory.
                File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("---- screenshot: target/start.png ----")
        }
    }
}
