package com.talrivia.a2g.models

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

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

        fun init(context: Context) {
            instance = Room.databaseBuilder(
                context,
                db::class.java,
                ""
            ).build()
        }

        fun getDatabase(context: Context): db {
            return instance ?: synchronized(this) {
                Room.databaseBuilder(
                    context,
                    db::class.java,
                    ""
                ).build()
                    .also { instance = it }
            }
        }

        suspend fun info(ctx: Context, content: String) {
            try {
                val db = getDatabase(ctx).logDao()
                db.insert(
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

        suspend fun log(ctx: Context, alarmId: Int, ringMills: Long, type: Int, content: String = "") {
            try {
                val db = getDatabase(ctx).logDao()
                db.insert(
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

        suspend fun set(ctx: Context, name: String, value: String) {
            val db = getDatabase(ctx).settingDao()
            db.set(Setting(name = name, value = value))
        }

        suspend fun get(ctx: Context, name: String) : String? {
            val db = getDatabase(ctx).settingDao()
            return db.get(name)
        }
    }
}
