package com.pelravel.armutha.ui.userprofile

import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.stubs.marketplace.UserAccount
import java.util.UUID

/** Starts the app as a new user (country UK → main), then logs a fresh stand-in user in through the app's DataSaver keys. */
fun AppDriver.startLoggedIn(setup: UserAccount.() -> Unit = {}): UserAccount {
    startToMain()
    val store = Stands.marketplace.store
    val user = UserAccount(UUID.randomUUID().toString(), "p${System.nanoTime()}@example.com", 2).apply {
        firstName = "Ada"; lastName = "Lovelace"; password = "secret1"; phoneVerified = true; phone = "7700900123"
        setup()
    }
    synchronized(store) { store.users[user.userId] = user }
    val session = store.issueToken(user)
    current.getSharedPreferences("HomerunCustomer", 0).edit()
        .putString("ACCESS_TOKEN", session.accessToken).putString("REFRESH_TOKEN", session.refreshToken)
        .putString("USER_ID", user.userId).commit()
    return user
}
