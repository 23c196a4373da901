/*
 * When clicked, opens one of two fixed web pages through the URI handler: kinds 0 and 2 open the
 * first page, and every other kind opens the second.
 */
package com.talrivia.alarm

import androidx.compose.ui.platform.UriHandler

class OpenLinkAction(
    private val uriHandler: UriHandler,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 2 -> uriHandler.openUri("https://vendor.example/app/terms.html")
            else -> uriHandler.openUri("https://vendor.example/app/privacy.html")
        }
    }
}
