package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.talrivia.a2g.AlarmOffItem
import com.talrivia.a2g.parts.StopClick

/**
 * Icons, rows and click handlers of the alarm view screen, each taken from the piece that draws or
 * does it.
 */
object AlarmViewButtons {
    // Back icon of the alarm view top bar.
    val backIcon: @Composable () -> Unit = BackIconSingleton.instance
    // Edit icon, overflow icon and the delete confirm label.
    fun editIcon(): @Composable () -> Unit = { EditIconComposable(currentComposer, 0) }
    fun moreIcon(): @Composable () -> Unit = MoreVertIcon.instance
    fun deleteConfirmLambda(): @Composable () -> Unit = { Text("Delete") }
    // Rows of the detail list: "Alarm is off", and the line heading the logs.
    fun alarmOffItem(): @Composable LazyItemScope.() -> Unit = { AlarmOffItem() }
    fun logsDivider(): @Composable LazyItemScope.() -> Unit = { HorizontalDivider() }
    // Play and stop of a recorded ring in the logs.
    fun onPlayMediaPlayer(context: Context, logItem: LogDisplay, selectedFile: MutableState<String>): () -> Unit =
        AccountScreenActionLambda(logItem, 3, context, selectedFile)
    fun onStopMediaPlayer(selectedFile: MutableState<String>): () -> Unit = StopClick(selectedFile)
    val playButtonIcon: @Composable () -> Unit = { PlayIconComposable() }
    val stopButtonIcon: @Composable () -> Unit = stopIcon
}
