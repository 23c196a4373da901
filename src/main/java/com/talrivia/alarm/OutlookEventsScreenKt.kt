/*
 * Builds the Outlook events screen and its sign-out dialog. OutlookEventsScreen collects the
 * OutlookScreenModel's flows as Compose state and keeps local UI flags for the menu, the
 * subscription view and the sign-out dialog. It hands all of this, with the scaffold padding, to a
 * same-named content overload under a top bar. On entry it runs OutlookInitCoroutine once and
 * routes system back presses through NavigatorPopAction. OutlookSignOutDialog reads the model's
 * email to decide which of two alert dialogs to show.
 */
package com.talrivia.alarm

import androidx.activity.compose.BackHandler
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talrivia.a2g.TopBarContent
import com.talrivia.a2g.models.OutlookScreenModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlin.jvm.internal.Ref

@Composable
fun OutlookEventsScreen(navigator: DestinationsNavigator) {
    val vm = viewModel<OutlookScreenModel>()
    val alarms = vm.alarms.collectAsState()
    val events = vm.events.collectAsState()
    val error = vm.error.collectAsState()
    val email = vm.email.collectAsState()
    val eventFetched = vm.eventFetched.collectAsState()
    val watchId = vm.watchId.collectAsState()
    val watchExp = vm.watchExp.collectAsState()
    val isLoading = vm.isLoading.collectAsState()
    val userId = vm.userId.collectAsState()
    val userGuid = vm.userGuid.collectAsState()
    val menuExpanded = remember { mutableStateOf(false) }
    // The subscription section starts shown while the menu and sign-out dialog start closed, and
    // remember keeps these flags across recompositions.
    val showSubscription = remember { mutableStateOf(true) }
    val showSignOutDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val numAdds = Ref.IntRef()
    val numUpdates = Ref.IntRef()
    val numDeletes = Ref.IntRef()

    // Remembered per navigator so BackHandler keeps one instance; index 18 takes the plain
    // popBackStack branch without stopping sound.
    val handleNav = remember(navigator) { NavigatorPopAction(navigator, 18) }
    BackHandler(true, handleNav)
    // The constant key means the init coroutine starts once when the screen enters composition and
    // is cancelled if it leaves.
    LaunchedEffect(true) { OutlookInitCoroutine(vm, context)() }
    Scaffold(
        topBar = { TopBarContent(navigator, 0, menuExpanded, showSubscription, showSignOutDialog, 1) },
        content = { OutlookEventsScreen(
            it,
            numAdds,
            numUpdates,
            numDeletes,
            vm,
            showSignOutDialog,
            email,
            userId,
            isLoading,
            showSubscription,
            watchId,
            watchExp,
            context,
            userGuid,
            error,
            events,
            navigator,
            eventFetched,
            alarms
        ) }
    )
}

@Composable
fun OutlookSignOutDialog(vm: OutlookScreenModel, onClose: () -> Unit) {
    val email = vm.email.collectAsState()
    val context = LocalContext.current
    // An empty email means no account is signed in, so the second dialog offers only a confirm
    // button; both branches close through onClose.
    if (email.value.isNotEmpty())
        AlertDialog(
            icon = { LogoutIconLambda() },
            title = OutlookEventsButtons.signOutTitle,
            text = OutlookEventsButtons.signOutText,
            onDismissRequest = onClose,
            confirmButton = { DialogButtonsContent(vm, 4, context, onClose) },
            dismissButton = { ComposeLambdaDispatcher(onClose, 0, 5)() }
        )
    else
        AlertDialog(
            icon = OutlookEventsButtons.notSignedInIcon,
            title = OutlookEventsButtons.notSignedInTitle,
            text = OutlookEventsButtons.notSignedInText,
            onDismissRequest = onClose,
            confirmButton = { ComposeLambdaDispatcher(onClose, 0, 6)() },
        )
}
