/*
 * Opens a swipeable pager of pictures taken from the intent extras. onCreate reads the names and
 * flags, closes at once when there are none, turns each name into a full address with imageUrl,
 * and fills a PagerAdapter that builds one ImageView per page. A counter text follows the selected
 * page. The close button and back navigation both finish with a reverse slide animation. The list
 * screen reuses imageUrl to build its own addresses.
 */
package com.pelravel.armutha.ui.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.pelravel.armutha.BaseActivity
import com.pelravel.armutha.R
import com.pelravel.armutha.helper.IntentHelper
import com.pelravel.armutha.utils.loadImage
import com.pelravel.armutha.utils.setVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the pictures of the IMAGE_LIST extra one per page, swipeable, opening at POSITION. The
 * entries are file names (or full URLs): IS_PROFILE_PHOTO names a pro's profile picture,
 * IS_USER_PHOTO a user picture, and any other name a job request picture.
 */
@AndroidEntryPoint(BaseActivity::class)
class FullScreenImageActivity : Hilt_FullScreenImageActivity() {

    /**
     * Inflated lazily with no parent, so getLayout and onCreate share one view instance.
     */
    private val rootView: View by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater.from(this).inflate(R.layout.activity_full_screen_image, null)
    }

    override fun getLayout(): View = rootView

    companion object {
        private const val PROFILE_PICTURE_PATH = "https://cdn.photos.example/ProfilePics/"
        private const val USER_PICTURE_PATH = "https://cdn.images.example/UserPics/"
        private const val JOB_PICTURE_PATH = "https://cdn.app.example/JobRequestPics/"

        /**
         * The full-size address of a picture name; a full URL is kept as it is.
         */
        fun imageUrl(image: String, isProfilePhoto: Boolean, isUserPhoto: Boolean): String = when {
            // A full URL wins over both flags. After that the profile flag is checked before the
            // user flag, so a name with both flags set gets the profile path.
            image.startsWith("http://") || image.startsWith("https://") -> image
            isProfilePhoto -> PROFILE_PICTURE_PATH + image
            isUserPhoto -> USER_PICTURE_PATH + image
            else -> JOB_PICTURE_PATH + image
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = intent.getStringArrayExtra("IMAGE_LIST") ?: emptyArray()
        val isProfilePhoto = intent.getBooleanExtra("IS_PROFILE_PHOTO", false)
        val isUserPhoto = intent.getBooleanExtra("IS_USER_PHOTO", false)
        // With no pictures there is nothing to page through, so the screen closes before any view
        // is touched.
        if (images.isEmpty()) {
            finish()
            return
        }
        // Clamped so a bad position still opens a real page: 7 with 3 pictures opens the third,
        // and -1 opens the first.
        val position = intent.getIntExtra("POSITION", 0).coerceIn(0, images.size - 1)

        val pager = rootView.findViewById<ViewPager>(R.id.fullScreenImagePager)
        val counter = rootView.findViewById<TextView>(R.id.fullScreenImageCounter)
        rootView.findViewById<View>(R.id.fullScreenImageClose).setOnClickListener { onBackPressed() }

        pager.adapter = ImagePagerAdapter(images.map { imageUrl(it, isProfilePhoto, isUserPhoto) })
        // The counter is shown only for more than one picture.
        counter.setVisible(images.size > 1)
        // The counter is one-based: page index 0 of 3 pictures is formatted with 1 and 3.
        counter.text = getString(R.string.full_screen_image_counter, position + 1, images.size)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(page: Int) {
                counter.text = getString(R.string.full_screen_image_counter, page + 1, images.size)
            }
        })
        // Set after the listener is attached. The counter was already written above for the start
        // page, because a start position of 0 fires no page change.
        pager.currentItem = position
    }

    override fun onBackPressed() {
        super.onBackPressed()
        IntentHelper.setBackwardsTranslateAnimation(this)
    }

    private class ImagePagerAdapter(private val urls: List<String>) : PagerAdapter() {

        override fun getCount(): Int = urls.size

        /**
         * Pages are keyed by their ImageView, which instantiateItem returns and destroyItem
         * removes.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            imageView.loadImage(urls[position], R.color.black, false)
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
