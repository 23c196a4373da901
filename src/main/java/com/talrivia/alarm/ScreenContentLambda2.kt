package com.talrivia.alarm

import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import common.NavigatorActions

/**
 * One class serves 26 pieces of UI, picked by index. Index and navigator are fixed for the life of
 * an instance, and changedFlags is read only by branch 10.
 */
class ScreenContentLambda2(
    private val navigator: DestinationsNavigator,
    private val changedFlags: Int,
    private val index: Int
) : @Composable () -> Unit {

    /**
     * Keeps no state of its own. Output depends only on index, navigator and, for index 10,
     * changedFlags.
     */
    @Composable
    override fun invoke() {
        // Each branch is its own composition group. If index differed between recompositions,
        // values remembered in the old branch would be dropped and rebuilt in the new one.
        when (index) {
            // The handler is keyed on navigator. It is built once, reused across recompositions,
            // and rebuilt only when a different navigator is passed.
            0 -> {
                // AboutScreen navigation icon
                val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 1) }
                IconButton(onClick = onClick, content = AboutScreenButtons.alarmScreenLambda2)
            }
            // The navigation icon lambda calls remember on its own, so its handler sits in a
            // separate slot and is not shared with branch 0.
            1 -> {
                // AboutScreen top bar
                TopAppBar(
                    title = AboutScreenButtons.alarmScreenLambda1,
                    navigationIcon = {
                        val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 1) }
                        IconButton(onClick = onClick, content = AboutScreenButtons.alarmScreenLambda2)
                    },
                    colors =
                        TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            titleContentColor = MaterialTheme.colorScheme.primary,
                        )
                )
            }
            2 -> {
                AboutScreen(navigator)
            }
            3 -> {
                AccountScreen(navigator)
            }
            4 -> {
                // AlarmEditScreen navigation icon
                val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 3) }
                IconButton(onClick = onClick, content = AlarmEditButtons.ringtoneLambda1)
            }
            5 -> {
                // AlarmShareScreen navigation icon
                val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 5) }
                IconButton(onClick = onClick, content = AlarmShareButtons.editLambda2)
            }
            6 -> {
                // Unlike the other icon branches, this one does not go through
                // NavigatorActions.clickHandler. AlarmShareBackHandler builds the click action
                // from navigator directly.
                val onClick = remember(navigator) { AlarmShareBackHandler(navigator) }
                IconButton(onClick = onClick, content = AlarmShareButtons.editLambda5)
            }
            7 -> {
                // AlarmViewScreen navigation icon
                val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 7) }
                IconButton(onClick = onClick, content = AlarmViewButtons.headerLambda)
            }
            8 -> {
                // ContactEditScreen navigation icon
                val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 9) }
                IconButton(onClick = onClick, content = ContactEditButtons.alarmItemLambda)
            }
            9 -> {
                val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 11) }
                IconButton(onClick = onClick, content = ContactsScreenButtons.confirmLambda)
            }
            // This is the only branch whose output can depend on changedFlags, which is forwarded
            // unchanged to ContactsTopBarActions.
            10 -> {
                // ContactsScreen top bar with actions
                TopAppBar(
                    title = ContactsScreenButtons.previewLambda10,
                    navigationIcon = {
                        val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 11) }
                        IconButton(onClick = onClick, content = ContactsScreenButtons.confirmLambda)
                    },
                    actions = ContactsTopBarActions(navigator, changedFlags),
                    colors =
                        TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            titleContentColor = MaterialTheme.colorScheme.primary,
                        )
                )
            }
            11 -> {
                ContactsScreen(navigator)
            }
            12 -> {
                // DebugScreen navigation icon
                val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 13) }
                IconButton(onClick = onClick, content = HomeScreenLambdas.homeLambda2)
            }
            13 -> {
                // DebugScreen top bar
                TopAppBar(
                    title = HomeScreenLambdas.homeLambda1,
                    navigationIcon = {
                        val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 13) }
                        IconButton(onClick = onClick, content = HomeScreenLambdas.homeLambda2)
                    },
                    colors =
                        TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            titleContentColor = MaterialTheme.colorScheme.primary,
                        )
                )
            }
            // Branches 14, 16, 19, 21 and 24 hand navigator straight to a full screen and add
            // nothing around it.
            14 -> {
                DebugScreen(navigator)
            }
            15 -> {
                val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 15) }
                IconButton(onClick = onClick, content = GoogleEventsButtons.mainLambda2)
            }
            16 -> {
                GoogleEventsScreen(navigator)
            }
            17 -> {
                val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 17) }
                IconButton(onClick = onClick, content = HelpScreenButtons.aboutLambda2)
            }
            18 -> {
                TopAppBar(
                    title = HelpScreenButtons.aboutLambda1,
                    navigationIcon = {
                        val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 17) }
                        IconButton(onClick = onClick, content = HelpScreenButtons.aboutLambda2)
                    },
                    colors =
                        TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            titleContentColor = MaterialTheme.colorScheme.primary,
                        )
                )
            }
            19 -> {
                HelpScreen(navigator)
            }
            20 -> {
                val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 19) }
                IconButton(onClick = onClick, content = OutlookEventsButtons.listLambda2)
            }
            21 -> {
                OutlookEventsScreen(navigator)
            }
            22 -> {
                val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 21) }
                IconButton(onClick = onClick, content = SettingsScreenButtons.logItemLambda)
            }
            // The bar's icon passes the same argument, 21, as branch 22. Branches 0 and 1, 9 and
            // 10, 12 and 13, and 17 and 18 pair up the same way, so the standalone icon and the
            // bar's icon act alike.
            23 -> {
                // SettingsScreen top bar
                TopAppBar(
                    title = SettingsScreenButtons.previewLambda9,
                    navigationIcon = {
                        val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 21) }
                        IconButton(onClick = onClick, content = SettingsScreenButtons.logItemLambda)
                    },
                    colors =
                        TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            titleContentColor = MaterialTheme.colorScheme.primary,
                        )
                )
            }
            24 -> {
                SettingsScreen(navigator)
            }
            25 -> {
                val onClick = remember(navigator) { NavigatorActions.clickHandler(navigator, 23) }
                IconButton(onClick = onClick, content = SystemInfoButtons.previewLambda2)
            }
            else -> {
                // Every index outside 0 to 25, negative ones included, lands here, so an
                // unexpected index shows SystemInfoScreen rather than failing.
                SystemInfoScreen(navigator)
            }
        }
    }
}
