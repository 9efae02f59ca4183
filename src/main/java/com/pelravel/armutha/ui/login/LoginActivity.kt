package com.pelravel.armutha.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.pelravel.armutha.BaseActivity
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.ui.login.fragments.LoginFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts LoginFragment. Callers start it for a result: the fragment sets RESULT_OK and finishes on
 * success, or opens MainActivity when the SHOULD_FINISH extra is false. The EMAIL extra prefills
 * the form.
 */
@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity() {

    private val rootView: View by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater.from(this).inflate(R.layout.activity_login, null)
    }

    override fun getLayout(): View = rootView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToolbarHelper.initToolbar(
            this,
            findViewById<Toolbar>(R.id.toolbar),
            R.drawable.vc_back,
            true,
            getString(R.string.login_screen_title)
        )
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val fragment = LoginFragment()
            fragment.arguments = intent.extras?.let { Bundle(it) }
            supportFragmentManager.beginTransaction()
                .replace(R.id.loginFragmentContainer, fragment, "LoginFragment")
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }
}
