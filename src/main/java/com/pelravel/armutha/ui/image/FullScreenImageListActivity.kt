/*
 * Shows the IMAGE_LIST pictures as a vertical list of fixed-height image rows under a back-arrow
 * toolbar. Names are turned into addresses with FullScreenImageActivity.imageUrl. A tap opens the
 * full-screen pager with the original names, the tapped position and the profile flag. The toolbar
 * home item and back navigation both close with a reverse slide animation.
 */
package com.pelravel.armutha.ui.image

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelravel.armutha.BaseActivity
import com.pelravel.armutha.R
import com.pelravel.armutha.databinding.ActivityFullScreenImageListBinding
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.helper.ToolbarHelper
import com.pelravel.armutha.utils.loadImage
import com.pelravel.core.widgets.VerticalBottomSpaceItemDecoration
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the pictures of the IMAGE_LIST extra one under the other; tapping one opens it full screen
 * at its position.
 */
@AndroidEntryPoint(BaseActivity::class)
class FullScreenImageListActivity : Hilt_FullScreenImageListActivity() {

    /**
     * Inflated lazily from the activity's layoutInflater, so getLayout and onCreate use the same
     * binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFullScreenImageListBinding.inflate(layoutInflater)
    }

    override fun getLayout(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty list rather than an error.
        val images = intent.getStringArrayExtra("IMAGE_LIST") ?: emptyArray()
        val isProfilePhoto = intent.getBooleanExtra("IS_PROFILE_PHOTO", false)
        ToolbarHelper.initToolbar(
            this,
            binding.toolbar.toolbar,
            R.drawable.vc_back,
            true,
            getString(R.string.full_screen_image_list_title)
        )

        binding.imagesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.imagesRecyclerView.addItemDecoration(VerticalBottomSpaceItemDecoration(this, 8))
        // The user-photo flag is always false here, so non-profile names get the job picture path.
        // The click passes the raw names on, because the next screen builds the addresses itself.
        binding.imagesRecyclerView.adapter = ImageListAdapter(
            images.map { FullScreenImageActivity.imageUrl(it, isProfilePhoto, false) }
        ) { position ->
            IntentHelper.openFullScreenImageActivity(this, images, position, isProfilePhoto)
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
        super.onBackPressed()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    private class ImageListAdapter(
        private val urls: List<String>,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

        class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val imageView = ImageView(parent.context).apply {
                // Each row fills the width and is 240 dp tall in pixels; for example, a density of
                // 2.0 gives 480 px.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (parent.resources.displayMetrics.density * 240).toInt()
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return ImageViewHolder(imageView)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            holder.imageView.loadImage(urls[position], R.color.gray2, false)
            // The position is read when tapped, not at bind time, so it stays current if rows
            // move.
            holder.imageView.setOnClickListener { onClick(holder.adapterPosition) }
        }

        override fun getItemCount(): Int = urls.size
    }
}
