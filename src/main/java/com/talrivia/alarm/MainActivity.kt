/*
 * Sets up the shared env and db objects and records any push-message source from the launching
 * intent. It then hands the screen to the Compose destinations host rooted at NavGraphs.root.
 */
package com.talrivia.alarm

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.talrivia.a2g.models.db
import com.talrivia.a2g.models.env
import com.ramcosta.composedestinations.DestinationsNavHost

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        env.init(this)

        env.log("App launched (is 24 hour? " + env.is24Hour() + ")")

        val messageSource = intent.getStringExtra("messageSource")
        // A missing extra becomes an empty string, so the length check below logs only when a
        // source was actually passed.
        env.messageSource = messageSource ?: ""
        if (env.messageSource.length > 0) {
            env.log("Received push message $messageSource")
        }

        db.init(applicationContext)

        setContent {
            env.initIntlDateAndTimeFormatters()
            DestinationsNavHost(navGraph = NavGraphs.root)
        }
    }
}
