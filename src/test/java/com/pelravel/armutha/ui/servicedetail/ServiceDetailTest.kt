/*
 * Follows a service deep link into the app and checks the detail screen's texts from the server.
 * It then leaves that screen twice: the reservation button must start the question flow, and the
 * all-reviews button must open the review list. followNext is called once for each expected
 * activity, so the order in which screens launch is itself under test.
 */
package com.pelravel.armutha.ui.servicedetail

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelravel.armutha.R
import com.pelravel.armutha.testing.AppDriver
import com.pelravel.armutha.ui.questions.QuestionActivity
import com.pelravel.armutha.ui.reviews.ReviewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Service detail (from the service_screens deep link): details and last reviews from the server; its button starts the request; "all reviews" lists the service's reviews. */
@RunWith(AndroidJUnit4::class)
class ServiceDetailTest {
    @Test
    fun deepLinkShowsDetailStartsRequestAndListsAllReviews() {
        val driver = AppDriver()
        driver.startToMain()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // setPackage keeps the VIEW intent inside this app rather than resolving it against other
        // handlers.
        driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.marketplace.example/service_screens/101ab"))
            .setPackage(app.packageName))
        // The first activity launched by the link is skipped, because the detail screen comes
        // second.
        driver.followNext()
        val detail = driver.followNext()
        assertTrue(detail is ServiceDetailsActivity)
        // The link's last path segment begins with 101, and the detail screen must receive exactly
        // 101 as SERVICE_ID.
        assertEquals(101, detail.intent.getIntExtra("SERVICE_ID", 0))
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().contains("Spotless, on time.") })
        assertTrue(driver.describe(), driver.visibleTexts().containsAll(listOf(
            "2 cleaners are ready to help", "Average score 4.5 from 2 approved comments", "Very good.", "MAKE RESERVATION")))

        driver.tap("MAKE RESERVATION")
        val question = driver.followNext()
        assertTrue(question is QuestionActivity)

        // The click goes to the detail activity's own view, because the question screen is now on
        // top.
        detail.findViewById<View>(R.id.seeAllReviewsButton).performClick()
        val reviews = driver.followNext()
        assertTrue(reviews is ReviewsActivity)
        assertTrue(driver.describe(), driver.waitUntil { driver.visibleTexts().containsAll(listOf("Spotless, on time.", "Very good.")) })
    }
}
