/*
 * Text-change callback that passes each new value to accountModel.setEmail. Every variant value,
 * including unlisted ones, makes the same call.
 */
package com.talrivia.alarm

import com.talrivia.a2g.models.AccountScreenModel

class EmailUpdateHandler(
    private val accountModel: AccountScreenModel,
    private val variant: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (variant) {
            0 -> accountModel.setEmail(value)
            1 -> accountModel.setEmail(value)
            else -> accountModel.setEmail(value)
        }
    }
}
