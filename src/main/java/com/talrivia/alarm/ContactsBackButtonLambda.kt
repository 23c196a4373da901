/*
 * Renders an icon button inside a row whose click runs NavigateToNewContactAction. The action is
 * remembered per navigator, so recomposition reuses it.
 */
package com.talrivia.alarm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun RowScope.ContactsBackButtonLambda(navigator: DestinationsNavigator) {
    IconButton(onClick = remember(navigator) { NavigateToNewContactAction(navigator) }, content = NewContactIcon.instance)
}
