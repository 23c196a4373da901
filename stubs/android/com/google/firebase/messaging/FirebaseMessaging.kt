// Stand-in for Firebase Messaging (firebase-messaging): FCM can't be reached here. The token is a random
// one per process, handed out as a completed Task like the library's getToken().
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val id = UUID.randomUUID().toString()
    val token: Task<String> get() = Tasks.forResult(id)

    companion object {
        private val instance = FirebaseMessaging()
        @JvmStatic fun getInstance() = instance
    }
}

val Firebase.messaging: FirebaseMessaging get() = FirebaseMessaging.getInstance()
