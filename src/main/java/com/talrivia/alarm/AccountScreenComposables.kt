package com.talrivia.alarm

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import com.talrivia.a2g.models.AccountScreenModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
@Destination
fun AccountScreen(
	navigator: DestinationsNavigator
) {
	val viewModel: AccountScreenModel = viewModel()
	// collectAsState recomposes the screen each time uiState emits a new value.
	val screenState = viewModel.uiState.collectAsState()
	val context = LocalContext.current
	// These flags are remembered, so they survive recomposition but reset when the screen leaves
	// composition.
	val updateJob = remember { mutableStateOf(false) }
	val doubleBackAlertMessage = remember { mutableStateOf("") }
	val showDeleteAccountDialog = remember { mutableStateOf(false) }
	val deleteAccountDialogContent = BooleanStateLambda(showDeleteAccountDialog, 0)
	val focusManager = LocalFocusManager.current
	// The constant key means settings load once on entry, not on every recomposition.
	LaunchedEffect(true) {
		LoadAccountSettings(context, viewModel)
	}
	Scaffold(topBar = ScreenLambda(0, viewModel, navigator, screenState, updateJob), content = AccountScreenContent(viewModel, updateJob, screenState, focusManager, navigator, doubleBackAlertMessage, deleteAccountDialogContent, showDeleteAccountDialog, context))
}
@Composable
fun DeleteAccountDialog(
	vm: AccountScreenModel,
	onDone: () -> kotlin.Unit,
	onCancel: () -> kotlin.Unit,
) {
	val context = LocalContext.current

	// Tapping outside the dialog or pressing back calls onCancel, the same callback given to the
	// dismiss button.
	AlertDialog(
		onDismissRequest = onCancel,
		confirmButton = DialogButtonsContent(vm, 1, context, onDone),
		dismissButton = ComposeLambdaDispatcher(onCancel, 0),
		icon = timePickerLambda19,
		title = timePickerLambda20,
		text = timePickerLambda21
	)
}
