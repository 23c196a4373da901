/*
 * Builds the app's secondary screens as composable navigation destinations: about, settings,
 * contacts, help, alarm sharing, contact editing and system info. Each screen registers a back
 * handler and a top-bar arrow that both pop the navigator's back stack, then lays out a Scaffold
 * and hands its body to a matching content function. Those content functions return a lambda that
 * takes PaddingValues. Screens whose Surface or Column already applies the Scaffold's inner
 * padding pass zero, while SystemInfoScreen passes the inner padding straight through. Screen
 * state lives in remembered or saveable holders that loaders started from LaunchedEffect fill in,
 * and the same holders are shared with the top-bar and content functions.
 */
package com.talrivia.alarm

import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.ContactPhone
import androidx.compose.material.icons.outlined.Create
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.RestartAlt
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.talrivia.a2g.destinations.SelectContactScreenDestination
import com.talrivia.a2g.models.Contact
import com.talrivia.a2g.parts.str2contact
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import java.util.Calendar

//  ============================================== START AboutScreen lambdas =============================================//
@OptIn(ExperimentalMaterial3Api::class)
@Destination
@Composable
fun AboutScreen(navigator: DestinationsNavigator) {
    // The URI handler is read once here, and both the homepage link and AboutScreenContent open
    // their links through this one handler.
    val uri = LocalUriHandler.current
    // Enabled unconditionally, so the system back gesture leaves the screen exactly as the top-bar
    // arrow does; the other screens follow the same pattern.
    BackHandler(true) {
        navigator.popBackStack()
    }

    val pm = LocalContext.current.packageManager
    val packageName = LocalContext.current.packageName
    // From API 33 (TIRAMISU) on, the flags go in as a PackageInfoFlags object, and older releases
    // take a plain int; both branches ask with flags 0, so no extra package data is requested.
    val packageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) pm.getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(0)
        )
        else pm.getPackageInfo(packageName, 0)

    Scaffold(
        topBar = {
            TopAppBar(
                colors = TopAppBarDefaults.mediumTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
                title = {
                    Text(
                        LocalContext.current.getString(R.string.settings_caption_about),
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = { navigator.popBackStack() }) {
                        Icon(
                            Icons.Default.ArrowBack,
                            contentDescription = LocalContext.current.getString(R.string.back)
                        )
                    }
                },
            )
        },
        content = { innerPadding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // The Column, not the Surface, applies the Scaffold padding, so the lines start
                // below the top bar; each line is centred, with 2 dp between lines.
                Column(
                    modifier = Modifier
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("${LocalContext.current.getString(R.string.package_name)} ${packageInfo.packageName}")
                    Text("${LocalContext.current.getString(R.string.about_version_name)} ${packageInfo.versionName}")
                    // longVersionCode is the full long version code, so a version code is shown in
                    // full even where the int field alone would not hold it.
                    Text("${LocalContext.current.getString(R.string.about_version_code)} ${packageInfo.longVersionCode}")
                    Text(
                        "${LocalContext.current.getString(R.string.app_author)}: ${
                            LocalContext.current.getString(R.string.app_author_name)
                        }"
                    )
                    Text(LocalContext.current.getString(R.string.about_visit))
                    // resolved here, the click handler is not a composable scope
                    val homepage = LocalContext.current.getString(R.string.app_homepage)
                    // Drawn blue and underlined so it reads as a link; only this Text is
                    // clickable, not the "visit" line above it.
                    Text(
                        homepage,
                        color = Color.Blue,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier.clickable {
                            // The string read above is captured by the lambda, so each click opens
                            // exactly the text this Text shows.
                            uri.openUri(homepage)
                        }
                    )
                    // The logo, the terms and privacy links and the ways on to system info and debug.
                    AboutScreenContent(navigator, packageInfo, uri)(PaddingValues(0.dp))

                }
            }
        }
    )
}

//------------------------------------------- END AboutScreen ----------------------------------------------//
//  ============================================== START SettingsScreen lambdas =============================================//
@OptIn(ExperimentalMaterial3Api::class)
@Destination
@Composable
fun SettingsScreen(navigator: DestinationsNavigator) {
    // Read during composition so the LaunchedEffect block below and SettingsScreenContent can both
    // use it.
    val context = LocalContext.current

    // Status text shared by the loader and SettingsScreenContent; saveable, so it survives
    // configuration changes along with the count.
    val message = rememberSaveable { mutableStateOf("") }
    // 3 days are shown until the stored count has loaded. A missing value keeps it.
    val myDaysPerPage = rememberSaveable { mutableIntStateOf(3) }

    BackHandler(true) {
        navigator.popBackStack()
    }

    // Key Unit loads the stored value once per entry into composition. A null result leaves the
    // count at its default.
    LaunchedEffect(key1 = Unit) {
        // The loader gets the application context rather than the activity, together with the two
        // states it may write.
        DaysPerPageLoader(context.applicationContext, myDaysPerPage, message).load()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(LocalContext.current.getString(R.string.settings_caption_title)) },
                navigationIcon = {
                    IconButton(onClick = {
                        navigator.popBackStack()
                    }) {
                        Icon(
                            Icons.Default.ArrowBack,
                            contentDescription = LocalContext.current.getString(R.string.back)
                        )
                    }
                },
                colors = TopAppBarDefaults.mediumTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
            )
        },
        content = { innerPadding ->
            Surface(
                modifier = Modifier.fillMaxSize()
                    .padding(innerPadding),
            ) {
                // A count is saved the moment it is stepped. No separate save step exists.
                SettingsScreenContent(message, myDaysPerPage, context)(PaddingValues(0.dp))
            }
        }
    )

}

//------------------------------------------- END SettingsScreen ----------------------------------------------//
//  ============================================== START ContactsScreen lambdas =============================================//
@OptIn(ExperimentalMaterial3Api::class)
@Destination
@Composable
fun ContactsScreen(navigator: DestinationsNavigator) {

    // The stored contacts as raw text. It is saveable and survives recreation, while headerState
    // uses plain remember and stays empty until the loader writes it again.
    val contactsText = rememberSaveable { mutableStateOf("") }
    val headerState = remember { mutableStateOf("") }

    val ctx = LocalContext.current

    // Parsed anew on each recomposition, so whenever contactsText changes the displayed list
    // follows it without a separate refresh step.
    val contacts = str2contact(contactsText.value)

    BackHandler(true) {
        navigator.popBackStack()
    }

    // Key true never changes, so, like Unit on the other screens, the loader runs once each time
    // the screen enters composition and writes both the contacts text and the header.
    LaunchedEffect(key1 = true) { ContactsLoader(ctx, contactsText, headerState).load() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(LocalContext.current.getString(R.string.contacts))
                },
                navigationIcon = {
                    IconButton(onClick = {
                        navigator.popBackStack()
                    }) {
                        Icon(
                            Icons.Default.ArrowBack,
                            contentDescription = LocalContext.current.getString(R.string.back)
                        )
                    }
                },
                actions = { ContactsBackButtonLambda(navigator) },
                colors = TopAppBarDefaults.mediumTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
            )
        },
        content = { innerPadding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            ) {
                // The header heads the list and scrolls together with the contacts.
                ContactsListContent(contacts, headerState, navigator)(PaddingValues(0.dp))
            }
        }
    )
}
//------------------------------------------- END ContactsScreen ----------------------------------------------//
//  ============================================== START HelpScreen lambdas =============================================//
@OptIn(ExperimentalMaterial3Api::class)
@Destination
@Composable
fun HelpScreen(navigator: DestinationsNavigator) {
    // Taken during composition because HelpScreenContent receives the context as an argument.
    val context = LocalContext.current

    BackHandler(true) {
        navigator.popBackStack()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                modifier = Modifier,
                title = { Text(LocalContext.current.getString(R.string.settings_caption_help)) },
                navigationIcon = {
                    IconButton(onClick = {
                        navigator.popBackStack()
                    }) {
                        Icon(
                            Icons.Default.ArrowBack,
                            contentDescription = LocalContext.current.getString(R.string.back)
                        )
                    }
                },
                colors = TopAppBarDefaults.mediumTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
            )
        },
        content = { innerPadding: PaddingValues ->
            Surface(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
            ) {
                // Zero padding here because the Surface above already applies the Scaffold's inner
                // padding.
                HelpScreenContent(context)(PaddingValues(0.dp))
            }
        })
}
//------------------------------------------- END HelpScreen ----------------------------------------------//
//  ============================================== START AlarmShareScreen lambdas =============================================//
@OptIn(ExperimentalMaterial3Api::class)
@Destination
@Composable
fun AlarmShareScreen(
    navigator: DestinationsNavigator,
    resultRecipient: ResultRecipient<SelectContactScreenDestination, String>,
    alarmId: Int,
    alarmTime: String,
    alarmDays: String,
) {
    // The same context goes to the top bar and to AlarmShareScreenContent.
    val context = LocalContext.current

    // -1 is the starting mode. It is saved as it is unless a mode is picked first. currentContacts
    // holds the contacts picked for the share; hours and minute are the notice delay, and
    // currentField is the digit the time picker edits.
    val currentMode = rememberSaveable { mutableIntStateOf(-1) }
    // Replaced as a whole by the text returned from SelectContactScreen, and passed to both the
    // top bar and the content, so either sees the latest selection.
    val currentContacts = rememberSaveable { mutableStateOf("") }
    val currentNote = rememberSaveable { mutableStateOf("") }
    // Both start at 0, so a delay that is never edited is read as 0 hours and 0 minutes.
    val currentHours = rememberSaveable { mutableIntStateOf(0) }
    val currentMinute = rememberSaveable { mutableIntStateOf(0) }
    val currentField = rememberSaveable { mutableIntStateOf(0) }

    // Read here because it is a composition local, then handed to AlarmShareScreenContent.
    val focusManager = LocalFocusManager.current

    // These results come back from SelectContactScreen, which is opened from the contacts field's
    // trailing icon: the picked contacts, one "name\temail" a line. A cancel changes nothing.
    resultRecipient.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> {
            }

            is NavResult.Value -> {
                // A returned value overwrites any earlier selection rather than adding to it, so
                // an empty result would clear the field.
                currentContacts.value = result.value
            }
        }
    }

    BackHandler(true) {
        navigator.popBackStack()
    }

    // The top bar receives the delay, contacts, mode and note states themselves, so it acts on
    // whatever the content below has last written into them.
    Scaffold(
        topBar = {
            AlarmShareTopBarLambda(
                6, alarmId, context, currentHours, currentMinute,
                currentContacts, currentMode, currentNote, navigator
            )()
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                // Shows the alarm's time and days as passed in the navigation arguments, joined by
                // one space; for example "07:30" and "Mon Tue" give "07:30 Mon Tue".
                Text("$alarmTime $alarmDays", modifier = Modifier.padding(horizontal = 8.dp))
                // The content receives every state declared above, and the Column already pads
                // with innerPadding, so the content lambda is invoked with zero padding.
                AlarmShareScreenContent(
                    currentMode, currentField, currentHours, currentMinute, currentContacts, navigator,
                    alarmId, currentNote, focusManager, alarmId, context
                )(PaddingValues(0.dp))
            }
        },
    )
}
//  ============================================== END AlarmShareScreen lambdas =============================================//
//
//  ============================================== START ContactEditScreen lambdas =============================================//
// Reads the Int held by a state
fun readIntState(myItem: MutableState<*>) = myItem.value as Int

@OptIn(ExperimentalMaterial3Api::class)
@Destination
@Composable
fun ContactEditScreen(
    navigator: DestinationsNavigator, gid: String,
) {
    // The contact's e-mail and name; the error text shows above the fields.
    val dialogEmail = rememberSaveable { mutableStateOf("") }
    val dialogNickName = rememberSaveable { mutableStateOf("") }
    // Uses plain remember, unlike the two fields, so an error message is lost when the activity is
    // recreated while typed values are restored.
    val errorState = remember { mutableStateOf("") }
    val ctx = LocalContext.current

    BackHandler(true) {
        navigator.popBackStack()
    }

    // The loader fills both fields from the stored contact. A new contact (empty gid) starts
    // empty.
    LaunchedEffect(key1 = Unit) {
        // On recreation the effect runs again, so wherever the loader writes a field its stored
        // value replaces the one restored from saved state.
        LoadContactFields(gid, ctx, dialogEmail, dialogNickName)
    }

    // The top bar is built from the gid and both field states, so its actions work on the fields
    // as currently edited.
    Scaffold(
        topBar = { ContactEditContentLambda(navigator, 8, gid, dialogEmail, dialogNickName, ctx)() },
        content = { innerPadding ->
            Surface(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
            ) {
                // The content shares the same name, email and error states with the top bar, so an
                // edit made in one is what the other reads.
                ContactEditScreenContent(dialogNickName, errorState, dialogEmail, gid, ctx, navigator)(PaddingValues(0.dp))
            }
        }
    )

}

//  ============================================== END ContactEditScreen lambdas =============================================//
//  ============================================== START SystemInfoScreen lambdas =============================================//
@OptIn(ExperimentalMaterial3Api::class)
@Destination
@Composable
fun SystemInfoScreen(navigator: DestinationsNavigator) {
    // Plain remember, so the dropdown is closed again after recreation, while the selected tab
    // index below is saveable and kept.
    val isMenuExpand = remember { mutableStateOf(false) }
    val indexStateTab = rememberSaveable { mutableIntStateOf(0) }
    // The logs, the scheduled alarms and the next system alarm, as LogAlarmLoader writes them.
    val itemsState = rememberSaveable { mutableStateOf("") }
    // Unlike the log text, the alarms and the next alarm are not saveable; after recreation they
    // stay empty until the loader writes them again.
    val alarmsState = remember { mutableStateOf("") }
    val nextAlarmState = remember { mutableStateOf("") }
    // Set to true by the delete icon in the top bar and passed to SystemInfoScreenContent with the
    // other states.
    val showPurgeDialog = remember { mutableStateOf(false) }
    val infoText = rememberSaveable { mutableStateOf("") }

    // Shared by the loader, the share click, the menu content and SystemInfoScreenContent.
    val ctx = LocalContext.current
    BackHandler(true) {
        navigator.popBackStack()
    }
    // LogAlarmLoader fills the logs, the alarms and the next alarm; a failure goes to infoText.
    // Key true runs it once per entry into composition.
    LaunchedEffect(key1 = true) {
        LogAlarmLoader(
            ctx,
            itemsState,
            alarmsState,
            nextAlarmState,
            infoText
        ).load()
    }

    // The title is fixed text here, while the other screens read their titles from string
    // resources.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("System") },
                navigationIcon = {
                    Row {
                        IconButton(
                            onClick = {
                                navigator.popBackStack()
                            }) {
                            Icon(
                                Icons.Default.ArrowBack,
                                contentDescription = LocalContext.current.getString(R.string.back)
                            )
                        }
                        // FinishOrShareLambda is built and invoked inside the click handler, so
                        // nothing is shared until the icon is clicked.
                        Icon(
                            imageVector = Icons.Outlined.Share,
                            contentDescription = "play",
                            modifier = Modifier.clickable {
                                // Shares this session's log text.
                                FinishOrShareLambda(ctx, 1)()
                            }
                        )
                        // Asks before purging the logs and recordings older than 7 days.
                        IconButton(onClick = { showPurgeDialog.value = true }) {
                            DeleteLogsIconContent()
                        }
                    }
                },
                actions = {
                    Box(modifier = Modifier.wrapContentSize(Alignment.TopEnd)) {
                        // Opening only sets the flag, and the arrow icon below flips between up
                        // and down with it.
                        IconButton(onClick = { isMenuExpand.value = true }) {
                            val myIcon =
                                if (isMenuExpand.value) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown
                            Icon(
                                imageVector = myIcon, contentDescription = "my icon",
                            )
                        }
                        // Tapping outside or pressing back only clears the flag; the selected tab
                        // is left as it is.
                        DropdownMenu(
                            expanded = isMenuExpand.value,
                            onDismissRequest = {
                                isMenuExpand.value = false
                            },
                        ) {
                            // Refresh shows the first tab again and closes the menu.
                            DropdownMenuItem(text = { Text("Refresh") },
                                onClick = {
                                    indexStateTab.value = 0
                                    isMenuExpand.value = false
                                },
                                leadingIcon = {
                                    Icon(
                                        imageVector = Icons.Outlined.Refresh,
                                        contentDescription = "refresh",
                                        modifier = Modifier
                                            .width(24.dp)
                                            .height(24.dp)
                                    )
                                })
                            // The app's notification settings, and dismiss.
                            DropdownMenuContent(isMenuExpand, ctx)
                        }
                    }
                },
            )
        },
        content = { innerPadding ->
            SystemInfoScreenContent(
                indexStateTab, itemsState, navigator, alarmsState, nextAlarmState,
                showPurgeDialog, infoText, ctx
            )(innerPadding)
        },
    )
}

//  ============================================== END SystemInfoScreen lambdas =============================================//
