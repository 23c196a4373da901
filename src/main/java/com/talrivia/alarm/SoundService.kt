/*
 * Rings one alarm as a foreground service and ends it through a shared stop path. A START intent
 * loads the alarm and may fetch a remote value that suppresses it. Otherwise it posts the alarm
 * notification, may record from the microphone, arms an auto-dismiss timeout, and plays sound or
 * vibration. SNOOZE, DISMISS and DELETE intents, a screen-off broadcast and the timeout all call
 * stop, which silences output, logs the outcome, reschedules snoozes five minutes ahead and stops
 * the service. onDestroy then clears the companion state and releases the wake lock, receiver,
 * recorder and pending timeout.
 */
package com.talrivia.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.talrivia.a2g.models.FetchLabLastResp
import com.talrivia.a2g.models.LOG_AUTO_DISMISSED
import com.talrivia.a2g.models.LOG_DISMISSED
import com.talrivia.a2g.models.LOG_ERROR
import com.talrivia.a2g.models.LOG_INFO
import com.talrivia.a2g.models.LOG_RANG
import com.talrivia.a2g.models.LOG_RECORDING
import com.talrivia.a2g.models.LOG_SNOOZED
import com.talrivia.a2g.models.RenewScreenModel
import com.talrivia.a2g.models.al
import com.talrivia.a2g.models.api
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.db.Companion.log
import com.talrivia.a2g.models.dispTime
import com.talrivia.a2g.models.env
import com.talrivia.a2g.models.notifier
import com.talrivia.a2g.models.soundViewName
import com.talrivia.a2g.models.sounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

class SoundService : LifecycleService() {

    companion object {
        /**
         * Zero means nothing is ringing. start sets it, and stop and onDestroy clear it. The
         * screen-off receiver snoozes only while it is non-zero.
         */
        var ringingAlarmId = 0
        /**
         * Ring time taken from the START intent. stop uses it in log entries, and start uses it in
         * the recording file name.
         */
        var ringingMills = 0L
        var isServiceRunning = false
    }

    /**
     * Non-null only from the moment startRecording creates a recorder until stopRecording or the
     * failure path releases it.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var outputFile: File? = null
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Holds the pending auto-dismiss callback on the main looper. onDestroy removes it so it
     * cannot fire after the service is gone.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())

    private fun startRecording(fileName: String) {
        outputFile = File(getExternalFilesDir(null), fileName)
        serviceScope.launch {
            try {
                // The recorder is stored in the field before it is configured, so the catch block
                // can release a half-built instance. The calls run in MediaRecorder's required
                // order: source, format, encoder, output file, prepare, start.
                MediaRecorder().also { mediaRecorder = it }.apply {
                    setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
                    setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                    setOutputFile(outputFile?.absolutePath)
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                mediaRecorder?.release()
                mediaRecorder = null
                log(applicationContext, 0, 0, LOG_ERROR, "Recording failed: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Runs recorder setup and recorder error logging, separate from lifecycleScope. onDestroy
     * cancels it.
     */
    private val serviceScope =
        CoroutineScope(Dispatchers.IO)

    /**
     * Intent actions are compared against these names through toString().
     */
    enum class Actions { START, DISMISS, SNOOZE, DELETE }

    /**
     * Pressing the power button while an alarm rings turns the screen off, and that is treated as
     * a snooze.
     */
    private val screenStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("sound service", "screenStateReceiver ${intent?.action}")
            if (intent?.action == Intent.ACTION_SCREEN_OFF) {
                env.log("ringing snoozed from power button")
                Log.d("sound service", "power button snooze")
                lifecycleScope.launch(Dispatchers.Default) {
                    if (ringingAlarmId != 0) stop(applicationContext, ringingAlarmId, Actions.SNOOZE.toString())
                }
            }
        }
    }

    /**
     * somethingPlaying is sampled before the sounds are stopped, because the DELETE branch uses it
     * to flag an alarm that was meant to sound but stayed silent. Any exception skips
     * stopForeground and stopSelf, so the service keeps running. This includes the !! below when
     * the alarm row is missing.
     */
    private suspend fun stop(
        ctx: Context,
        alarmId: Int,
        action: String?
    ) {
        try {
            ringingAlarmId = 0
            val somethingPlaying = sounds.isSomethingPlaying(ctx)
            sounds.stop()
            sounds.stopVibration(ctx)
            env.log("ringing stopped")

            val database = db.getDatabase(ctx)
            val alarm = database.alarmDao().getOne(alarmId)!!

            if (action == Actions.SNOOZE.toString()) {
                log(ctx, alarmId, ringingMills, LOG_SNOOZED)
                // The snooze time is five minutes from now. For example, now = 1,000,000 ms gives
                // ringMills = 1,300,000 ms. An empty result from al.schedule counts as success,
                // and only then is the new time saved.
                alarm.ringMills = env.nowMills() + 5 * 60 * 1000
                val result = al.schedule(ctx, alarm)
                if (result.isEmpty()) {
                    database.alarmDao().update(alarm)
                } else {
                    val snoozeError =
                        "Failed to snooze alarm ${alarm.dispTime()}: $result"
                    log(ctx, alarm.id, alarm.ringMills, LOG_ERROR, snoozeError)
                    notifier.showAppMessage(ctx, snoozeError)
                }
            } else if (action == Actions.DELETE.toString()) {
                log(ctx, alarm.id, ringingMills, LOG_AUTO_DISMISSED)
                if (!somethingPlaying && alarm.volume > 0) log(
                    ctx,
                    alarm.id,
                    ringingMills,
                    LOG_ERROR,
                    "Settings are ${alarm.soundViewName()} ${alarm.volume}% yet no sound was playing"
                )
                notifier.showAppMessage(ctx, "You missed the alarm at ${alarm.dispTime()}")
            } else log(ctx, alarmId, ringingMills, LOG_DISMISSED)

            stopRecording()

            // The notification is removed before stopSelf. onDestroy then performs the remaining
            // cleanup.
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        } catch (e: Exception) {
            env.log("$alarmId stop error: $e")
            log(ctx, alarmId, 0, LOG_ERROR, "stop $e")
        }
    }

    /**
     * MediaRecorder.stop throws a RuntimeException when nothing valid was recorded, for example
     * when it is called right after start. The recorder is still released and the field is
     * cleared.
     */
    private fun stopRecording() {
        mediaRecorder?.apply {
            try {
                stop()
            } catch (e: RuntimeException) {
                serviceScope.launch {
                    log(applicationContext, 0, 0, LOG_ERROR, "Recording stopping: ${e.localizedMessage}")
                }
            }
            release()
        }
        mediaRecorder = null
    }

    override fun onBind(intent: Intent) =
        super.onBind(intent)

    override fun onCreate() {
        try {
            super.onCreate()
            isServiceRunning = true
            // Create an unique partial wakelock.
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            // The wake lock has a timeout of 10 × 60 × 1000 = 600,000 ms, so it lapses by itself
            // even if onDestroy never runs.
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "Alarm2G::SoundServiceWakeLock"
            )
            wakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_OFF)
            }
            registerReceiver(screenStateReceiver, filter)
        } catch (e: Exception) {
            Log.d("creating sound", e.localizedMessage ?: " error")
        }

        Log.d("service", "service created")
    }

    /**
     * Each step sits in one try block, so an exception in an early step skips the rest. That
     * includes releasing the wake lock and unregisterReceiver.
     */
    override fun onDestroy() {
        try {
            super.onDestroy()
            ringingAlarmId = 0
            ringingMills = 0
            isServiceRunning = false
            sounds.stop()
            sounds.stopVibration(applicationContext)
            timeoutHandler.removeCallbacksAndMessages(null)

            // Stop recording from the microphone
            stopRecording()

            serviceScope.cancel()

            // Checking isHeld avoids releasing a lock that has already expired after its 10-minute
            // timeout.
            if (wakeLock?.isHeld == true) wakeLock?.release() // Ensure the WakeLock is released
            unregisterReceiver(screenStateReceiver)
        } catch (e: Exception) {
            Log.d("destroying sound ", e.localizedMessage ?: " error")
        }
        Log.d("service", "service destroyed")
    }

    // start command to start this service
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Both extras arrive as strings. A missing extra becomes 0. A non-numeric value throws,
        // and nothing here catches it.
        val alarmId = (intent?.getStringExtra("ALARM_ID") ?: "0").toInt()
        val ringMills = (intent?.getStringExtra("RING_MILLS") ?: "0").toLong()
        // Only START rings. An intent with any other or a null action falls through and does
        // nothing.
        if (intent?.action == Actions.START.toString()) {
            env.log("ringing started")
            lifecycleScope.launch(Dispatchers.Default) {
                start(applicationContext, alarmId, ringMills)
                try {
                    RenewScreenModel.renewMsSubscription(applicationContext)
                    RenewScreenModel.renewGoogleSubscription(applicationContext)
                } catch (e: Exception) {
                    env.log("Failed to renew from sound service " + e.message)
                }
            }
        } else if (intent?.action == Actions.SNOOZE.toString()) {
            env.log("ringing snoozed")
            lifecycleScope.launch(Dispatchers.Default) {
                stop(applicationContext, alarmId, Actions.SNOOZE.toString())
            }
        } else if (intent?.action == Actions.DISMISS.toString()) {
            env.log("ringing dismissed")
            lifecycleScope.launch(Dispatchers.Default) {
                stop(applicationContext, alarmId, Actions.DISMISS.toString())
            }
        } else if (intent?.action == Actions.DELETE.toString()) {
            env.log("ringing deleted")
            lifecycleScope.launch(Dispatchers.Default) {
                stop(applicationContext, alarmId, Actions.DELETE.toString())
            }
        }

        // With START_STICKY the system may restart the service with a null intent, which reaches
        // none of the branches above.
        return START_STICKY
    }

    /**
     * Any failure, including a missing alarm, a failed fetch or a bad threshold, is caught and
     * logged. In that case no notification or timeout may have been set.
     */
    suspend fun start(ctx: Context, alarmId: Int, ringMills: Long) {
        try {
            env.log("Alarm #$alarmId rang")
            ringingAlarmId = alarmId
            ringingMills = ringMills

            val alarm = db.getDatabase(ctx).alarmDao().getOne(alarmId)!!
            log(ctx, alarm.id, System.currentTimeMillis(), LOG_RANG)

            // A name such as "fetch/50" sets a threshold of 50, and the alarm's notes are passed
            // to api.fetchLabLast. If the fetched value is "42", then 42 < 50 and the alarm is
            // suppressed. A missing value counts as 0.
            if (alarm.name.startsWith("fetch/")) {
                // handle url fetch
                val responseFetch = api.fetchLabLast(alarm.notes)
                if (responseFetch.isSuccessful) {
                    val responseJson: FetchLabLastResp? = responseFetch.body()
                    log(ctx, alarm.id, 0, LOG_INFO, "fetched data $responseJson")
                    // handle threshold
                    val names = alarm.name.split('/')
                    if (names.size>1) {
                        val thresh = names[1].toFloat()
                        val valSens = (responseJson?.value ?: "0").toFloat()
                        if (valSens < thresh) {
                            val notification = notifier.buildFakeNotification(ctx, "Alarm suppressed")
                            // The service enters the foreground with a placeholder notification so
                            // that stop can remove it and stop cleanly.
                            this.startForeground(alarm.id, notification)
                            stop(ctx, alarm.id, Actions.DISMISS.toString())
                            log(ctx, alarm.id, 0, LOG_INFO, "suppressed")
                            return
                        }
                    }
                    else Log.d("sound service", "bad light threshold ${alarm.name}")
                }
            }

            // show actual notification in foreground
            val notification = notifier.buildAlarmNotification(ctx, alarm)
            this.startForeground(alarm.id, notification)

            // The recording file is named alarmId-seconds.3gp. For example, alarm 7 with
            // ringingMills 90,500 gives "7-90.3gp" in the app's external files directory.
            val recordAlarm = db.get(ctx, "recordAlarm")
            if (recordAlarm == "yes") {
                val fileN = "$alarmId-${ringingMills / 1000}.3gp"
                startRecording(fileN)
                log(ctx, alarm.id, System.currentTimeMillis(), LOG_RECORDING, fileN)
            }

            // auto-dismiss the alarm once its timeout has passed
            timeoutHandler.postDelayed(
                {
                    lifecycleScope.launch(Dispatchers.Default) {
                        stop(ctx, alarmId, Actions.DELETE.toString())
                    }
                },
                alarm.timeoutMin * 60000L
            )

            // Sound plays only when it is not "silent" and the volume is above zero. Vibration is
            // decided independently.
            if (alarm.sound != "silent" && alarm.volume > 0) {
                log(ctx, alarm.id, 0, LOG_INFO, "playing sound")
                sounds.play(ctx, alarm.sound, alarm.volume)
            }
            if (alarm.vibration) {
                log(ctx, alarm.id, 0, LOG_INFO, "start vibration")
                sounds.vibrate(ctx)
            }
        } catch (e: Exception) {
            env.log("$alarmId rang error: $e")
            log(ctx, alarmId, 0, LOG_ERROR, "rang $e")
        }
    }
}
