/*
 * Sorts Alarm objects by minutes since midnight and reads only the hour and minute.
 */
package com.talrivia.alarm;

import com.talrivia.a2g.models.Alarm;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders alarms by their time of day in minutes.
public final class AlarmTimeComparator implements Comparator {

    @java.lang.Override()
    public int compare(Object first, Object second) {
        Alarm firstAlarm = (Alarm) first;
        // Example: 7:30 gives 30 + 7 * 60 = 450. A non-Alarm argument fails the cast with
        // ClassCastException.
        Integer firstMinutes = firstAlarm.getMin() + firstAlarm.getHour() * 60;
        Alarm secondAlarm = (Alarm) second;
        return ComparisonsKt.compareValues(firstMinutes, secondAlarm.getMin() + secondAlarm.getHour() * 60);
    }
}
