/*
 * Draws the alarm screen body as a callable object: the constructor captures the screen's states
 * and data, and invoking it with padding draws the content. An optional message card comes first,
 * then either the list view or a paged day view. The day view has a header row with the date or
 * date range, back and forward buttons and a calendar toggle. Below the header, a scrolling column
 * holds the optional date picker and one heading and card for each day that has alarms. The first
 * day's alarms arrive precomputed in alarmList, while each later day's alarms are fetched from the
 * model using the current alarms state.
 */
package com.talrivia.alarm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.AppScreenModel
import com.talrivia.a2g.models.AppScreenState
import com.talrivia.a2g.models.fullStr
import com.talrivia.a2g.models.shortStr
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDate

/**
 * Mutable and State values are read inside the invocation rather than copied at construction, so
 * the composition re-reads them when they change; plain values such as currentDate and alarmList
 * are fixed for the life of each instance.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AlarmListDatePages(
    private val navigator: DestinationsNavigator,
    private val model: AppScreenModel,
    private val nextMills: Long,
    private val changedFlags: Int,
    private val messageText: MutableState<String>,
    private val screenState: State<AppScreenState>,
    private val nowState: MutableLongState,
    private val currentDate: LocalDate,
    private val datePickerVisible: MutableState<Boolean>,
    private val datePickerState: DatePickerState,
    private val alarmList: List<Alarm>,
    private val containerColor: Color,
    private val alarmsState: State<List<Alarm>>
) {

    /**
     * The padding passed in is applied once, to the outer column, so the message card, header and
     * day cards all sit inside it.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(modifier = Modifier.padding(innerPadding)) {
            // The message card appears only while the message text is non-empty.
            if (messageText.value.isNotEmpty()) {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp)
                ) {
                    MessageCardContent(messageText)
                }
            }

            // The listView flag picks the whole body: the list view receives the current time as a
            // plain long, and every other branch below belongs to the day view.
            if (screenState.value.listView) {
                AlarmListView(navigator, model, nextMills, nowState.longValue)
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primaryContainer).padding(start = 16.dp, end = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom
                ) {
                    Row(modifier = Modifier.padding(bottom = 8.dp), horizontalArrangement = Arrangement.Start) {
                        // Shows a range only when the picker is closed and more than one day fits
                        // a page; for example, with daysPerPage 3 the range runs from currentDate
                        // to currentDate plus 2 days. The same condition gates the extra day cards
                        // further down, so the header always matches what is listed.
                        val dateStr = if (datePickerVisible.value || screenState.value.daysPerPage <= 1)
                            currentDate.shortStr()
                        else
                            "${currentDate.shortStr()} - ${currentDate.plusDays(screenState.value.daysPerPage.toLong() - 1).shortStr()}"
                        // Dates before today are dimmed to 0.7 alpha. The check against
                        // LocalDate.now() is repeated on every composition, so a date becomes
                        // dimmed once the day has passed.
                        if (currentDate.isBefore(LocalDate.now())) {
                            Text(
                                text = dateStr,
                                modifier = Modifier.alpha(0.7f),
                                color = MaterialTheme.colorScheme.primary
                            )
                        } else {
                            Text(
                                text = dateStr,
                                color = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                    Row {
                        // The shift buttons are hidden while the picker is open. Direction 0 goes
                        // with the back icon and 1 with the forward icon, and both actions share
                        // the same picker, settings and time states.
                        if (!datePickerVisible.value) {
                            IconButton(onClick = DatePickerShiftAction(
                                date = currentDate, pickerState = datePickerState, settingsState = screenState,
                                nowState = nowState, direction = 0)) {
                                Icon(painterResource(R.drawable.back), stringResource(R.string.backwards))
                            }
                            IconButton(onClick = DatePickerShiftAction(
                                date = currentDate, pickerState = datePickerState, settingsState = screenState,
                                nowState = nowState, direction = 1)) {
                                Icon(painterResource(R.drawable.forward), stringResource(R.string.forwards))
                            }
                        }
                        // Keying remember on the state object reuses one lambda across
                        // recompositions. Flipping the flag shows or hides the picker and the
                        // shift buttons, and collapses or expands the date range.
                        val flipDatePickerVisibility = remember(datePickerVisible) {
                            { datePickerVisible.value = !datePickerVisible.value } }
                        IconButton(onClick = flipDatePickerVisibility) {
                            CalendarToggleIcon(datePickerVisible)()
                        }
                    }
                }

                // The picker and the day cards share one scroll state, so an open picker pushes
                // the cards down instead of overlaying them.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    if (datePickerVisible.value)
                        DatePicker(state = datePickerState, title = null, headline = null, showModeToggle = false)

                    // When the first day has no alarms, neither its heading nor its card is drawn;
                    // later days follow the same rule.
                    if (alarmList.isNotEmpty()) {
                        val alpha = if (currentDate.isBefore(LocalDate.now())) 0.7f else 1f
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(start = 16.dp).height(IntrinsicSize.Min)) {
                            Text(
                                text = "${currentDate.fullStr()} ",
                                modifier = Modifier.padding(top = 20.dp).alpha(alpha),
                                color = MaterialTheme.colorScheme.primary
                            )
                        }
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(
                                containerColor = containerColor
                            )
                        ) {
                            // The content object is built and then invoked with the card's column
                            // scope; the final argument is 0 for the first day and 1 for each
                            // later day.
                            AlarmDayCardContent(navigator, alarmList, nextMills, currentDate, changedFlags,
                                nowState, 0)(this)
                        }
                    }

                    if (!datePickerVisible.value && screenState.value.daysPerPage > 1) {
                        // Values 2 through daysPerPage give day offsets of 1 to daysPerPage minus
                        // 1; with daysPerPage 3 this adds currentDate plus 1 and plus 2. When
                        // daysPerPage is 1 or less, the guard above skips the loop entirely.
                        for (i in 2..screenState.value.daysPerPage) {
                            val nextDate = currentDate.plusDays(i.toLong() - 1)
                            // Each later day is filtered from alarmsState.value on every
                            // composition, so those cards follow changes in the alarm list.
                            val nextDateAlarmsList = model.getListForDate(nextDate, alarmsState.value)

                            if (nextDateAlarmsList.isNotEmpty()) {
                                // The same past-date dimming as the first day, judged here against
                                // the later date.
                                val alpha = if (nextDate.isBefore(LocalDate.now())) 0.7f else 1f
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).height(IntrinsicSize.Min),
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    Text(
                                        text = "${nextDate.fullStr()} ",
                                        modifier = Modifier.padding(top = 20.dp).alpha(alpha),
                                        color = MaterialTheme.colorScheme.primary
                                    )
                                }
                                Card(
                                    modifier = Modifier.fillMaxWidth(),
                                    colors = CardDefaults.cardColors(
                                        containerColor = containerColor
                                    )
                                ) {
                                    AlarmDayCardContent(navigator, nextDateAlarmsList, nextMills, nextDate, changedFlags,
                                        nowState, 1)(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
