/*
 * Packs several screen callbacks into one two-argument function, chosen by an integer variant and
 * four untyped slots. Variant 1 is a setter: it writes its two numeric arguments into two int
 * states, clears a string state and sets a boolean state to false. Every other variant reads its
 * arguments as a Composer and change flags and runs a composable. Variant 0 draws the account top
 * bar, variant 2 a text button running AlarmCallbackAction, and any other variant a button running
 * AccountSignInAction. Each branch casts the slots to the types it needs, so a slot of the wrong
 * type fails with a ClassCastException at run time.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talrivia.a2g.models.AccountScreenModel
import com.talrivia.a2g.models.AccountScreenState
import com.talrivia.a2g.models.Alarm
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    private val variant: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds variant 3. context fills the first slot, state1 and state2 the second and third, and
     * state the fourth, which SystemInfoButton reads as a string state.
     */
    constructor(context: Context, state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>) :
        this(3, context, state1, state2, state)

    /**
     * Builds variant 1. Note the swap: state3 lands in the third slot, which invoke sets to false,
     * and state2 in the fourth, which invoke clears to an empty string.
     */
    constructor(state: MutableIntState, state1: MutableIntState, state2: MutableState<*>, state3: MutableState<*>) :
        this(1, state, state1, state3, state2)

    // The composable variants run through this lambda with the composer handed to invoke
    private val content: @Composable () -> Unit = {
        when (variant) {
            0 -> AccountTopBar()
            2 -> ToggleAlarmButton()
            else -> SystemInfoButton()
        }
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (variant) {
            // For example, invoke(7, 30) sets the first int state to 7 and the second to 30. Both
            // arguments may be any Number and are truncated by toInt.
            1 -> {
                (firstArg as MutableIntState).intValue = (arg1 as Number).toInt()
                (secondArg as MutableIntState).intValue = (arg2 as Number).toInt()
                (fourthArg as MutableState<String>).value = ""
                (thirdArg as MutableState<Boolean>).value = false
            }
            else -> (content as (Composer, Int) -> Unit)(arg1 as Composer, (arg2 as Number).toInt())
        }
        // Every variant returns Unit, which fits the Any? result type.
        return Unit
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AccountTopBar() {
        // Variant 0 expects an AccountScreenModel, a DestinationsNavigator, an AccountScreenState
        // state and a boolean state that AppBarActionsLambda uses, in slot order.
        val model = firstArg as AccountScreenModel
        val screenState = thirdArg as State<*>
        TopAppBar(
            title = AccountScreenComposables.topBarTitle,
            navigationIcon = {
                DialogButtonsContent(model, 0, secondArg as DestinationsNavigator, screenState)
            },
            actions = {
                with(AppBarActionsLambda(fourthArg as MutableState<Boolean>, screenState as State<AccountScreenState>, model)) { invoke() }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                titleContentColor = MaterialTheme.colorScheme.primary
            )
        )
    }

    @Composable
    private fun ToggleAlarmButton() {
        // Variant 2 expects an Alarm, a Context, a (String) -> Unit callback and the button label
        // as a String, in slot order.
        val alarm = firstArg as Alarm
        val context = secondArg as Context
        val onChange = thirdArg as (String) -> Unit
        TextButton(
            onClick = AlarmCallbackAction(alarm, context, onChange),
            content = { Text(fourthArg as String) }
        )
    }

    @Composable
    private fun SystemInfoButton() {
        TextButton(
            onClick = AccountSignInAction(
                firstArg as Context,
                fourthArg as MutableState<String>,
                secondArg as MutableState<Boolean>,
                thirdArg as MutableState<String>
            ),
            content = { DeleteLogsIconContent() }
        )
    }
}
