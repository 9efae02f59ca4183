package com.pelravel.armutha.ui.login

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.stubs.marketplace.UserAccount
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** A user registered on the marketplace stand-in, with a unique email. */
fun newStandUser(password: String?, setup: UserAccount.() -> Unit = {}): UserAccount {
    Stands.startAll()
    val store = Stands.marketplace.store
    return synchronized(store) {
        UserAccount(store.newId().toString(), "login${System.nanoTime()}@example.com", 2).apply {
            this.password = password
            firstName = "Ada"; lastName = "Lovelace"; phone = "7700900123"; countryCode = "44"; phoneVerified = true
            setup()
            store.users[userId] = this
        }
    }
}

/** The Profile tab's login prompt → LoginActivity. */
fun AppDriver.openLoginFromProfile(main: Activity): LoginActivity {
    tap("Profile", main)
    main.findViewById<View>(R.id.not_loggedin_login_tv).performClick()
    val login = followNext()
    assertTrue(login is LoginActivity)
    return login as LoginActivity
}

/** Hands the finished [screen]'s result to [caller], as the system does when a screen started for a result ends. */
fun returnResult(screen: Activity, caller: Activity) {
    shadowOf(caller).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
}

fun submitLogin(login: Activity, email: String, password: String) {
    login.findViewById<EditText>(R.id.emailAutoCompleteTv).setText(email)
    login.findViewById<EditText>(R.id.passwordEt).setText(password)
    login.findViewById<View>(R.id.loginBtn).performClick()
}

/** Accepts the terms dialog the login screen shows when the server asks for them. */
fun AppDriver.acceptTermsIfAsked(screen: FragmentActivity) {
    waitUntil { screen.isFinishing || termsDialog(screen) != null }
    val dialog = termsDialog(screen) ?: return
    dialog.requireView().findViewById<CheckBox>(R.id.termsConditionsCb).isChecked = true
    dialog.requireView().findViewById<View>(R.id.positiveBtn).performClick()
}

private fun termsDialog(screen: FragmentActivity): DialogFragment? =
    (screen.supportFragmentManager.fragments + screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
        .filterIsInstance<DialogFragment>().firstOrNull { it.view?.findViewById<View>(R.id.termsConditionsCb) != null }

/** Logs [user] in from the profile tab as a user would; returns the main screen the login returned to. */
fun AppDriver.logInFromProfile(user: UserAccount): Activity {
    val main = startToMain()
    val login = openLoginFromProfile(main)
    submitLogin(login, user.email, user.password.orEmpty())
    acceptTermsIfAsked(login)
    assertTrue(describe(login), waitUntil { login.isFinishing })
    returnResult(login, main)
    settle()
    return main
}
