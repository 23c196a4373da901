/*
 * Toggles the model's list view, then stores env.nowMills() in selectState, so composables reading
 * that long state see a new value.
 */
package com.talrivia.alarm

import androidx.compose.runtime.MutableLongState
import com.talrivia.a2g.models.AppScreenModel
import com.talrivia.a2g.models.env

class ListViewToggleAction(
    private val vm: AppScreenModel,
    private val selectState: MutableLongState
) : () -> Unit {
    override fun invoke() {
        vm.toggleListView()
        selectState.longValue = env.nowMills()
    }
}
