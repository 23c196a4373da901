/*
 * Hosts the Google Calendar events screen. It collects the view model's flows as Compose state and
 * registers four activity-result launchers whose results go to sign-in result handlers. It builds
 * one GoogleSignInClient that asks for email, read-only calendar events and a server auth code. A
 * launch-once effect starts the sign-in check, and the Scaffold hands the states, client and
 * launchers to the top bar and the content. GoogleSignOutDialog confirms a sign-out, or tells the
 * user to sign in first when no email is known.
 */
package com.talrivia.alarm

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Help
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talrivia.a2g.TopBarContent
import com.talrivia.a2g.models.GoogleScreenModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Google Calendar integration screen. Coordinates Google Sign-In and shows the synced events.
 */
@Composable
fun GoogleEventsScreen(navigator: DestinationsNavigator) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the model and
    // its flows outlive recomposition and configuration changes, while the remembered values below
    // do not.
    val googleScreenModel: GoogleScreenModel = viewModel()
    // Each collectAsState call subscribes to one model flow and recomposes the readers on every
    // emission. The State holders themselves, not snapshots of their values, are passed down, so
    // children always read the latest value.
    val userId = googleScreenModel.userId.collectAsState()
    val userGuid = googleScreenModel.userGuid.collectAsState()
    val alarms = googleScreenModel.alarms.collectAsState()
    val events = googleScreenModel.events.collectAsState()
    val error = googleScreenModel.error.collectAsState()
    val email = googleScreenModel.email.collectAsState()
    val watchId = googleScreenModel.watchId.collectAsState()
    val watchExp = googleScreenModel.watchExp.collectAsState()
    val isLoading = googleScreenModel.isLoading.collectAsState()
    val eventFetched = googleScreenModel.eventFetched.collectAsState()

    val googleAccount = googleScreenModel.googleAccount.collectAsState()
    // This is the one error text shared by all four result handlers and the content, so a failure
    // from any sign-in path shows in the same place. It resets to empty when the screen leaves
    // composition.
    val errorMessage = remember { mutableStateOf("") }
    val context = LocalContext.current

    // These flags start closed, except for the subscription section, which starts shown. The top
    // bar and the content both read and write them.
    val menuExpanded = remember { mutableStateOf(false) }
    val showSubscription = remember { mutableStateOf(true) }
    val showSignOutDialog = remember {
        mutableStateOf(false)
    }

    // Register ActivityResult for Google Sign-In
    val launchSignIn = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        SignInResultCallback(googleScreenModel, errorMessage as MutableState<Any?>, 3).invoke(result)
    }


    // All four launchers use the same contract. The three from here on renew, watch and cancel the
    // subscription after signing in; launchSignIn only fetches the events.
    val renewLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            GoogleSignInResultHandler(googleScreenModel, context, errorMessage, 0).onSignInResult(result)
        }

    // This launcher differs from its siblings only in the integer it gives
    // GoogleSignInResultHandler (0 for renew, 1 here, 2 for unsubscribe). Each launcher must be
    // registered on every composition, in the same order, before anything calls launch on it.
    val subscribeLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        GoogleSignInResultHandler(googleScreenModel, context, errorMessage, 1).onSignInResult(result)
    }

    val unsubscribeLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        GoogleSignInResultHandler(googleScreenModel, context, errorMessage, 2).onSignInResult(result)
    }


    // GoogleSignInClient configuration
    val googleSignInClient = remember {
        val serverClientId =
            "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
        // The options start from DEFAULT_SIGN_IN and add email, the read-only calendar events
        // scope and a request for a server auth code, so the signed-in account carries a one-time
        // code that a server can exchange for access.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/calendar.events.readonly"))
            .requestServerAuthCode(serverClientId)
            .build()
        // Because getClient runs inside remember, one client is built per entry into composition
        // and reused across recompositions, by the sign-in effect and by the content.
        GoogleSignIn.getClient(context, gso)
    }


    // Pops exactly one destination off the navigation back stack.
    val onBackPressed: () -> Unit = {
        navigator.popBackStack() // Custom back navigation logic
    }

    // When enabled is true, every system back press is intercepted while this screen is composed,
    // so back always goes through onBackPressed.
    BackHandler(enabled = true, onBack = onBackPressed)


    // The key true never changes, so this block runs once per entry into composition. It is
    // cancelled when the screen leaves. It loads the account and watch, then signs in to Google
    // when signed into the Alarm 2G account but not yet into Google.
    LaunchedEffect(true) {
        // The State holders for email and userId are passed, not their values, so the suspend
        // function reads whatever they hold when it checks them.
        GoogleSignInLaunchEffect(googleScreenModel, context, launchSignIn, googleSignInClient, email, userId)
    }


    // The top bar and the content share menuExpanded, showSubscription and showSignOutDialog. A change made by
    // either one is seen by both.
    Scaffold(
        topBar = {
            TopBarContent(
                navigator,
                0,
                menuExpanded,
                showSubscription,
                showSignOutDialog,
                0
            )
        },
        content = GoogleEventsScreenContent(
                googleScreenModel,
                showSignOutDialog,
                email,
                userId,
                isLoading,
                showSubscription,
                watchId,
                watchExp,
                userGuid,
                errorMessage,
                error,
                events,
                navigator,
                eventFetched,
                alarms,
                googleSignInClient,
                subscribeLauncher,
                unsubscribeLauncher,
                launchSignIn,
                renewLauncher
            )
    )
}

/**
 * Shows one of two dialogs depending on the model's email. A non-empty email gives a sign-out
 * confirmation, and an empty one gives a prompt to sign in first. Every path that closes either
 * dialog calls onClose, so the caller keeps control of whether the dialog is shown.
 */
@Composable
fun GoogleSignOutDialog(
    googleSignInClient: GoogleSignInClient,
    vm: GoogleScreenModel,
    onClose: () -> Unit,
) {
    // The delegated property reads the flow's current value on each access, so the dialog
    // recomposes and can switch between its two versions when the email changes.
    val email by vm.email.collectAsState()

    val context = LocalContext.current

    // Here an empty email is the only sign that no Google account is signed in.
    if (email.isNotEmpty()) {
        // Confirming calls SignOutOfGoogle with an empty completion lambda and then closes at
        // once, so the dialog does not wait for the sign-out to finish.
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = {
                TextButton(onClick = {
                    SignOutOfGoogle(googleSignInClient, vm) {}

                    onClose.invoke()

                }) {
                    Text("Sign Out")
                }
            },
            dismissButton = {
                TextButton(onClick = onClose) {
                    Text("Cancel")
                }
            },
            icon = {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.Help,
                    contentDescription = "Sign Out Help",
                )
            },
            title = {
                Text(text = "Sign Out")
            },
            text = {
                Text(text = "Are you sure you want to sign out?")
            }
        )
    } else {
        // This version only informs the user: OK and dismissal both just call onClose, and nothing
        // is signed out.
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = {
                TextButton(onClick = onClose) {
                    Text("OK")
                }
            },
            icon = {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.Help,
                    contentDescription = "Sign Out Help",
                )
            },
            title = {
                Text(text = "Sign In")
            },
            text = {
                Text(text = "Select the Refresh Button to Sign into Google First.")
            }
        )
    }
}
