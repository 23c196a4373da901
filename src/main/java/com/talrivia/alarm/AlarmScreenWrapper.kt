package com.talrivia.alarm

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient

class AlarmScreenWrapper(
    val navigator: DestinationsNavigator,
    val recipient: ResultRecipient<*, *>,
    val otherRecipient: ResultRecipient<*, *>,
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
        AlarmEditScreen(
            navigator = navigator,
            recipient = recipient,
            otherRecipient = otherRecipient,
            tab = tab,
            title = title,
            first = first,
            second = second,
            subtitle = subtitle,
            count = count,
            label = label,
        )
    }
}
