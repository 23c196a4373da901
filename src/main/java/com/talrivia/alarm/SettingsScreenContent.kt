/*
 * Draws the settings screen body as a composable function of the Scaffold's inner padding. It
 * reads message and day count states owned by the caller, shows the message only when it is
 * non-empty, and places the day count between two buttons. The buttons' clicks go to
 * AlarmCountStepper instances built with 0 and 1 plus the same context and states.
 */
package com.talrivia.alarm

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SettingsScreenContent(
	private val message: MutableState<String>,
	private val dayCount: androidx.compose.runtime.MutableIntState,
	private val context: Context,
) : @Composable (PaddingValues) -> kotlin.Unit {
	@Composable
	override fun invoke(innerPadding: PaddingValues) {
		// Inner padding is applied before the 16dp margin and the scroll, so the scrollable area
		// stays clear of the Scaffold bars and can overflow on small screens.
		Column(
			modifier = Modifier
				.padding(innerPadding)
				.padding(horizontal = 16.dp)
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.spacedBy(16.dp),
			horizontalAlignment = Alignment.Start
		) {
			Spacer(modifier = Modifier.height(4.dp))
			// An empty message adds no child, so spacedBy does not insert an extra 16dp gap.
			if (message.value.isNotEmpty()) {
				Text(message.value)
			}
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				Text(text = "Days on alarms by dates screen")
			}
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.Center,
				verticalAlignment = Alignment.CenterVertically
			) {
				IconButton(onClick = AlarmCountStepper(0, context, dayCount, message), content = { SettingsBackIconLambda() })
				// Reading intValue here subscribes this composable, so a changed day count
				// recomposes the label.
				Text(dayCount.intValue.toString(), modifier = Modifier.padding(horizontal = 16.dp))
				IconButton(onClick = AlarmCountStepper(1, context, dayCount, message), content = { SettingsArrowIcon() })
			}
		}
	}
}
