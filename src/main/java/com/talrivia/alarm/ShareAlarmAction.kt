/*
 * Builds a Share record from the dialog's state holders when invoked and hands it off according to
 * kind. Kind 0 goes to ShareSaver; every other kind goes to EventShareSender.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talrivia.a2g.models.Share
import com.talrivia.a2g.models.env
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.UUID
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ShareAlarmAction(
    private val alarmId: Int,
    private val kind: Int,
    private val context: Context,
    private val delayHour: MutableIntState,
    private val delayMin: MutableIntState,
    private val contacts: MutableState<String>,
    private val ringMode: MutableState<Int>,
    private val note: MutableState<String>,
    private val navigator: DestinationsNavigator,
) : () -> Unit {
    /**
     * The state holders are read at click time, not at construction, so the record carries the
     * user's latest choices of contacts, ring mode, delay and note.
     */
    override fun invoke() {
        // A fresh random UUID on each call means two clicks produce two records with different
        // ids. The timestamp is env.nowMills() divided by 1000 with integer division, so
        // 1,700,000,123,456 becomes 1,700,000,123.
        val share = Share(
            UUID.randomUUID().toString(),
            alarmId,
            contacts.value,
            ringMode.value,
            delayHour.intValue,
            delayMin.intValue,
            note.value,
            env.nowMills() / 1000,
            0L,
            0L,
            false,
        )
        when (kind) {
            // Kind 0 saves with ShareSaver in a coroutine on the main thread, so the click returns
            // at once; runBlocking holds the calling thread for any other value's EventShareSender.
            0 -> MainScope().launch { ShareSaver(context, share, navigator).save() }
            else -> runBlocking { EventShareSender(context, share, navigator) }
        }
    }
}
