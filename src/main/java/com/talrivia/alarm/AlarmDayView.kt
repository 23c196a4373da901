/*
 * Renders a day's alarms as a vertical list of rows, each showing a monospace time, a name, an
 * optional event line and, for the upcoming alarm, a left accent bar plus a relative-time line.
 * Each row derives its icon and its dimming from that alarm's volume, vibration, disabled flag and
 * ringMills compared with nowMills and nextMills. Tapping a row navigates to that alarm's view
 * screen by id. Only the last row gets a bottom spacer; every other row gets a divider.
 */
package com.talrivia.alarm

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.VolumeOff
import androidx.compose.material.icons.automirrored.outlined.VolumeUp
import androidx.compose.material.icons.outlined.Vibration
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talrivia.a2g.destinations.AlarmViewScreenDestination
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.dispTime
import com.talrivia.a2g.models.eventStartEndTime
import com.talrivia.a2g.models.inTimeStr
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDate

/**
 * Draws one tappable row per alarm in alarms, in list order. An enabled alarm whose ringMills equals
 * nextMills is marked as next, so several alarms sharing that time are all marked.
 */
@Composable
fun AlarmDayView(
    navigator: DestinationsNavigator,
    alarms: List<Alarm>,
    nowMills: Long,
    nextMills: Long,
    date: LocalDate
) {
    // The index is only used to tell the last alarm apart so it gets a spacer instead of a
    // trailing divider.
    alarms.forEachIndexed { idx, alarm ->
        var volDisp = Icons.AutoMirrored.Outlined.VolumeOff
        // Sound takes priority over vibration: volume 3 shows VolumeUp even if vibration is on;
        // volume 0 with vibration shows Vibration; volume 0 without vibration stays VolumeOff.
        if ( alarm.volume > 0 ) {
            volDisp = Icons.AutoMirrored.Outlined.VolumeUp
        } else if ( alarm.vibration ) {
            volDisp = Icons.Outlined.Vibration
        }

        var vibrationOnly = false
        if ( alarm.volume <= 0 && alarm.vibration ) {
            vibrationOnly = true
        }

        // dim if already past or disabled
        var alpha = 0.7f
        var td = TextDecoration.LineThrough
        // An alarm ringing exactly at nowMills still counts as upcoming; anything earlier, or any
        // disabled alarm, is drawn at 0.7 alpha with its time struck through.
        if ( alarm.ringMills >= nowMills && !alarm.disabled ) {
            alpha = 1.0f
            td = TextDecoration.None
        }

        // IntrinsicSize.Min sizes the row to its content so the next-indicator bar's fillMaxHeight
        // spans the whole row rather than expanding unbounded.
        Row( Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable {
                // Navigation passes only the alarm id, so the destination screen works from the id
                // rather than from this Alarm instance.
                navigator.navigate(AlarmViewScreenDestination(alarm.id))
            }
        ) {
            // row layout
            // next indicator
            if ( !alarm.disabled && alarm.ringMills == nextMills ) {
                // The 4dp bar plus the 12dp gap add up to the same 16dp as the else branch,
                // keeping the time column aligned whether or not the row is the next alarm.
                Spacer(
                    Modifier
                        .width(4.dp)
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.primary)
                )
                Spacer(Modifier.width(12.dp))
            } else {
                Spacer(Modifier.width(16.dp))
            }

            // time
            Text(
                alarm.dispTime(),
                modifier = Modifier
                    .alpha(alpha)
                    .padding(vertical=12.dp),
                fontFamily = FontFamily.Monospace,
                textDecoration = td
            )

            Spacer(Modifier.width(12.dp))

            // data on right side
            Column(Modifier.padding(top = 12.dp), verticalArrangement = Arrangement.Top ) {

                // title + volume setting
                Row(Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {

                    // name of alarm
                    if ( alarm.name.isNotEmpty() ) {
                        Text(alarm.name, modifier = Modifier
                            .alpha(alpha)
                            .weight(1f))
                    } else {
                        // Alarms with an empty name fall back to the label "Alarm" with the same
                        // dimming and weight.
                        Text("Alarm",  modifier = Modifier
                            .alpha(alpha)
                            .weight(1f))
                    }

                    // volume setting
                    if ( alarm.volume <= 0 ) {
                        // The title-row icon only appears for silent alarms (volume 0 or below)
                        // that are not the next one; a next alarm shows its icon in the
                        // relative-time row instead, so it is never drawn twice. An audible alarm
                        // gets no icon here at all.
                        if ( alarm.disabled || alarm.ringMills != nextMills ) {
                            Icon(
                                volDisp,
                                "alarm sound",
                                modifier = Modifier
                                    .alpha(0.7f)
                                    .size(spToDp(16.sp))
                            )
                        }
                    }
                }

                // event
                if ( alarm.srcId.isNotEmpty() ) {
                    // The event line appears only for alarms with a non-empty srcId and, unlike
                    // the time and name, is not dimmed for past or disabled alarms.
                    Row(Modifier.padding(end = 12.dp)) {
                        Text("Event: ${alarm.eventStartEndTime()}")
                    }
                }

                // when next alarm - in x time
                if ( !alarm.disabled && alarm.ringMills == nextMills ) {
                    Row(Modifier.padding(end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Here volDisp can also be VolumeUp, since this row is shown for next
                        // alarms regardless of volume.
                        Icon(
                            volDisp,
                            "Next alarm",
                            modifier = Modifier
                                .alpha(0.7f)
                                .size(spToDp(16.sp))
                        )
                        // The leading space separates the relative time from the icon drawn just
                        // before it.
                        Text(" ${alarm.inTimeStr(nowMills)}", modifier = Modifier
                            .alpha(0.7f))
                    }
                }


                // divider
                if (idx < alarms.size - 1) {
                    // The divider's 12dp top padding mirrors the 12dp top padding of this column;
                    // the last row uses a 12dp spacer so its bottom spacing matches.
                    HorizontalDivider(
                        Modifier
                            .padding(top = 12.dp, end=16.dp)
                            .alpha(0.2f),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                } else {
                    Spacer(Modifier.height(12.dp))
                }
            }  // data col
        }  // alarm row
    }  // alarms loop
}
