/*
 * Fills a LazyListScope with one row per entry of listRef's list, each holding a radio button, a
 * label and a play or stop button. Three shared Compose states tie the rows together. selectedName
 * decides which radio button is checked, and playingName decides which row shows the stop icon
 * instead of play. selectedVolume is raised from 0 to 80 before any selection or play. Selecting
 * through the radio button or the label clears playingName and calls sounds.stop(), so selection
 * and playback change together.
 */
package com.talrivia.a2g.parts

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talrivia.a2g.models.sounds
import kotlin.jvm.internal.Ref

internal class SelectSoundListContent(
    private val listRef: Ref.ObjectRef<List<String>>,
    private val playingName: MutableState<String>,
    private val selectedName: MutableState<String>,
    private val selectedVolume: MutableIntState,
    private val context: Context,
) : Function1<LazyListScope, Unit> {
  override fun invoke(listScope: LazyListScope) {
    // The list is read once here and captured by the item lambda, so replacing listRef.element
    // later only affects rows built by a later invoke.
    val list = listRef.element
    listScope.items(
        count = list.size,
        itemContent = { index ->
          val name = list[index]
          // Entries are tab-separated; the second field is shown as the label
          val entryFields = name.split("\t")
          Row(
              modifier = Modifier.fillMaxWidth(),
              horizontalArrangement = Arrangement.SpaceBetween,
              verticalAlignment = Alignment.CenterVertically) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                  // The radio button and the label run the same action. A volume of 0 becomes 80,
                  // while any other value such as 35 stays as it is.
                  RadioButton(
                      selected = name == selectedName.value,
                      onClick = {
                        selectedName.value = name

                        if (selectedVolume.intValue == 0) selectedVolume.intValue = 80
                        playingName.value = ""
                        sounds.stop()
                      })
                  // Each entry must contain a tab, or entryFields[1] throws.
                  Text(
                      text = entryFields[1],
                      modifier =
                          Modifier.clickable(
                              onClick = {
                                selectedName.value = name

                                if (selectedVolume.intValue == 0) selectedVolume.intValue = 80
                                playingName.value = ""
                                sounds.stop()
                              }))
                }
                // The whole tab-separated entry is compared, not the label, so the stop icon shows
                // only where the full string equals playingName.
                if (name == playingName.value) {
                  IconButton(
                      onClick = {
                        playingName.value = ""
                        sounds.stop()
                      },
                      content = { Icon(Icons.Filled.Close, contentDescription = null) })
                } else {
                  // Play marks the entry as both playing and selected. Because the volume is
                  // bumped from 0 to 80 first, sounds.play never receives 0 from here.
                  IconButton(
                      onClick = {
                        playingName.value = name
                        selectedName.value = name

                        if (selectedVolume.intValue == 0) selectedVolume.intValue = 80
                        sounds.play(context, name, selectedVolume.intValue)
                      },
                      content = { Icon(Icons.Filled.PlayArrow, contentDescription = null) })
                }
              }
          HorizontalDivider()
        })
  }
}
