/*
 * Shows the guarantee information screen. The body text is rendered from an HTML string resource,
 * and tapping it opens a fixed web address in an external viewer. Custom fonts are applied to
 * three text views. The toolbar is set up with an up button that closes the screen.
 */
package com.pelravel.armutha.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.pelravel.armutha.BaseActivity
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityGuaranteeInfoBinding
import com.pelravel.armutha.utils.ArmutUtils
import com.pelravel.armutha.utils.startActivityWithAnim

class GuaranteeInfoActivity : BaseActivity() {
    /**
     * Built on first access, with no locking, so it should only be touched from the main thread;
     * getLayout and onCreate share this one instance.
     */
    private val binding: ActivityGuaranteeInfoBinding by lazy(
            LazyThreadSafetyMode.NONE, { ActivityGuaranteeInfoBinding.inflate(layoutInflater) })

    override fun getLayout(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val htmlData = this.getString(R.string.guarantee_url)
        // From N onward the call with a mode flag is used; older versions only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.guaranteeUrlText.text = Html.fromHtml(htmlData, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.guaranteeUrlText.text = Html.fromHtml(htmlData)
        }

        // The tap ignores any link inside the rendered HTML and always opens the address below.
        binding.guaranteeUrlText.setOnClickListener { v ->
            val guaranteeUrl = "https://company.example/garanti"
            startActivityWithAnim(Intent(Intent.ACTION_VIEW, Uri.parse(guaranteeUrl)), this)
        }

        binding.guaranteeText.typeface = ArmutUtils.loadFont(assets, getString(R.string.font_pera_regular))
        binding.guaranteeUrlText.typeface = ArmutUtils.loadFont(assets, getString(R.string.font_pera_bold))
        binding.guaranteeToolbarTextView.typeface = ArmutUtils.loadFont(assets, getString(R.string.font_pera_bold))

        setupToolbar()
    }

    /**
     * Returns true for every item, but only the home button acts, closing the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }

    private fun setupToolbar() {
        // Looked up by id in the activity's views instead of through the binding.
        val toolbar = findViewById<Toolbar>(R.id.guaranteeToolbar)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // Blank so the action bar draws no title of its own.
        supportActionBar?.title = ""
    }
}
