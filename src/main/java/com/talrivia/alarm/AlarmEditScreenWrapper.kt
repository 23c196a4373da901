/*
 * Packs the arguments for AlarmEditScreen into an object that is itself a composable lambda. It
 * can then be passed wherever a @Composable () -> Unit is expected, and it calls the screen later
 * with the same values.
 */
package com.talrivia.alarm

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.talrivia.a2g.destinations.SelectDaysScreenDestination
import com.talrivia.a2g.destinations.SelectSoundScreenDestination

class AlarmEditScreenWrapper(
    val navigator: DestinationsNavigator,
    val recipient: ResultRecipient<SelectSoundScreenDestination, String>,
    val otherRecipient: ResultRecipient<SelectDaysScreenDestination, String>,
    val tab: Int,
    val title: String,
    val first: Int,
    val second: Int,
    val subtitle: String,
    val count: Int,
    val label: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The fields go to AlarmEditScreen unchanged and in declaration order.
        AlarmEditScreen(
            navigator,
            recipient,
            otherRecipient,
            tab,
            title,
            first,
            second,
            subtitle,
            count,
            label,
        )
    }
}
