package com.talrivia.alarm

import android.content.Context
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onRoot

/** How many nodes show the text. */
fun ComposeTestRule.onAllNodesWithTextCount(text: String): Int =
    onAllNodes(hasText(text)).fetchSemanticsNodes().size

/** Every text on the screen, in tree order. */
fun ComposeTestRule.screenTexts(): List<String> {
    val out = mutableListOf<String>()
    fun walk(n: SemanticsNode) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out.add("[$it]") }
        n.children.forEach { walk(it) }
    }
    walk(onRoot(useUnmergedTree = true).fetchSemanticsNode())
    return out
}

/**
 * Android creates the app's content providers when its process starts; Robolectric does it only on
 * first use. This creates androidx.startup's provider, which initialises WorkManager.
 */
fun startProviders(ctx: Context) {
    if (androidx.work.WorkManager.isInitialized()) return
    ctx.contentResolver.acquireContentProviderClient(ctx.packageName + ".androidx-startup")?.close()
}
