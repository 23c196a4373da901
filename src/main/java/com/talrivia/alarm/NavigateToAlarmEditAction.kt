/*
 * Opens the alarm edit screen prefilled from a calendar event: the time's date, hour and minute,
 * the event title, and the source id.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.AlarmEditScreenDestination
import com.google.api.services.calendar.model.Event
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.ZonedDateTime

class NavigateToAlarmEditAction(
  private val navigator: DestinationsNavigator,
  private val time: ZonedDateTime,
  private val event: Event,
  private val srcId: String
) : () -> Unit {
  override fun invoke() {
    // toString gives the ISO year-month-day form, which drops the zone and the seconds.
    val date = time.toLocalDate().toString()
    val h = time.hour
    val m = time.minute
    // An event without a title has a null summary.
    val title: String = event.summary ?: ""
    navigator.navigate(AlarmEditScreenDestination(0, date, h, m, title, 3, srcId))
  }
}
