/*
 * Shows the details of one service by hosting a fragment inside a black-toolbar layout. On
 * creation it reads the service id, name and image URL from the launching intent and closes
 * straight away if the id is missing. Otherwise it copies those three values into the fragment's
 * arguments under the same keys. The fragment is added only on first creation. The back key and
 * the toolbar home arrow share one exit path that runs the backward slide animation.
 */
package com.pelravel.armutha.ui.servicedetail

import com.pelravel.armutha.BaseActivity
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction

import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityBasicBlackColoredActionBarBinding
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.ui.servicedetail.fragment.ServiceDetailsActivityFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ServiceDetailsActivity : Hilt_ServiceDetailsActivity() {

    /**
     * Inflated once on first access; NONE skips locking, so it must only be touched from the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityBasicBlackColoredActionBarBinding.inflate(layoutInflater) }

    override fun getLayout(): View = binding.root

    override fun onBackPressed() {
        super.onBackPressed()

        supportFinishAfterTransition()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        // INVISIBLE hides the toolbar but keeps its space in the layout, unlike GONE.
        toolbar.visibility = View.INVISIBLE

        val fragmentTransition: FragmentTransaction?
        val serviceId = intent.getIntExtra("SERVICE_ID",0)
        val serviceName = intent.getStringExtra("SERVICE_NAME")
        val imageUrl =intent.getStringExtra("IMAGE_URL")
        // getIntExtra yields 0 when the extra is absent, so a missing id closes the screen with
        // the reverse animation, and the return stops any fragment from being built.
        if (serviceId==0){
            finish()
            IntentHelper.setBackwardsTranslateAnimation(this)
            return
        }
        val serviceDetailsActivityFragment =
           ServiceDetailsActivityFragment()
        val bundle = Bundle()

        bundle.putInt("SERVICE_ID", serviceId)
        bundle.putString("SERVICE_NAME", serviceName)
        bundle.putString("IMAGE_URL", imageUrl)
        serviceDetailsActivityFragment.arguments=bundle
        // After recreation the fragment manager restores the earlier fragment with its saved
        // arguments, so the instance built above is simply discarded.
        if (savedInstanceState == null) {
            fragmentTransition = supportFragmentManager.beginTransaction()
            fragmentTransition.replace(
                R.id.container,
                serviceDetailsActivityFragment,
                "serviceDetails"
            )
            fragmentTransition.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through the same exit as the back key, then the superclass result is
        // still returned.
        if (android.R.id.home == item.itemId) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
