/*
 * Shows a professional's name and photo above a star bar and stores the chosen rating as a whole
 * number in the activity-scoped ProReviewViewModel. newInstance packs the photo URL, job id and
 * business name into arguments. onCreateView reads them into fields, and onViewCreated then copies
 * them into the views, so the fields must be filled first. RatingBarHelper recolors the bar's
 * layered drawable before the change listener is attached.
 */
package com.pelravel.armutha.ui.proreview.fragments

import androidx.fragment.app.Fragment
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.fragment.app.activityViewModels
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.FragmentRateWithStarsBinding
import com.pelravel.armutha.delegate.viewBinding
import com.pelravel.armutha.helper.RatingBarHelper
import com.pelravel.armutha.ui.proreview.vm.ProReviewViewModel
import com.pelravel.armutha.utils.DataSaver
import com.pelravel.armutha.utils.loadImage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class RateWithStarsFragment : Hilt_RateWithStarsFragment() {
    private val binding by viewBinding(FragmentRateWithStarsBinding::bind)

    /**
     * Both lateinit strings are filled in onCreateView; reading them any earlier throws.
     */
    private lateinit var proName: String
    private lateinit var photoUrl: String
    /**
     * Stays -1 until onCreateView reads the arguments.
     */
    private var jobId: Int = -1

    /**
     * Hilt injects this when the fragment is attached.
     */
    @Inject
    lateinit var dataSaver: DataSaver

    private val viewModel: ProReviewViewModel by activityViewModels()

    interface RateWithStarsCallback {
        fun onSaveRatingButtonClicked()
    }

    /**
     * toInt truncates, so 3.5 stars becomes 3 and 0.5 becomes 0.
     */
    private fun onRatingChanged(bar: RatingBar?, rating: Float, fromUser: Boolean) {
        viewModel.currentRating = rating.toInt()
    }

    companion object {
        /**
         * These keys must match the ones read in onCreateView.
         */
        fun newInstance(photoUrl: String, jobId: Int, businessName: String) =
            RateWithStarsFragment().apply {
                arguments = Bundle().apply {
                    putString("PHOTO_URL", photoUrl)
                    putInt("JOB_ID", jobId)
                    putString("BUSINESS_NAME", businessName)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rate_with_stars, container, false).apply {
            // The "" default applies only when the key is missing; if arguments is null, the !!
            // throws NullPointerException.
            photoUrl = arguments?.getString("PHOTO_URL", "")!!
            // getInt returns 0 for a missing key, not -1.
            jobId = arguments?.getInt("JOB_ID")!!
            // The default pro name is used only when BUSINESS_NAME is absent.
            proName =
                arguments?.getString("BUSINESS_NAME", getString(R.string.pro_default_name))!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.proNameTv.text = proName
        binding.profileThumbnail.loadImage(photoUrl, R.drawable.default_users_7, true)
        // The cast throws ClassCastException if the bar's progressDrawable is not a LayerDrawable.
        RatingBarHelper.changeColor(
            requireContext(),
            binding.proRatingBar.progressDrawable as LayerDrawable,
            R.color.passive_green,
            android.R.color.white,
            R.color.green_regular
        )
        // onRatingChanged ignores fromUser, so programmatic rating changes also overwrite the view
        // model's rating.
        binding.proRatingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { bar, rating, fromUser ->
            onRatingChanged(bar, rating, fromUser)
        }
    }

}
