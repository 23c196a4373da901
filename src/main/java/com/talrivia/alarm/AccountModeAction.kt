package com.talrivia.alarm

import com.talrivia.a2g.models.AccountScreenModel

/**
 * mode is only compared with 0, so any nonzero value, negative included, selects mode 3.
 */
internal class AccountModeAction(
    private val model: AccountScreenModel,
    private val mode: Int
) : Function0<kotlin.Unit> {
    override fun invoke() {
        // Variant 0 switches the model to mode 2, any other variant to mode 3
        when (mode) {
            0 -> model.setMode(2)
            else -> model.setMode(3)
        }
    }
}
