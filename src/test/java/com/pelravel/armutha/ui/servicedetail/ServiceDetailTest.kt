package com.pelravel.armutha.ui.servicedetail

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.testing.Stands
import com.pelravel.armutha.ui.reviews.ReviewsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Service detail from the server, with its last reviews; "all reviews" lists the service's reviews. */
@RunWith(AndroidJUnit4::class)
class ServiceDetailTest {
    @Test
    fun serviceDetailShowsReviewsAndOpensAllReviews() {
        Stands.startAll()
        val driver = AppDriver()
        driver.launch()
        driver.followNext()
        driver.tap("United Kingdom")
        driver.tap(driver.current.getString(R.string.lets_go_button))
        driver.followNext()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val detail = driver.start(Intent(app, ServiceDetailsActivity::class.java)
            .putExtra("SERVICE_ID", 101).putExtra("SERVICE_NAME", "Cleaning").putExtra("IMAGE_URL", "cleaning.png"))
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().any { it.contains("Spotless") } })

        detail.findViewById<android.view.View>(R.id.seeAllReviewsButton).performClick()
        val reviews = driver.followNext()
        assertTrue(reviews is ReviewsActivity)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().any { it.contains("Spotless") } })
    }
}
