/*
 * Renders one of a fixed set of Compose UI pieces for the alarm app, chosen by an integer index
 * given at construction, so one function-typed object can stand in for many screen, top-bar and
 * navigation-icon lambdas. Each call to invoke switches on that index. Some branches render a
 * whole screen with the navigator, some render an IconButton whose click handler is a
 * NavigatorPopAction, and some render a Material 3 TopAppBar that embeds the same kind of icon.
 * The navigator is the only instance state the branches read, and each screen's pieces come in
 * icon, bar, screen order.
 */
package com.talrivia.alarm

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * One class serves 26 pieces of UI, picked by index. Index and navigator are fixed for the life of
 * an instance; changedFlags is not read.
 */
class NavigatorContent(
    private val navigator: DestinationsNavigator,
    private val changedFlags: Int,
    private val index: Int
) : @Composable () -> Unit {

    /**
     * Runs on every recomposition of whoever holds this object. The opt-in is there because
     * TopAppBar is marked experimental in Material 3. The unchecked-cast suppression covers the
     * HomeScreenLambdas casts in the debug branches.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Indices 0 through 25 each have their own branch, and every other value, negatives
        // included, falls to else. An icon branch and the top bar after it pass the same number to
        // NavigatorPopAction: 0 and 1 both use 1, and 9 and 10 both use 11. So the standalone icon
        // and the bar's built-in icon build matching actions.
        when (index) {
            // The click handler is held in remember, keyed on navigator, so recomposition reuses
            // the same action object instead of allocating a new one. Since navigator is a val,
            // the key never changes for one instance.
            0 -> {
                // AboutScreen navigation icon
                val onClick = remember(navigator) { NavigatorPopAction(navigator, 1) }
                IconButton(onClick = onClick, content = AboutScreenButtons.backIcon)
            }
            // The bar builds its navigation icon inline instead of invoking another
            // NavigatorContent. It colors itself with primaryContainer behind a primary-colored
            // title, both read from the current MaterialTheme.
            1 -> {
                // AboutScreen top bar
                TopAppBar(
                    title = AboutScreenButtons.title,
                    navigationIcon = {
                        val onClick = remember(navigator) { NavigatorPopAction(navigator, 1) }
                        IconButton(onClick = onClick, content = AboutScreenButtons.backIcon)
                    },
                    colors =
                        TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            titleContentColor = MaterialTheme.colorScheme.primary,
                        )
                )
            }
            // Full-screen branches pass the navigator straight to the screen composable and wrap
            // nothing around it.
            2 -> {
                AboutScreen(navigator)
            }
            3 -> {
                AccountScreen(navigator)
            }
            // The NavigatorPopAction number cannot be derived from the index: index 4 passes 3, 5
            // passes 5, 7 passes 7 and 8 passes 9. Each branch's number has to be edited on its
            // own.
            4 -> {
                // AlarmEditScreen navigation icon
                val onClick = remember(navigator) { NavigatorPopAction(navigator, 3) }
                IconButton(onClick = onClick, content = AlarmEditButtons.closeIcon)
            }
            5 -> {
                // AlarmShareScreen navigation icon
                val onClick = remember(navigator) { NavigatorPopAction(navigator, 5) }
                IconButton(onClick = onClick, content = AlarmShareButtons.closeIcon)
            }
            6 -> {
                // Unlike the other icon branches, index 6 also stops a playing sound.
                val onClick = remember(navigator) { NavigatorPopAction(navigator, 6) }
                // Shows the contacts icon from AlarmShareButtons instead of a back or close icon,
                // with its own action number 6.
                IconButton(onClick = onClick, content = AlarmShareButtons.contactsIcon)
            }
            7 -> {
                // AlarmViewScreen navigation icon
                val onClick = remember(navigator) { NavigatorPopAction(navigator, 7) }
                IconButton(onClick = onClick, content = AlarmViewButtons.backIcon)
            }
            8 -> {
                // ContactEditScreen navigation icon
                val onClick = remember(navigator) { NavigatorPopAction(navigator, 9) }
                IconButton(onClick = onClick, content = ContactEditButtons.backIcon)
            }
            // Standalone form of the navigation icon that the ContactsScreen top bar at index 10
            // builds inline with the same number, 11.
            9 -> {
                val onClick = remember(navigator) { NavigatorPopAction(navigator, 11) }
                IconButton(onClick = onClick, content = ContactsScreenButtons.backIcon)
            }
            // The actions open the new-contact editor.
            10 -> {
                // ContactsScreen top bar with actions
                TopAppBar(
                    title = ContactsScreenButtons.title,
                    navigationIcon = {
                        val onClick = remember(navigator) { NavigatorPopAction(navigator, 11) }
                        IconButton(onClick = onClick, content = ContactsScreenButtons.backIcon)
                    },
                    actions = { ContactsBackButtonLambda(navigator) },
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
            // The DebugScreen icon and bar take their content from HomeScreenLambdas and cast it
            // to @Composable () -> Unit, the type that IconButton and TopAppBar take for their
            // content slots.
            12 -> {
                // DebugScreen navigation icon
                val onClick = remember(navigator) { NavigatorPopAction(navigator, 13) }
                IconButton(onClick = onClick, content = HomeScreenLambdas.backIcon as @Composable () -> Unit)
            }
            13 -> {
                // DebugScreen top bar
                TopAppBar(
                    title = HomeScreenLambdas.title as @Composable () -> Unit,
                    navigationIcon = {
                        val onClick = remember(navigator) { NavigatorPopAction(navigator, 13) }
                        IconButton(onClick = onClick, content = HomeScreenLambdas.backIcon as @Composable () -> Unit)
                    },
                    colors =
                        TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            titleContentColor = MaterialTheme.colorScheme.primary,
                        )
                )
            }
            // DebugScreen sits at 14, after its icon at 12 and its bar at 13. This matches the
            // icon, bar, screen order used for About at 0–2, Contacts at 9–11, Help at 17–19 and
            // Settings at 22–24.
            14 -> {
                DebugScreen(navigator)
            }
            // GoogleEvents has an icon and a screen but no top-bar branch. The same holds for
            // OutlookEvents at 20–21 and for SystemInfo at 25 and else. Here index 15 passes 15,
            // while index 20 passes 19.
            15 -> {
                val onClick = remember(navigator) { NavigatorPopAction(navigator, 15) }
                IconButton(onClick = onClick, content = GoogleEventsButtons.backIcon)
            }
            16 -> {
                GoogleEventsScreen(navigator)
            }
            17 -> {
                val onClick = remember(navigator) { NavigatorPopAction(navigator, 17) }
                IconButton(onClick = onClick, content = HelpScreenButtons.backIcon)
            }
            18 -> {
                // The Help bar reuses the number 17 from the icon branch above it, so the two
                // icons produce matching actions.
                TopAppBar(
                    title = HelpScreenButtons.title,
                    navigationIcon = {
                        val onClick = remember(navigator) { NavigatorPopAction(navigator, 17) }
                        IconButton(onClick = onClick, content = HelpScreenButtons.backIcon)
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
                val onClick = remember(navigator) { NavigatorPopAction(navigator, 19) }
                IconButton(onClick = onClick, content = OutlookEventsButtons.backIcon)
            }
            21 -> {
                OutlookEventsScreen(navigator)
            }
            22 -> {
                // The Settings icon here and the Settings bar at 23 both pass 21.
                val onClick = remember(navigator) { NavigatorPopAction(navigator, 21) }
                IconButton(onClick = onClick, content = SettingsScreenButtons.backIcon)
            }
            23 -> {
                // SettingsScreen top bar
                TopAppBar(
                    title = SettingsScreenButtons.title,
                    navigationIcon = {
                        val onClick = remember(navigator) { NavigatorPopAction(navigator, 21) }
                        IconButton(onClick = onClick, content = SettingsScreenButtons.backIcon)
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
                // This is the last numbered branch. The matching SystemInfo screen has no index of
                // its own and is reached only through else.
                val onClick = remember(navigator) { NavigatorPopAction(navigator, 23) }
                IconButton(onClick = onClick, content = SystemInfoButtons.backIcon)
            }
            else -> {
                // Any index outside 0..25 renders SystemInfoScreen, so an out-of-range index shows
                // this screen rather than nothing.
                SystemInfoScreen(navigator)
            }
        }
    }
}
