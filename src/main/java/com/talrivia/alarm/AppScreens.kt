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
import com.talrivia.a2g.destinations.ProfileSelectionScreenDestination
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
    val uri = LocalUriHandler.current
    // System back is intercepted here and pops this destination through the navigator.
    BackHandler(true) {
        navigator.popBackStack()
    }

    val pm = LocalContext.current.packageManager
    val packageName = LocalContext.current.packageName
    // On API 33 and above the flags object overload is used, and the int overload is used on older
    // releases. A flag value of 0 requests no extra package details.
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
                Column(
                    modifier = Modifier
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("${LocalContext.current.getString(R.string.package_name)} ${packageInfo.packageName}")
                    Text("${LocalContext.current.getString(R.string.about_version_name)} ${packageInfo.versionName}")
                    // longVersionCode puts versionCodeMajor in its upper 32 bits above
                    // versionCode, so it can differ from the plain version code.
                    Text("${LocalContext.current.getString(R.string.about_version_code)} ${packageInfo.longVersionCode}")
                    Text(
                        "${LocalContext.current.getString(R.string.app_author)}: ${
                            LocalContext.current.getString(R.string.app_author_name)
                        }"
                    )
                    Text(LocalContext.current.getString(R.string.about_visit))
                    // resolved here, the click handler is not a composable scope
                    val homepage = LocalContext.current.getString(R.string.app_homepage)
                    Text(
                        homepage,
                        color = Color.Blue,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier.clickable {
                            // The URL was captured during composition, because getString needs the
                            // composition context and the click runs outside it.
                            uri.openUri(homepage)
                        }
                    )

                }
            }
        }
    )
}

//------------------------------------------- END AboutScreen ----------------------------------------------//
//  ============================================== START AlarmOnScreen lambdas =============================================//
@OptIn(ExperimentalMaterial3Api::class)
@Destination
@Composable
fun AlarmOnScreen(alarmId: String) {
    val context = LocalContext.current
    val alarm = remember { mutableStateOf<Alarm?>(null) }
    // rememberSaveable keeps the dismissed flag across recreation, so the button stays disabled
    // after a rotation.
    var isDismissed by rememberSaveable { mutableStateOf(false) }
    val activity = context.findActivity()

    // Key Unit runs the lookup once per entry into composition. The match compares each alarm's id
    // as text with alarmId. When nothing matches, alarm stays null.
    LaunchedEffect(Unit) {
        alarm.value = AppRepository(appCtx = context)
            .loadFromPreferences()
            .firstOrNull { it.id.toString() == alarmId }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(LocalContext.current.getString(R.string.app_name)) },
                colors = TopAppBarDefaults.mediumTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.primary,
                ),
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The raw alarmId is shown while loading and whenever no stored alarm matches.
                Text(alarm.value?.note ?: alarmId)
                // Disabling after the first tap stops a second tap from calling finish again. When
                // there is no activity, only the flag changes.
                Button(
                    enabled = !isDismissed,
                    onClick = {
                        isDismissed = true
                        activity?.finish()
                    }) {
                    Text(context.getString(android.R.string.ok))
                }
            }
        }
    )
}

//------------------------------------------- END AlarmOnScreen ----------------------------------------------//
//  ============================================== START SettingsScreen lambdas =============================================//
@OptIn(ExperimentalMaterial3Api::class)
@Destination
@Composable
fun SettingsScreen(navigator: DestinationsNavigator) {
    val context = LocalContext.current

    var message by rememberSaveable { mutableStateOf("") }
    // Monday is shown until the stored day has loaded. A null from preferences keeps it.
    var myDayOfWeek by rememberSaveable { mutableIntStateOf(Calendar.MONDAY) }

    BackHandler(true) {
        navigator.popBackStack()
    }

    // Key Unit loads the stored values once per entry into composition. A null result leaves the
    // matching field at its default.
    LaunchedEffect(key1 = Unit) {
        AppRepository(appCtx = context.applicationContext).apply {
            loadDayOfWeekFromPreferences()?.let { myDayOfWeek = it }
            loadMessageFromPreferences()?.let { message = it }
        }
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
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // A selection is saved the moment it is made. No separate save step exists.
                    DropdownMenuDays(
                        selectedItem = myDayOfWeek,
                        onItemSelected = {
                            myDayOfWeek = it
                            AppRepository(appCtx = context.applicationContext).apply {
                                saveDayOfWeekToPreferences(it, context)
                            }
                        }
                    )

                    // The message is written to preferences on every keystroke, with no save
                    // button.
                    TextField(
                        value = message,
                        onValueChange = {
                            message = it
                            AppRepository(appCtx = context.applicationContext).apply {
                                saveMessageToPreferences(it, context)
                            }
                        },
                        label = { Text(AlarmBroadcastReceiver.getRandomAlarmMessage()) },
                        singleLine = true,
                    )
                }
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

    // The contact string survives configuration changes. The header uses plain remember, so it is
    // lost on recreation, and the loader, launched again with the new composition, has to refill
    // it.
    val myStringState = rememberSaveable { mutableStateOf("") }
    val headerState = remember { mutableStateOf("") }

    val ctx = LocalContext.current

    val myStringExtracted = myStringState.value
    // The list is parsed again from the saved string on each recomposition. Before the loader has
    // written to the string it is empty.
    val contacts2 = str2contact(myStringExtracted)

    BackHandler(true) {
        navigator.popBackStack()
    }

    // Both states are handed to ContactsLoader. Key true runs it once each time this screen enters
    // composition.
    LaunchedEffect(key1 = true) { ContactsLoader(ctx, myStringState, headerState).load() }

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
                ContactsListContent(contacts2, headerState, navigator)(PaddingValues(0.dp))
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
            val allActions: List<TextAction> = listOf(
                TextAction(
                    "https://play.google.com/store/apps/details?id=${context.packageName}",
                    context.getString(R.string.help_rateus_on_google_play),
                    context.getString(R.string.help_caption_rateus_on_google_play)
                ),
                TextAction("", context.getString(android.R.string.copy)),
                TextAction("", context.getString(R.string.help_why_crash)),
                TextAction("", context.getString(R.string.help_volume_interval)),
                TextAction("", context.getString(R.string.help_ok_not_pressed)),
                TextAction("", context.getString(R.string.help_missed_alarm_no_internet)),
                TextAction(
                    "https://help.example/alarmclock/",
                    context.getString(R.string.help_alarm_not_working)
                ),
                TextAction("", context.getString(R.string.help_did_install_beta))
            )
            Surface(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
            ) {
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    modifier = Modifier.padding(16.dp)
                ) {
                    // No key is given, so items are tracked by position. That is enough here
                    // because the list is fixed per composition.
                    items(allActions) {
                        it.ShowAllAlarmsView()
                    }
                }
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
    resultRecipient: ResultRecipient<ProfileSelectionScreenDestination, String>,
    alarmId: Int,
    alarmTime: String,
    alarmDays: String,
) {
    val context = LocalContext.current

    // -1 is the starting mode. It goes to shareAlarmToAppWidget as it is unless something changes
    // currentMode first.
    var currentMode by rememberSaveable { mutableIntStateOf(-1) }
    var currentTitle by rememberSaveable { mutableStateOf("") }
    var currentNote by rememberSaveable { mutableStateOf("") }
    var currentHours by rememberSaveable { mutableIntStateOf(0) }
    var currentMinute by rememberSaveable { mutableIntStateOf(0) }
    var currentAMorPM by rememberSaveable { mutableStateOf(MyDuplicatedCalendar.AM) }
    var isMenuExpanded by remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current

    // These results come back from ProfileSelectionScreen, which is opened from the note field's
    // trailing icon. "a" reopens the mode menu. "b" closes the menu and stores the returned value
    // as the note. Any other value, and a cancel, changes nothing.
    resultRecipient.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> {
            }

            is NavResult.Value -> {
                when (result.value) {
                    "a" -> {
                        isMenuExpanded = true
                    }

                    "b" -> {
                        isMenuExpanded = false
                        currentNote = result.value
                    }
                }
            }
        }
    }

    BackHandler(true) {
        navigator.popBackStack()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (currentHours < 10) {
                        if (currentMinute < 10) {
                            Text("0${currentHours}:0${currentMinute} ${am2S(context,currentAMorPM)}")
                        } else {
                            Text("0${currentHours}:${currentMinute} ${am2S(context,currentAMorPM)}")
                        }
                    } else {
                        if (currentMinute < 10) {
                            Text("${currentHours}:0${currentMinute} ${am2S(context,currentAMorPM)}")
                        } else {
                            Text("${currentHours}:${currentMinute} ${am2S(context,currentAMorPM)}")
                        }
                    }
                },
                navigationIcon = {
                    Row {
                        IconButton(onClick = {
                            navigator.popBackStack()
                        }) {
                            Icon(
                                Icons.Default.ArrowBack,
                                contentDescription = LocalContext.current.getString(R.string.back)
                            )
                        }
                        Icon(
                            imageVector = Icons.Outlined.Check,
                            contentDescription = "done",
                            modifier = Modifier.clickable {
                                // An alarmId of -1 means no existing alarm id is sent, so the call
                                // leaves alarmId to the function's default. Any other id is passed
                                // through.
                                if (alarmId == -1) {
                                    AppRepository(
                                        appCtx = context.applicationContext
                                    ).shareAlarmToAppWidget(
                                        hours = currentHours,
                                        minute = currentMinute,
                                        title = currentTitle,
                                        note = currentNote,
                                        amOrPmMode = currentAMorPM,
                                        mode = currentMode,
                                    )
                                } else {
                                    AppRepository(
                                        appCtx = context.applicationContext
                                    ).shareAlarmToAppWidget(
                                        hours = currentHours,
                                        minute = currentMinute,
                                        title = currentTitle,
                                        note = currentNote,
                                        amOrPmMode = currentAMorPM,
                                        mode = currentMode,
                                        alarmId = alarmId
                                    )
                                }


                                // The toast is queued with the system, so it stays visible after
                                // the back stack is popped on the next line.
                                Toast
                                    .makeText(context, "shared successfully!", Toast.LENGTH_SHORT)
                                    .show()
                                navigator.popBackStack()
                            },
                        )
                    }
                },
                actions = {
                    Box {
                        IconButton(
                            onClick = { isMenuExpanded = true },
                        ) {
                            // The button icon follows currentMode. A value that matches none of
                            // the branches leaves the button without an icon.
                            when (currentMode) {
                                KNewAlarmRequest.TYPE_JUST_DEFAULT -> {
                                    Icon(
                                        painter = painterResource(id = R.drawable.nar_just_default),
                                        contentDescription = MenuItemNewAlarm.JUST_DEFAULT.name,
                                        modifier = Modifier.size(24.dp),
                                    )
                                }

                                KNewAlarmRequest.TYPE_DAILY -> {
                                    Icon(
                                        painter = painterResource(id = R.drawable.nar_daily),
                                        contentDescription = MenuItemNewAlarm.DAILY.name,
                                        modifier = Modifier.size(24.dp),
                                    )
                                }

                                KNewAlarmRequest.TYPE_TIMER -> {
                                    Icon(
                                        painter = painterResource(id = R.drawable.nar_timer),
                                        contentDescription = MenuItemNewAlarm.TIMER.name,
                                        modifier = Modifier.size(24.dp),
                                    )
                                }

                                KNewAlarmRequest.TYPE_NAG -> {
                                    Icon(
                                        painter = painterResource(id = R.drawable.nar_nag),
                                        contentDescription = MenuItemNewAlarm.NAG.name,
                                        modifier = Modifier.size(24.dp),
                                    )
                                }

                                KNewAlarmRequest.TYPE_NAR_EVENT -> {
                                    Icon(
                                        painter = painterResource(id = R.drawable.nar_event),
                                        contentDescription = MenuItemNewAlarm.NAR_EVENT.name,
                                        modifier = Modifier.size(24.dp),
                                    )
                                }

                                KNewAlarmRequest.TYPE_NAR_OUTLOOK -> {
                                    Icon(
                                        painter = painterResource(id = R.drawable.nar_outlook),
                                        contentDescription = MenuItemNewAlarm.NAR_OUTLOOK.name,
                                        modifier = Modifier.size(24.dp),
                                    )
                                }
                            }
                        }

                        // Dismissing also clears focus, so an open keyboard closes together with
                        // the menu.
                        DropdownMenu(
                            expanded = isMenuExpanded,
                            onDismissRequest = {
                                isMenuExpanded = false
                                focusManager.clearFocus()
                            },
                        ) {
                            DropdownMenuItem(
                                text = {
                                    Text(MenuItemNewAlarm.JUST_DEFAULT.name)
                                },
                                onClick = {
                                    isMenuExpanded = false
                                },
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.nar_just_default),
                                        contentDescription = MenuItemNewAlarm.JUST_DEFAULT.name,
                                        modifier = Modifier.size(24.dp),
                                    )
                                },
                            )

                            DropdownMenuItem(
                                text = {
                                    Text(MenuItemNewAlarm.DAILY.name)
                                },
                                onClick = {
                                    isMenuExpanded = false
                                },
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.nar_daily),
                                        contentDescription = MenuItemNewAlarm.DAILY.name,
                                        modifier = Modifier.size(24.dp),
                                    )
                                },
                            )

                            DropdownMenuItem(
                                text = {
                                    Text(MenuItemNewAlarm.TIMER.name)
                                },
                                onClick = {
                                    isMenuExpanded = false
                                },
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.nar_timer),
                                        contentDescription = MenuItemNewAlarm.TIMER.name,
                                        modifier = Modifier.size(24.dp),
                                    )
                                },
                            )

                            DropdownMenuItem(
                                text = {
                                    Text(MenuItemNewAlarm.NAG.name)
                                },
                                onClick = {
                                    isMenuExpanded = false
                                },
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.nar_nag),
                                        contentDescription = MenuItemNewAlarm.NAG.name,
                                        modifier = Modifier.size(24.dp),
                                    )
                                },
                            )

                            DropdownMenuItem(
                                text = {
                                    Text(MenuItemNewAlarm.NAR_EVENT.name)
                                },
                                onClick = {
                                    AppRepository(
                                        appCtx = context.applicationContext
                                    ).apply {
                                        // A new-alarm request of the event type is launched
                                        // through the repository before the menu closes.
                                        this.getNewAlarm().launch(KNewAlarmRequest.TYPE_NAR_EVENT)
                                    }
                                    isMenuExpanded = false
                                },
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.nar_event),
                                        contentDescription = MenuItemNewAlarm.NAR_EVENT.name,
                                        modifier = Modifier.size(24.dp),
                                    )
                                },
                            )

                            DropdownMenuItem(
                                text = {
                                    Text(MenuItemNewAlarm.NAR_OUTLOOK.name)
                                },
                                onClick = {
                                    AppRepository(
                                        appCtx = context.applicationContext
                                    ).apply {
                                        // An Outlook account is set on the request before it is
                                        // launched with the Outlook type.
                                        this.getNewAlarm()
                                            .setOutlookAccount("account@mail.example")
                                            .launch(KNewAlarmRequest.TYPE_NAR_OUTLOOK)
                                    }
                                    isMenuExpanded = false
                                },
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.nar_outlook),
                                        contentDescription = MenuItemNewAlarm.NAR_OUTLOOK.name,
                                        modifier = Modifier.size(24.dp),
                                    )
                                },
                            )
                        }
                    }
                },
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                // The callback writes hours, minute and AM/PM in one pass. The title and the
                // values sent on share then always come from the same picker reading.
                TimePicker_(
                    scaledFaktorInProzent = 50,
                    defaultHour = 0,
                    allExtractedData = { hoursAndMinute ->
                        hoursAndMinute.let {
                            currentHours = it.hours
                            currentMinute = it.minute
                            currentAMorPM = it.amOrPmMode
                        }
                    }
                )
                OutlinedTextField(
                    value = currentTitle,
                    modifier = Modifier.padding(top = 16.dp),
                    singleLine = true,
                    enabled = true,
                    label = { Text(LocalContext.current.getString(R.string.add_caption_label)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    leadingIcon = {
                        IconButton(onClick = {
                            currentTitle = System.currentTimeMillis().toString()
                        }) {
                            Icon(
                                imageVector = Icons.Outlined.Create,
                                contentDescription = "autogenerate"
                            )
                        }
                    },
                    onValueChange = {
                        currentTitle = it
                    },
                    trailingIcon = {
                        IconButton(onClick = {
                            currentTitle = ""
                        }) {
                            Icon(
                                imageVector = Icons.Outlined.Clear,
                                contentDescription = "clear"
                            )
                        }
                    },
                )
                // This field is read-only, so typing never changes the note. It changes only
                // through the preferences button below or a "b" result from the profile screen.
                OutlinedTextField(
                    value = currentNote,
                    modifier = Modifier.padding(top = 4.dp),
                    readOnly = true,
                    enabled = true,
                    label = { Text(LocalContext.current.getString(R.string.add_caption_text)) },
                    onValueChange = {
                        currentNote = it
                    },
                    trailingIcon = {
                        Icon(
                            modifier = Modifier.clickable {
                                // The String this screen returns is delivered to resultRecipient
                                // above.
                                navigator.navigate(ProfileSelectionScreenDestination)
                            },
                            imageVector = Icons.Outlined.ContactPhone,
                            contentDescription = "phone"
                        )
                    },
                    leadingIcon = {
                        IconButton(onClick = {
                            AppRepository(
                                appCtx = context.applicationContext
                            ).apply {
                                // A null from preferences leaves the current note untouched.
                                loadMessageFromPreferences()?.let {
                                    currentNote = it
                                }
                            }
                        }) {
                            Icon(
                                imageVector = Icons.Outlined.Phone,
                                contentDescription = "autogenerate",
                                modifier = Modifier.clickable {
                                }
                            )
                        }
                    },
                )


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
    val errorState = remember { mutableStateOf("") }
    val ctx = LocalContext.current

    BackHandler(true) {
        navigator.popBackStack()
    }

    // The loader fills both fields from the stored contact. A new contact (empty gid) starts
    // empty.
    LaunchedEffect(key1 = Unit) {
        LoadContactFields(gid, ctx, dialogEmail, dialogNickName)
    }

    Scaffold(
        topBar = { ContactEditContentLambda(navigator, 8, gid, dialogEmail, dialogNickName, ctx)() },
        content = { innerPadding ->
            Surface(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
            ) {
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
    val isMenuExpand = remember { mutableStateOf(false) }
    val indexStateTab = rememberSaveable { mutableIntStateOf(0) }
    val itemsState = rememberSaveable { mutableStateOf("") }
    val scopeInfoListString = remember { mutableStateOf("") }
    val myFocusState = remember { mutableStateOf(false) }
    val filterOptionString = rememberSaveable { mutableStateOf("") }
    val filterOptionNumeric = rememberSaveable { mutableStateOf("") }

    val ctx = LocalContext.current
    BackHandler(true) {
        navigator.popBackStack()
    }
    // ScreenHandlers.LogAlarmLoader receives the item text, both filter states and the scope list
    // text. Key true runs it once per entry into composition.
    LaunchedEffect(
        key1 = true, block = ScreenHandlers.LogAlarmLoader(
            ctx,
            itemsState,
            filterOptionString,
            filterOptionNumeric,
            scopeInfoListString
        )
    )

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
                        Icon(
                            imageVector = Icons.Outlined.Share,
                            contentDescription = "play",
                            modifier = Modifier.clickable {
                                // On tab 0 the text is rebuilt just before sharing, so the shared
                                // text is current. On any other tab itemsState is shared as it
                                // stands.
                                when (indexStateTab.value) {
                                    0 -> {
                                        itemsState.value = SysInfos.getSystemInfos(ctx)
                                    }
                                }

                                DialogShare.ShareString2Others(
                                    ctx = ctx,
                                    message = itemsState.value
                                )
                            }
                        )

                    }
                },
                actions = {
                    Box(modifier = Modifier.wrapContentSize(Alignment.TopEnd)) {
                        // The arrow points up while the menu is open and down while it is closed.
                        IconButton(onClick = { isMenuExpand.value = true }) {
                            val myIcon =
                                if (isMenuExpand.value) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown
                            Icon(
                                imageVector = myIcon, contentDescription = "my icon",
                            )
                        }
                        // Closing the menu also hides the filter field, by clearing myFocusState
                        // when it is set.
                        DropdownMenu(
                            expanded = isMenuExpand.value,
                            onDismissRequest = {
                                isMenuExpand.value = false
                                if (myFocusState.value) {
                                    myFocusState.value = false
                                }
                            },
                        ) {
                            // Selecting tab 0 from tab 1 brings the tab 0 branch back into
                            // composition, which reloads the system info. When tab 0 is already
                            // showing, only the menu closes.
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
                        }
                    }
                },
            )
        },
        content = { innerPadding ->
            val tabs = listOf("Fine", "Log")
            Column(modifier = Modifier.padding(innerPadding)) {
                // The tab selection is saved, so the same tab shows again after recreation.
                TabRow(selectedTabIndex = indexStateTab.value) {
                    tabs.forEachIndexed { index, title ->
                        Tab(text = { Text(title) },
                            selected = indexStateTab.value == index,
                            onClick = {
                                indexStateTab.value = index
                            })
                    }
                }
                when (indexStateTab.value) {
                    0 -> {
                        // This state is remembered inside the tab branch. It is dropped when the
                        // user leaves tab 0 and starts empty again on return, and the
                        // LaunchedEffect below then runs again to fetch fresh data.
                        val myValues = remember { mutableStateOf("") }

                        LaunchedEffect(key1 = true, block = {
                            val mySysString = SysInfos.getSystemInfos(ctx)
                            myValues.value = mySysString
                        })
                        Surface(
                            modifier = Modifier.fillMaxSize(),
                            color = MaterialTheme.colorScheme.inverseSurface
                        ) {
                            // The horizontal scroll lets the text take an unbounded width, so long
                            // lines stay on one line instead of wrapping.
                            Text(
                                modifier = Modifier.horizontalScroll(rememberScrollState()),
                                text = myValues.value,
                                color = Color.Magenta
                            )
                        }
                    }

                    1 -> {
                        val scopeList = remember { mutableStateOf(emptyList<String>()) }

                        // The delete callback clears scopeInfoListString only while no numeric
                        // filter is set. Once the filter button has set filterOptionNumeric,
                        // deleting does nothing.
                        if (filterOptionNumeric.value == "") {
                            ScopedStorageViewer.TextAreaSystemLog(
                                scopeList = scopeList.value,
                                onDelete = {
                                    scopeInfoListString.value = ""
                                })
                        } else {
                            ScopedStorageViewer.TextAreaSystemLog(
                                scopeList = scopeList.value, onDelete = {})
                        }
                    }
                }
                // The filter field is shown only while myFocusState is true.
                if (myFocusState.value) {
                    TextField(value = filterOptionString.value,
                        label = { Text("filter") },
                        onValueChange = { filterOptionString.value = it },
                        trailingIcon = {
                            IconButton(onClick = {
                                if (filterOptionString.value.contains("d")) {
                                    filterOptionNumeric.value = "1"
                                } else if (filterOptionString.value.contains("v")) {
                                    filterOptionNumeric.value = "2"
                                } else if (filterOptionString.value.contains("i")) {
                                    filterOptionNumeric.value = "3"
                                } else if (filterOptionString.value.contains("e")) {
                                    filterOptionNumeric.value = "4"
                                }
                            }) {
                                Icon(
                                    imageVector = Icons.Outlined.PlayArrow,
                                    contentDescription = "play"
                                )
                            }
                        }
                    )
                }
            }
        },
    )
}

//  ============================================== END SystemInfoScreen lambdas =============================================//
