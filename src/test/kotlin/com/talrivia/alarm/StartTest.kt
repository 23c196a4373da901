/*
 * Launches MainActivity twice. The first launch must show a "Continue" button. Clicking it must
 * store termsAgreed as "yes" and leave the "alarm2g_DailyTaskWork" unique work enqueued. The
 * second launch must not show the button again. setUp creates the startup provider first, so
 * WorkManager is initialised before the activity runs, and the empty compose rule attaches to
 * whichever activity ActivityScenario launches.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.talrivia.a2g.models.db
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = startProviders(ctx)

    @Test
    fun termsOnFirstStartThenTheListAndTheDailyWork() {
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText("Continue").performClick()
            // Polls for up to 5000 ms until no "Continue" node is left, so the checks below run
            // only after the click has taken effect.
            rule.waitUntil(5000) { rule.onAllNodesWithTextCount("Continue") == 0 }
        }
        assertEquals("yes", runBlocking { db.get(ctx, "termsAgreed") })
        val work = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("alarm2g_DailyTaskWork").get()
        // single() also fails unless exactly one work entry exists under that unique name.
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)

        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForIdle()
            assertEquals(0, rule.onAllNodesWithTextCount("Continue"))
        }
    }
}
