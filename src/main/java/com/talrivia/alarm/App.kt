package com.talrivia.alarm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talrivia.a2g.models.AppScreenModel
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@RootNavGraph(start = true) // sets this as the start destination of the default nav graph
@SuppressLint("SuspiciousIndentation")
@Composable
fun App(
    navigator: DestinationsNavigator,
    model: AppScreenModel = viewModel()
)
{
    val state by model.uiState.collectAsState()

    // load the settings once at startup
    val context = LocalContext.current
    // The constant key runs this once when App enters composition, so recompositions caused by
    // uiState changes don't reload the settings.
    LaunchedEffect(true) {
        model.loadSettings(context)
    }

    // The choice between screens is made again each time uiState emits, so agreeing to the terms
    // switches to the alarm list.
    if (state.termsAgreed)
        AlarmListScreen(navigator, model)
    else
        TermsScreen(navigator, model)
}

/**
 * Walks down the context wrappers to the hosting Activity, or null if there is none.
 */
fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
