package com.talrivia.alarm

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Texts wrapped by the Java holder PreviewLambdas.
 */
object ShareComposables {
    // PreviewLambdas.previewLambda4/6: System info menu item texts
    @JvmField val lambda2: @Composable () -> Unit = { Text("Delete Records") }
    @JvmField val lambda3: @Composable () -> Unit = { Text("Share") }
    // previewLambda8: System info first tab
    @JvmField val lambda4: @Composable () -> Unit = { Text("Alarms") }
    // previewLambda9: Settings screen title
    @JvmField val lambda5: @Composable () -> Unit = { Text("Settings") }
}
