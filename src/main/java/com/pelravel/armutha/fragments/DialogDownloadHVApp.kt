/*
 * Shows a dialog whose texts come from string resources and whose buttons either open the pro
 * app's store page or just close it. The view binding lives from onCreateView to onDestroyView,
 * and onViewCreated uses it to fill the texts and attach the click listeners. Every button ends in
 * dismiss.
 */
package com.pelravel.armutha.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.DialogUseProviderAppLayoutBinding
import timber.log.Timber

/**
 * Shown to a customer who also has a pro profile: offers to download the pro app from the store,
 * or to go on in this app.
 */
class DialogDownloadHVApp : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view once its
     * view is destroyed. It is null outside that span.
     */
    private var binding: DialogUseProviderAppLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogUseProviderAppLayoutBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, nothing is filled or wired.
        val binding = binding ?: return
        binding.dialogSubtitle.text = getString(R.string.download_pro_app_subtitle)
        binding.downloadAppButton.text = getString(R.string.download_pro_app_button)
        binding.continueAppButton.text = getString(R.string.download_pro_app_continue)
        binding.downloadAppButton.setOnClickListener { openStore() }
        binding.continueAppButton.setOnClickListener { dismiss() }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Opens the store URL with ACTION_VIEW. If no app can handle it, the exception is logged at
     * debug level, and the dialog closes either way.
     */
    private fun openStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.pro_app_store_url))))
        } catch (e: ActivityNotFoundException) {
            Timber.d(e)
        }
        dismiss()
    }
}
