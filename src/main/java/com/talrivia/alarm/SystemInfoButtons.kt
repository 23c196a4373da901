package com.talrivia.alarm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The system info screen's top-bar title and back icon, held by PreviewLambdas, and the label of
 * its purge button.
 */
@Suppress("UNCHECKED_CAST")
object SystemInfoButtons {
    val title = PreviewLambdas.title as @Composable () -> Unit
    val backIcon = PreviewLambdas.backIcon as @Composable () -> Unit
    val buttonLabel: @Composable RowScope.() -> Unit = { DeleteLogsIconContent() }
}
