/*
 * Shows a picker for an alarm sound and its volume, and hands the choice back to the previous
 * screen as a String. On first composition a one-time effect reads the device's ringtones and
 * alarms into a newline-joined list of "id\ttitle\turi" entries. The Built-in tab lists
 * getSoundList, and the Storage tab lists those device entries. Tapping a row plays the sound,
 * marks it selected and writes lastSound and volume to db. The top bar returns the result through
 * resultNavigator after stopping playback: back, silent or done.
 */
package com.talrivia.a2g.parts

import android.media.RingtoneManager
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.VolumeMute
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.talrivia.alarm.R
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.getSoundList
import com.talrivia.a2g.models.setVolume
import com.talrivia.a2g.models.sounds
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.runBlocking

/**
 * Returns a String to the caller: "name\nvolume" with the chosen sound name, "silent" from the mute
 * action, or an empty string from back. Every sound tapped is also written to db at once, so the stored
 * lastSound and volume change even if the user then leaves with back.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
@Destination()
fun SelectSoundScreen(
    resultNavigator: ResultBackNavigator<String>,
    soundName: String,
    volume: Int
) {
    // selectedName holds a raw resource name for built-in sounds or a whole device entry for
    // storage sounds, and each row compares against it to decide its highlight; rememberSaveable
    // keeps it across recreation.
    var selectedName by rememberSaveable {mutableStateOf(soundName)}
    var lastSound by rememberSaveable { mutableStateOf("") }
    // Unlike selectedName, the volume uses plain remember, so when the screen is recreated it
    // starts again from the volume argument.
    var selectedVolume by remember { mutableIntStateOf(volume)}
    // Title of the sound last started from this screen, shown under the volume bar; it stays empty
    // until a row is tapped.
    var playingName by remember { mutableStateOf("") }
    // Filled once by the effect below as entries joined by "\n", each entry being
    // "id\ttitle\turi"; while it is empty the Storage tab shows no rows.
    var devSoundList by remember { mutableStateOf("") }
    var tabIdx by remember { mutableIntStateOf(0) }
    val ctx = LocalContext.current

    // System back stops any preview and returns the empty string, so the caller gets no selection,
    // but any db writes already made by tapping rows stay in place.
    BackHandler(enabled = true) {
        sounds.stop()
        resultNavigator.navigateBack("")
    }

    // Keyed on Unit, so the device query and the db read run once when the screen enters
    // composition, not on each recomposition.
    LaunchedEffect(Unit){
        val manager = RingtoneManager(ctx)
        // ringtones and alarms
        manager.setType(RingtoneManager.TYPE_RINGTONE or RingtoneManager.TYPE_ALARM)
        // If the cursor has no rows, moveToFirst fails and devSoundList keeps its empty value.
        val cursor = manager.cursor
        if (cursor.moveToFirst()) {
            val sharedRingtones: MutableList<String?> = ArrayList()
            do {
                // Each row gives three columns that are joined with tabs below, and the Storage
                // tab later splits them back by position: index 1 is the title, and the whole
                // string is what gets played and stored.
                val id = cursor.getInt(RingtoneManager.ID_COLUMN_INDEX)
                val title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
                val uri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX)
                // Titles of 25 characters or more are skipped: a 24-character title is listed and
                // a 30-character one is not.
                if (title.length < 25) {
                    sharedRingtones.add("$id\t$title\t$uri")
                }
            } while (cursor.moveToNext())
            devSoundList = sharedRingtones.joinToString("\n")
        }
        // Reads the stored sound name, falling back to "super_mario" when db has no value for the
        // key.
        lastSound = db.get(ctx, "lastSound") ?: "super_mario" // default
    }

    // The top bar holds the three exits (back, silent, done), and the body holds the volume bar,
    // the playing label and the two sound lists.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = {
                        sounds.stop()
                        resultNavigator.navigateBack("")
                    }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                },
                actions = {
                    val context = LocalContext.current

                    IconButton(onClick = {
                        selectedName = "silent"
                        selectedVolume = 0
                        sounds.stop()
                        runBlocking { db.set(context, "lastSound", selectedName); db.set(context, "volume", selectedVolume.toString()) }
                        resultNavigator.navigateBack(selectedName + "\n" + selectedVolume)
                    }) {
                        Icon(
                            imageVector = Icons.Default.VolumeMute,
                            contentDescription = "Silent"
                        )
                    }

                    IconButton(onClick = {
                        sounds.stop()
                        runBlocking { db.set(context, "lastSound", selectedName); db.set(context, "volume", selectedVolume.toString()) }
                        resultNavigator.navigateBack(selectedName + "\n" + selectedVolume)
                    }) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = "Done",
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // Top gap between the app bar and the volume card.
            Spacer(Modifier.height(12.dp))
            OutlinedCard {
                Column {
                    Column (
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                    ){
                        Text(text = stringResource(R.string.volume))
                        FlowRow (
                            verticalArrangement = Arrangement.Center,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ){
                            // Ten volume steps of 10%. Box i is lit when i * 10 <= selectedVolume, so
                            // tapping the fourth box sets volume 40 and lights boxes 1 to 4.
                            for (i in 1..10) {
                                // A tap changes only the in-memory volume and the live playback
                                // level; the new volume reaches db only when a sound row is tapped
                                // or done or silent is pressed.
                                Box(modifier = Modifier
                                    .width(32.dp)
                                    .height(24.dp)
                                    .selectable(
                                        selected = i * 10 <= selectedVolume,
                                        onClick = {
                                            selectedVolume = i * 10
                                            sounds.setVolume(
                                                context = ctx,
                                                id = ctx.resources.getIdentifier(
                                                    selectedName,
                                                    "raw",
                                                    ctx.packageName
                                                ),
                                                volume = selectedVolume
                                            )
                                        })
                                    .background(
                                        if (i * 10 <= selectedVolume) MaterialTheme.colorScheme.surfaceTint else MaterialTheme.colorScheme.onSurface
                                    )
                                )
                                // The 2 dp gap sits after each of the ten boxes, including the
                                // last, so the row is ten boxes and ten gaps wide before FlowRow
                                // wraps it.
                                Spacer(Modifier.width(2.dp))
                            }
                        }
                    }
                    // Separates the volume controls from the now-playing label.
                    HorizontalDivider(Modifier.height(2.dp).padding(horizontal = 12.dp), color = MaterialTheme.colorScheme.secondaryContainer)
                    // Drawn in the error color; the label is blank until something has played.
                    Text(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        text = playingName,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }

            // tabIdx 0 is the built-in list and 1 is the device list; it uses plain remember, so
            // the screen reopens on the built-in tab.
            TabRow(
                selectedTabIndex = tabIdx
            ) {
                // Exactly two tabs, and their labels are chosen by index: 0 is builtin, and every
                // other index is storage.
                for (indx in 0..1) {
                    Tab(
                        selected = indx == tabIdx,
                        text = {
                            Text(
                                text = if (indx == 0) stringResource(R.string.builtin) else stringResource(R.string.storage)
                            )
                        },
                        onClick = {
                            tabIdx = indx
                        }
                    )
                }
            }

            if (tabIdx == 1){
                // Splitting an empty devSoundList gives one empty string, and the filter removes
                // it, so an empty query yields zero rows instead of a row with missing fields.
                val lst = devSoundList.split('\n').filter{ s -> s.isNotEmpty()}
                LazyColumn {
                    // Rows are addressed by index into lst, which is rebuilt from devSoundList on
                    // each recomposition of this branch.
                    items(lst.size){idx ->
                        val deviceSoundFields = lst[idx].split('\t')
                        // Entries are always built with three tab-separated fields, so index 1 is
                        // the title that is shown and used as the playing label.
                        val deviceSoundName = deviceSoundFields[1]
                        val deviceSoundEntry = lst[idx]

                        // Both the clickable and the selectable modifiers run the same four steps:
                        // start playback at the current volume, show the title, select the entry
                        // and persist it with the current volume.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 2.dp)
                                .clickable {
                                    // Playback starts before the selection changes, using the
                                    // volume the bar shows at that moment.
                                    sounds.play(ctx, deviceSoundEntry, selectedVolume)
                                    playingName = deviceSoundName
                                    // A device sound is kept as its whole "id\ttitle\turi" entry,
                                    // which sounds.play turns into the sound's uri.
                                    selectedName = deviceSoundEntry
                                    // Selection and volume are written on every tap, even before
                                    // the user confirms with done.
                                    runBlocking { db.set(ctx, "lastSound", selectedName); db.set(ctx, "volume", selectedVolume.toString()) }
                                }
                                .selectable(
                                    selected = (deviceSoundEntry == selectedName),
                                    onClick = {
                                        sounds.play(ctx, deviceSoundEntry, selectedVolume)
                                        playingName = deviceSoundName
                                        selectedName = deviceSoundEntry
                                        runBlocking { db.set(ctx, "lastSound", selectedName); db.set(ctx, "volume", selectedVolume.toString()) }
                                    }
                                ),
                            colors = CardDefaults.cardColors(
                                containerColor =
                                if (deviceSoundEntry == selectedName) MaterialTheme.colorScheme.primaryContainer
                                else MaterialTheme.colorScheme.surface
                            )
                        ) {
                            // Title on the left and a play button on the right, pushed apart by
                            // SpaceBetween.
                            Row(
                                modifier = Modifier.padding(12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Text(text = deviceSoundName)
                                // The play button repeats the row's tap steps, so pressing it also
                                // selects and stores the sound rather than only previewing it.
                                IconButton(onClick = {
                                    sounds.play(ctx, deviceSoundEntry, selectedVolume)
                                    playingName = deviceSoundName
                                    selectedName = deviceSoundEntry
                                    runBlocking { db.set(ctx, "lastSound", selectedName); db.set(ctx, "volume", selectedVolume.toString()) }
                                }) {
                                    // Only the play icon is shown; its contentDescription is
                                    // "loop".
                                    Icon(
                                        imageVector = Icons.Default.PlayArrow,
                                        contentDescription = "loop",
                                        modifier = Modifier.size(18.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else{

                // "silent" is left out of the built-in list because it can only be picked through
                // the mute action in the top bar, which also forces volume 0.
                val sndLst = getSoundList().filter { s -> s.fileName != "silent" }

                LazyColumn {
                    // Each row is keyed by position in sndLst, and its fileName is both what gets
                    // played and what gets stored and compared with selectedName.
                    items(sndLst.size){idx ->
                        val snd = sndLst[idx]

                        // When the incoming selection is a device entry or "silent", no built-in
                        // fileName equals it, so no row on this tab is highlighted.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 2.dp)
                               .clickable {
                                    // Built-in rows pass the raw file name to sounds.play, whereas
                                    // device rows pass the whole tab-separated entry.
                                    sounds.play(ctx, snd.fileName, selectedVolume)
                                    // The label shows the human-readable title, while the stored
                                    // and returned value is fileName.
                                    playingName = snd.title
                                    selectedName = snd.fileName
                                    // Same blocking double write as the device rows: lastSound
                                    // first, then volume as its decimal string, for example "40".
                                    runBlocking { db.set(ctx, "lastSound", selectedName); db.set(ctx, "volume", selectedVolume.toString()) }
                                }

                                .selectable(
                                    selected = (snd.fileName == selectedName),
                                    onClick = {
                                        sounds.play(ctx, snd.fileName, selectedVolume)
                                        playingName = snd.title
                                        selectedName = snd.fileName
                                        runBlocking { db.set(ctx, "lastSound", selectedName); db.set(ctx, "volume", selectedVolume.toString()) }
                                    }
                                ),
                            colors = CardDefaults.cardColors(
                                containerColor =
                                    if (snd.fileName == selectedName) MaterialTheme.colorScheme.primaryContainer
                                    else MaterialTheme.colorScheme.surface
                            )
                        ) {
                            // Same layout as the device rows: the title, then a play button that
                            // selects and stores the sound.
                            Row(
                                modifier = Modifier.padding(12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Text(text = snd.title)
                                // Repeats the row's tap steps, so its effect matches tapping
                                // anywhere on the card.
                                IconButton(
                                    onClick = {
                                        sounds.play(ctx, snd.fileName, selectedVolume)
                                        playingName = snd.title
                                        selectedName = snd.fileName
                                        runBlocking { db.set(ctx, "lastSound", selectedName); db.set(ctx, "volume", selectedVolume.toString()) }
                                    }
                                ) {
                                    // The icon is 18 dp, smaller than the default icon size, to
                                    // keep the rows compact.
                                    Icon(
                                        imageVector = Icons.Default.PlayArrow,
                                        contentDescription = "loop",
                                        modifier = Modifier.size(18.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
