package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class TopBarActionsLambda(
    private val index: Int,
    private val shareTarget: MutableState<String>,
    private val errorMessage: MutableState<Int>,
    private val volumeStep: MutableIntState,
    private val vibrationStep: MutableIntState,
    private val isLoading: MutableState<String>,
    private val context: Context,
    private val navigator: DestinationsNavigator
) {

    @Composable
    fun RowScope.invoke() {
        // Each recomposition builds a new ShareAlarmAction from the current states. The second
        // argument is always 0 here.
        IconButton(
            onClick = ShareAlarmAction(
                index,
                0,
                context,
                volumeStep,
                vibrationStep,
                shareTarget,
                errorMessage,
                isLoading,
                navigator
            ),
            content = { DoneIconLambda.instance() }
        )
    }
}
