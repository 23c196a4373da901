/*
 * Provides the top-bar action content for an alarm screen: one icon button whose click runs a
 * ShareAlarmAction built from this object's alarm id, states, context and navigator. Because
 * invoke extends RowScope, it can be passed wherever row-scoped content is expected.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class TopBarActionsLambda(
    private val alarmId: Int,
    private val contacts: MutableState<String>,
    private val ringMode: MutableState<Int>,
    private val delayHour: MutableIntState,
    private val delayMin: MutableIntState,
    private val note: MutableState<String>,
    private val context: Context,
    private val navigator: DestinationsNavigator
) {

    @Composable
    fun RowScope.invoke() {
        // A new ShareAlarmAction is built on each recomposition, with 0 as its second argument;
        // the button's content is the icon from DoneIconLambda.
        IconButton(
            onClick = ShareAlarmAction(
                alarmId,
                0,
                context,
                delayHour,
                delayMin,
                contacts,
                ringMode,
                note,
                navigator
            ),
            content = { DoneIconLambda.instance() }
        )
    }
}
