/*
 * Defines the Room database of logs, alarms, contacts, shares and settings, integer log type
 * codes, and a formatter that turns a log row into short text. The companion holds one shared
 * instance: init always builds a new one, while getDatabase builds it on first use and caches it.
 * The helpers fetch a DAO through getDatabase to write log rows or to read and write named
 * settings.
 */
package com.talrivia.a2g.models

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/** The file name of the Room database. */
const val DB_NAME = "alarm2g.db"

/**
 * Codes stored in Log.type; detail() maps each one to text and prints any unknown code as its
 * number.
 */
val LOG_INFO = 1
val LOG_ERROR = 2
val LOG_SET = 3
val LOG_OFF = 4
val LOG_DELAYED = 5
val LOG_RANG = 6
val LOG_SNOOZED = 7
val LOG_DISMISSED = 8
val LOG_AUTO_DISMISSED = 9
val LOG_TZONE_CHANGE = 10
val LOG_RECORDING = 11

/**
 * For example, type 3 gives "set" plus the formatted ring time, and type 11 gives content alone.
 */
fun Log.detail() = if (type == LOG_INFO) "info $content"
    else if (type == LOG_ERROR) "error $content"
    else if (type == LOG_SET) "set ${ringMillsStr()}"
    else if (type == LOG_OFF) "turned off"
    else if (type == LOG_DELAYED) "delayed $content"
    else if (type == LOG_RANG) "rang"
    else if (type == LOG_SNOOZED) "snoozed"
    else if (type == LOG_DISMISSED) "dismissed"
    else if (type == LOG_AUTO_DISMISSED) "auto dismissed or cleared"
    else if (type == LOG_TZONE_CHANGE) "zone $content"
    else if (type == LOG_RECORDING) content
    else type.toString()

fun Log.ringMillsStr():String {
    // ringMills is in milliseconds and is divided by 1000 into seconds before formatting.
    return env.tsToShortFullStr(ringMills / 1000)
}

@Database(
    entities = [Log::class, Alarm::class, Contact::class, Share::class, Setting::class],
    version = 1,
    exportSchema = false
)
abstract class db : RoomDatabase() {
    abstract fun logDao(): LogDao
    abstract fun alarmDao(): AlarmDao
    abstract fun contactDao(): ContactDao
    abstract fun shareDao(): ShareDao
    abstract fun settingDao(): SettingDao

    companion object {
        @Volatile
        var instance: db? = null

        /**
         * Builds and assigns a new database even when one is already cached.
         */
        fun init(context: Context) {
            instance = Room.databaseBuilder(
                context,
                db::class.java,
                DB_NAME
            ).build()
        }

        fun getDatabase(context: Context): db {
            // Returns the cached instance when present; otherwise builds one under the companion's
            // lock and caches it.
            return instance ?: synchronized(this) {
                Room.databaseBuilder(
                    context,
                    db::class.java,
                    DB_NAME
                ).build()
                    .also { instance = it }
            }
        }

        /**
         * Same as log with alarmId 0, ringMills 0 and LOG_INFO.
         */
        suspend fun info(ctx: Context, content: String) {
            try {
                val dao = getDatabase(ctx).logDao()
                dao.insert(
                    Log(
                        alarmId = 0,
                        ts = (System.currentTimeMillis() / 1000),
                        type = LOG_INFO,
                        ringMills = 0,
                        content = content
                    )
                )
            } catch (e: Exception) {
                env.log("Failed to log to db $e")
            }
        }

        /**
         * Failures go to env.log rather than the caller. ts is stored in Unix seconds, while
         * ringMills stays in milliseconds.
         */
        suspend fun log(ctx: Context, alarmId: Int, ringMills: Long, type: Int, content: String = "") {
            try {
                val dao = getDatabase(ctx).logDao()
                dao.insert(
                    Log(
                        alarmId = alarmId,
                        ts = (System.currentTimeMillis() / 1000),
                        type = type,
                        ringMills = ringMills,
                        content = content
                    )
                )
            } catch (e: Exception) {
                env.log("Failed to log to db $e")
            }
        }

        /**
         * Unlike the log helpers, this lets exceptions reach the caller.
         */
        suspend fun set(ctx: Context, name: String, value: String) {
            val dao = getDatabase(ctx).settingDao()
            dao.set(Setting(name = name, value = value))
        }

        /**
         * The result is nullable, so callers must handle a setting with no value.
         */
        suspend fun get(ctx: Context, name: String) : String? {
            val dao = getDatabase(ctx).settingDao()
            return dao.get(name)
        }
    }
}
