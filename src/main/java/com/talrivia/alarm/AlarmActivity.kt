/*
 * Shows the alarm screen over the lock screen, turns the display on and renders AlarmOnScreen for
 * the id in the "ALARM_ID" extra. A background coroutine loads that alarm and schedules a
 * main-thread callback that closes the task after the alarm's timeout, and onDestroy cancels that
 * callback. While SoundService runs, a volume key press sends it a snooze request for the same id
 * and closes the task.
 */
package com.talrivia.alarm

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.env
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmActivity : ComponentActivity() {
    /**
     * Tied to the main looper, so the timeout posted from a background coroutine runs
     * finishAffinity on the UI thread.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        env.init(this)
        env.log("App launched by alarm (is 24 hour? ${env.is24Hour()})")

        // API 27 and later use the activity helper, and older releases set the deprecated window
        // flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ActivityWindowHelper.showWhenLocked(this)
            ActivityWindowHelper.turnScreenOn(this)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        val id = intent.getStringExtra("ALARM_ID") ?: ""

        // Close the alarm screen once the alarm's configured timeout has elapsed
        lifecycleScope.launch(Dispatchers.Default) {
            // Loaded on Dispatchers.Default to keep the database read off the main thread.
            val alarm = db.getDatabase(applicationContext).alarmDao().getOne(id.toInt())!!
            // Delay is minutes in milliseconds, e.g. timeoutMin 5 gives 5 * 60_000 = 300,000 ms.
            timeoutHandler.postDelayed({
                env.log("Alarm activity timed out")
                finishAffinity()
            }, alarm.timeoutMin * 60_000L)
        }

        setContent {
            Alarm2GTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    AlarmOnScreen(id)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, so the timeout cannot fire after
        // destruction.
        timeoutHandler.removeCallbacksAndMessages(null)
        Log.d("alarm activity", "destroyed")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && SoundService.isServiceRunning) {
            val id = intent.getStringExtra("ALARM_ID") ?: ""
            val intent = Intent(this, SoundService::class.java)
            intent.action = SoundService.Actions.SNOOZE.toString()
            intent.putExtra("ALARM_ID", id)
            startForegroundService(intent)
            finishAffinity()
        }

        // The event is passed on even after a snooze rather than consumed here.
        return super.onKeyDown(keyCode, event)
    }
}
