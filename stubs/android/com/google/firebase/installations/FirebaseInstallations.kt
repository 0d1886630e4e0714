/*
 * Stand-in for Firebase Installations (com.google.firebase:firebase-installations), which needs
 * Google's servers: the installation id is issued here, unique and stable while the process lives.
 */
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstallations private constructor() {

    val id: Task<String> get() = Tasks.forResult(installationId)

    companion object {
        private val installationId: String by lazy { UUID.randomUUID().toString() }
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance(): FirebaseInstallations = instance
    }
}
