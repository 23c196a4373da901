package com.talrivia.alarm

import com.talrivia.a2g.models.AccountScreenModel

class EmailUpdateHandler(
    private val accountModel: AccountScreenModel,
    private val variant: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Every variant, including values other than 0 and 1, writes the value to email.
        when (variant) {
            0 -> accountModel.email = value
            1 -> accountModel.email = value
            else -> accountModel.email = value
        }
    }
}
