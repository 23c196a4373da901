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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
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
    // Each flow is collected as state, so any model change recomposes the screen.
    val googleScreenModel: GoogleScreenModel = viewModel()
    val userId by googleScreenModel.userId.collectAsState()
    val userGuid by googleScreenModel.userGuid.collectAsState()
    val alarms by googleScreenModel.alarms.collectAsState()
    val events by googleScreenModel.events.collectAsState()
    val error by googleScreenModel.error.collectAsState()
    val email by googleScreenModel.email.collectAsState()
    val watchId by googleScreenModel.watchId.collectAsState()
    val watchExp by googleScreenModel.watchExp.collectAsState()
    val isLoading by googleScreenModel.isLoading.collectAsState()
    val eventFetched by googleScreenModel.eventFetched.collectAsState()

    val googleAccount by googleScreenModel.googleAccount.collectAsState()
    // Sign-in callbacks write their failure text here. remember keeps it across recompositions.
    var errorMessage by remember { mutableStateOf("") }
    val context = LocalContext.current

    val showDialog = remember { mutableStateOf(false) }
    val signedIn = remember { mutableStateOf(true) }
    val exitSyncDialog = remember {
        mutableStateOf(false)
    }

    // Plain locals, reset to 0 on every recomposition and passed to the content unchanged.
    var newEventCount = 0
    var changedEventCount = 0
    var canceledEventCount = 0

    // Register ActivityResult for Google Sign-In
    val launchSignIn = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        googleScreenModel.signIn(result) { message -> errorMessage = message }
    }


    // All four launchers use the same contract. The three from here on pass context to signIn, and
    // launchSignIn does not.
    val refreshTokenLauncher: ActivityResultLauncher<Intent> =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            googleScreenModel.signIn(result, context) { message -> errorMessage = message }
        }

    val launchSignInSave = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        googleScreenModel.signIn(result, context) { message -> errorMessage = message }
    }

    val launchSignInRetry = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        googleScreenModel.signIn(result, context) { message -> errorMessage = message }
    }


    // GoogleSignInClient configuration
    val googleSignInClient = remember {
        // remember builds one client and keeps it across recompositions.
        val serverClientId =
            "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
        // Asks for email and read-only Calendar events access. The server auth code lets a backend
        // exchange it for tokens.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/calendar.events.readonly"))
            .requestServerAuthCode(serverClientId)
            .build()
        GoogleSignIn.getClient(context, gso)
    }


    val onBackPressed: () -> Unit = {
        navigator.popBackStack() // Custom back navigation logic
    }

    // Always enabled, so system back always pops this destination.
    BackHandler(enabled = true, onBack = onBackPressed)


    // The key true never changes, so this block runs once per entry into composition. It is
    // cancelled when the screen leaves.
    LaunchedEffect(true) {
        // Retrieve the saved refresh token (if available)
        val refreshToken = googleScreenModel.retrieveRefreshToken(context)

        googleScreenModel.checkNetworkAvailability()

        // The loading flag brackets the fetch call and is cleared once that call returns.
        googleScreenModel.updateLoadingState(true)
        googleScreenModel.fetchGoogleEvents(context = context) { errorState ->
            if (errorState == null) {
                googleScreenModel.updateError("Sync start successful.")
            } else {
                googleScreenModel.updateError("$errorState Initiate Sign In Required.")
                // A failed fetch signs out, unlike a failed token refresh further down.
                googleScreenModel.signOut()
            }
        }
        googleScreenModel.updateLoadingState(false)


        // Fall back to interactive sign-in when no refresh token is stored
        if (googleScreenModel.retrieveRefreshToken(context) == "empty") {
            // Trigger signIn with launcher
            val signInIntent = googleSignInClient.signInIntent
            // Sign-in starts when the token read after the fetch is "empty", or when the token
            // read before the fetch is blank.
            launchSignIn.launch(signInIntent)
        } else if (refreshToken.isNotEmpty()) {
            // Uses the token read before the fetch, not the second read.
            googleScreenModel.fetchExpiringEvents(refreshToken, context)
            googleScreenModel.updateLoadingState(true)
            // Refresh errors only update the message shown to the user and never sign out.
            googleScreenModel.checkAndScheduleTokenRefresh(context = context) { errorState ->
                if (errorState == null) {
                    googleScreenModel.updateError("Sync start successful token.")
                } else {
                    googleScreenModel.updateError("$errorState Initiate Sync Required.")
                }
            }
            googleScreenModel.updateLoadingState(false)
        } else {

            // Trigger signIn with launcher
            val signInIntent = googleSignInClient.signInIntent
            launchSignIn.launch(signInIntent)
        }
    }


    // The top bar and the content share showDialog, signedIn and exitSyncDialog. A change made by
    // either one is seen by both.
    Scaffold(
        topBar = {
            OutlookScreenTopBar(
                navigator,
                showDialog,
                signedIn,
                exitSyncDialog
            )
        },
        content = { _ ->
            GoogleEventsScreenContent(
                newEventCount,
                changedEventCount,
                canceledEventCount,
                googleSignInClient,
                googleScreenModel,
                exitSyncDialog,
                email,
                userId,
                isLoading,
                signedIn,
                watchId,
                watchExp,
                launchSignInRetry,
                launchSignInSave,
                userGuid,
                refreshTokenLauncher,
                launchSignIn,
                errorMessage,
                error,
                events,
                navigator,
                eventFetched,
                alarms
            )
        }
    )
}

/**
 * Shows a sign-out confirmation when an email is known, and otherwise a hint to sign in first.
 * Every button and any dismissal ends in onClose.
 */
@Composable
fun GoogleSignOutDialog(
    googleSignInClient: GoogleSignInClient,
    vm: GoogleScreenModel,
    onClose: () -> Unit,
) {
    val email by vm.email.collectAsState()

    val context = LocalContext.current

    // An empty email counts as not signed in.
    if (email.isNotEmpty()) {
        // Confirm calls signOut with the given client first and closes the dialog after. Cancel
        // only closes it.
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = {
                TextButton(onClick = {
                    vm.signOut(
                        googleSignInClient = googleSignInClient,
                        currentScreen = "google"
                    )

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
        // OK only closes the dialog. Nothing is signed out on this path.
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
