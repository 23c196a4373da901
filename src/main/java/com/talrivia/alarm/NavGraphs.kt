/*
 * Keeps the app's single root graph in an object, so it is built once, on first use, and shared by
 * every reader of NavGraphs.root; its route is named "root" and it lists seventeen destinations.
 */
package com.talrivia.alarm

import com.talrivia.a2g.destinations.AboutScreenDestination
import com.talrivia.a2g.destinations.AlarmShareScreenDestination
import com.talrivia.a2g.destinations.AccountScreenDestination
import com.talrivia.a2g.destinations.AppDestination
import com.talrivia.a2g.destinations.ContactEditScreenDestination
import com.talrivia.a2g.destinations.ContactsScreenDestination
import com.talrivia.a2g.destinations.DebugScreenDestination
import com.talrivia.a2g.destinations.HelpScreenDestination
import com.talrivia.a2g.destinations.SelectContactScreenDestination
import com.talrivia.a2g.destinations.SettingsScreenDestination
import com.talrivia.a2g.destinations.SystemInfoScreenDestination

/**
 * The app's navigation graph: App is the start, and every screen reached by navigation is listed.
 */
object NavGraphs {
    /**
     * startRoute picks the first screen, not the list order; AppDestination still appears in the
     * list as well, so the start screen is itself a destination of the graph. Some entries are
     * written with full package names instead of imports, but all come from the same destinations
     * package.
     */
    val root = NavGraph(
        route = "root",
        startRoute = AppDestination,
        destinations = listOf(
            AboutScreenDestination,
            ContactsScreenDestination,
            ContactEditScreenDestination,
            SelectContactScreenDestination,
            AlarmShareScreenDestination,
            SettingsScreenDestination,
            HelpScreenDestination,
            SystemInfoScreenDestination,
            DebugScreenDestination,
            AppDestination,
            AccountScreenDestination,
            com.talrivia.a2g.destinations.AlarmViewScreenDestination,
            com.talrivia.a2g.destinations.AlarmEditScreenDestination,
            com.talrivia.a2g.destinations.SelectDaysScreenDestination,
            com.talrivia.a2g.destinations.SelectSoundScreenDestination,
            com.talrivia.a2g.destinations.GoogleEventsScreenDestination,
            com.talrivia.a2g.destinations.OutlookEventsScreenDestination,
        )
    )
}
