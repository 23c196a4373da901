/*
 * Fills a lazy list with one Compose row per sound file, taking the list from a shared reference
 * each time it is invoked. Shared playing, selected and volume states decide which row is checked
 * and which row shows stop, and they are passed to the click handlers built for each row.
 */
package com.talrivia.a2g.parts

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talrivia.a2g.models.SoundFile
import kotlin.jvm.internal.Ref

// One row per sound file: a selection radio, the title and a play/stop button, followed by a divider.
internal class SoundListContent(
    private val listRef: Ref.ObjectRef<List<SoundFile>>,
    private val playingName: MutableState<String>,
    private val selectedName: MutableState<String>,
    private val selectedVolume: MutableIntState,
    private val ctx: Context
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Reading element is not a Compose state read, so a list newly assigned to it appears only
        // when this content is invoked again.
        val sounds = listRef.element
        lazyListScope.items(sounds) { file ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The keys are the state objects and the file, not their values, so the
                    // handler is rebuilt only when one of those objects is replaced.
                    val radioClick = remember(selectedName, file, selectedVolume, playingName) {
                        SoundFileRadioClick(file, selectedName, selectedVolume, playingName)
                    }
                    // Reading selectedName.value here recomposes the radio when the selection
                    // changes; only rows whose fileName matches it are checked.
                    RadioButton(
                        selected = file.fileName == selectedName.value,
                        onClick = radioClick
                    )
                    // The title uses its own handler, built from the same inputs as the radio's.
                    val titleClick = remember(selectedName, file, selectedVolume, playingName) {
                        SoundFileTextClick(file, selectedName, selectedVolume, playingName)
                    }
                    Text(file.title, modifier = Modifier.clickable(onClick = titleClick))
                }
                // Only the row whose fileName equals playingName shows stop; while playingName is
                // empty every row shows play.
                if (file.fileName == playingName.value) {
                    // Keyed only on playingName, the one input this handler receives.
                    val stopClick = remember(playingName) { SoundFileStopClick(playingName) }
                    IconButton(onClick = stopClick) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                } else {
                    // This handler is not remembered, so each recomposition of the row builds a
                    // new one.
                    IconButton(onClick = SoundFilePlayClick(file, ctx, playingName, selectedName, selectedVolume)) {
                        Icon(Icons.Default.PlayArrow, contentDescription = null)
                    }
                }
            }
            // Emitted inside each item, so a divider follows every row, including the last.
            HorizontalDivider()
        }
    }
}
