/*
 * Builds the account screen destination and its delete-account dialog. AccountScreen gets the
 * AccountScreenModel, observes its uiState and keeps the menu, password and dialog flags in
 * remembered state, then hands these, with the navigator and context, to the top bar and content
 * inside a Scaffold. The same dialog flag goes to the content both raw and wrapped in StateSetter,
 * so both refer to one state object. DeleteAccountDialog gives the view model, context and onDone
 * to the confirm button and sends every dismissal to onCancel.
 */
package com.talrivia.alarm

import androidx.compose.material3.AlertDialog
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
	val screenState = viewModel.uiState.collectAsState()
	val context = LocalContext.current
	val menuOpen = remember { mutableStateOf(false) }
	val password = remember { mutableStateOf("") }
	val showDeleteAccountDialog = remember { mutableStateOf(false) }
	val openDeleteDialog = StateSetter(showDeleteAccountDialog as MutableState<Any>, 0)
	val focusManager = LocalFocusManager.current
	// Keyed on a constant, so the load starts once when the screen enters composition and is not
	// restarted by recomposition.
	LaunchedEffect(true) {
		LoadAccountSettings(viewModel, context)
	}
	// The content lambda builds AccountScreenContent and applies it at once to the Scaffold's
	// inner padding.
	Scaffold(topBar = ScreenLambda(0, viewModel, navigator, screenState, menuOpen) as @Composable () -> kotlin.Unit, content = { AccountScreenContent(viewModel, menuOpen, screenState, focusManager, navigator, password, openDeleteDialog, showDeleteAccountDialog, context)(it) })
}
@Composable
fun DeleteAccountDialog(
	vm: AccountScreenModel,
	onDone: () -> kotlin.Unit,
	onCancel: () -> kotlin.Unit,
) {
	val context = LocalContext.current

	// Tapping outside the dialog, pressing back and the dismiss button all end in onCancel.
	AlertDialog(
		onDismissRequest = onCancel,
		confirmButton = { DialogButtonsContent(vm, 1, context, onDone) },
		dismissButton = { ComposeLambdaDispatcher(onCancel, 0, 0)() },
		icon = TimePickerLambdas.deleteDialogIcon as @Composable () -> kotlin.Unit,
		title = TimePickerLambdas.deleteDialogTitle as @Composable () -> kotlin.Unit,
		text = TimePickerLambdas.deleteDialogText as @Composable () -> kotlin.Unit
	)
}

/**
 * Texts and icons of the account screen's top bar and delete dialog.
 */
object AccountScreenComposables {
	val topBarTitle: @Composable () -> kotlin.Unit = TimePickerLambdas.title as @Composable () -> kotlin.Unit

	fun backIcon(): @Composable () -> kotlin.Unit = TimePickerLambdas.backIcon as @Composable () -> kotlin.Unit

	/**
	 * Returns a new lambda on each call; the RowScope receiver fits a button's content slot.
	 */
	fun deleteConfirmLambda(): @Composable RowScope.() -> kotlin.Unit = { Text("Delete") }
}
