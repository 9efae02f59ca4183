/*
 * Shows a web page inside the app and returns a result to the screen that started it. onCreate
 * sets up the toolbar, the default result, the accept button and the WebView clients, and then
 * either restores the saved page state or loads the URL. Back steps through the page history
 * before it closes the screen. The WebView's state is saved with the instance state and the
 * WebView is destroyed with the activity.
 */
package com.pelravel.armutha.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.pelravel.armutha.BaseActivity
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.utils.setVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the page of the URL extra under the TITLE extra. With SHOW_ACCEPT_BUTTON the page gets an
 * accept button, which closes the screen with RESULT_OK; every other way out is RESULT_CANCELED.
 */
@AndroidEntryPoint(BaseActivity::class)
class WebActivity : Hilt_WebActivity() {

    /**
     * Inflated without a parent. getLayout hands this same view back, and the lazy view lookups
     * below search inside it.
     */
    private val rootView: View by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater.from(this).inflate(R.layout.activity_web, null)
    }

    private val webView: WebView by lazy(LazyThreadSafetyMode.NONE) { rootView.findViewById(R.id.webView) }
    private val progressBar: ProgressBar by lazy(LazyThreadSafetyMode.NONE) { rootView.findViewById(R.id.webProgressBar) }
    private val acceptButton: Button by lazy(LazyThreadSafetyMode.NONE) { rootView.findViewById(R.id.webAcceptButton) }

    override fun getLayout(): View = rootView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToolbarHelper.initToolbar(
            this,
            findViewById<Toolbar>(R.id.toolbar),
            R.drawable.vc_back,
            true,
            intent.getStringExtra("TITLE") ?: ""
        )
        // Set first, so every exit that skips the accept button reports RESULT_CANCELED, including
        // back, the up arrow and a missing URL.
        setResult(Activity.RESULT_CANCELED)

        // When the extra is absent it reads as false, and the button is GONE.
        acceptButton.setVisible(intent.getBooleanExtra("SHOW_ACCEPT_BUTTON", false))
        acceptButton.setOnClickListener {
            // The result is set before finish so that finish delivers RESULT_OK and not the
            // earlier RESULT_CANCELED.
            setResult(Activity.RESULT_OK)
            finish()
            IntentHelper.setBackwardsTranslateAnimation(this)
        }

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links open inside this screen instead of a browser.
        webView.webViewClient = object : WebViewClient() {
            // Runs for each page load, so the bar reappears on every navigation inside the
            // WebView.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressBar.setVisible(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.setVisible(false)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            // newProgress arrives as a 0..100 load percentage.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
            }
        }

        val url = intent.getStringExtra("URL")
        // A null or empty URL closes the screen at once with the RESULT_CANCELED already set.
        if (url.isNullOrEmpty()) {
            finish()
        } else if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            // This also runs when restoreState returns null, meaning nothing could be restored, so
            // the screen falls back to the URL from the extras.
            webView.loadUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The page history is saved so that onCreate can restore it after the activity is
        // recreated.
        webView.saveState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so it steps back through the page
            // history just as the back key does.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back goes back in the page history first and closes the screen at its start.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
            IntentHelper.setBackwardsTranslateAnimation(this)
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so it releases its resources while the
        // activity is still alive.
        webView.destroy()
        super.onDestroy()
    }
}
