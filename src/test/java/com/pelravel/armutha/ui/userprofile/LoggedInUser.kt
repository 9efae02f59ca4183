package com.pelravel.armutha.ui.userprofile

import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.stubs.marketplace.UserAccount
import java.util.UUID

/** Starts the app as a new user ([country] → main), then logs a fresh stand-in user of that country in through the app's DataSaver keys. */
fun AppDriver.startLoggedIn(country: String = "United Kingdom", setup: UserAccount.() -> Unit = {}): UserAccount {
    startToMain(country)
    val store = Stands.marketplace.store
    val turkey = country == "Türkiye"
    val user = UserAccount(UUID.randomUUID().toString(), "p${System.nanoTime()}@example.com", if (turkey) 1 else 2).apply {
        firstName = "Ada"; lastName = "Lovelace"; password = "secret1"; phoneVerified = true
        phone = if (turkey) "5321234567" else "7700900123"
        setup()
    }
    synchronized(store) { store.users[user.userId] = user }
    val session = store.issueToken(user)
    current.getSharedPreferences("HomerunCustomer", 0).edit()
        .putString("ACCESS_TOKEN", session.accessToken).putString("REFRESH_TOKEN", session.refreshToken)
        .putString("USER_ID", user.userId).commit()
    return user
}
