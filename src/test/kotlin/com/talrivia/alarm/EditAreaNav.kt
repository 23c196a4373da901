package com.talrivia.alarm

import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.spec.Direction
import com.talrivia.a2g.models.Alarm
import com.talrivia.a2g.models.db
import kotlinx.coroutines.runBlocking

/** Shows NavGraphs.root in the running MainActivity and navigates to the direction. */
fun AndroidComposeTestRule<*, MainActivity>.openScreen(direction: Direction) {
    activity.setContent {
        val nav = rememberNavController()
        DestinationsNavHost(navGraph = NavGraphs.root, navController = nav)
        LaunchedEffect(Unit) { nav.navigate(direction.route) }
    }
    waitForIdle()
}

/** Stores an alarm like the editor does and returns it with its id. */
fun AndroidComposeTestRule<*, MainActivity>.storeAlarm(a: Alarm): Alarm = runBlocking {
    val dao = db.getDatabase(activity).alarmDao()
    dao.insert(a)
    dao.findByGid(a.gid)!!
}

fun newAlarm(name: String, ringMills: Long, disabled: Boolean = false, days: String = "1,2,3,4,5") =
    Alarm(0, "g-$name", 7, 30, "UTC", name, "", 2, days, "beep", 60, false, 15, false, ringMills, disabled, 1, "")

/** Clicks the index-th node with the text (-1: the last) through its click action, on screen or not. */
fun AndroidComposeTestRule<*, MainActivity>.tap(text: String, index: Int = 0) {
    val nodes = onAllNodesWithText(text)
    nodes[if (index < 0) nodes.fetchSemanticsNodes().size + index else index].performSemanticsAction(SemanticsActions.OnClick)
    waitForIdle()
}

fun AndroidComposeTestRule<*, MainActivity>.tapIcon(description: String) {
    onNodeWithContentDescription(description).performSemanticsAction(SemanticsActions.OnClick)
    waitForIdle()
}
