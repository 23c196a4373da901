// Stand-in for com.google.firebase.Firebase (firebase-common): Firebase Cloud Messaging can't be reached
// here. Only the entry object the app names, for the messaging extension beside it.
package com.google.firebase

object Firebase
