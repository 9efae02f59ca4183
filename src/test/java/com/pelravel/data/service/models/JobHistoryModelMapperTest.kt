/*
 * Parses one job-history JSON with LoganSquare into JobHistoryModel and checks the snake_case key
 * mapping, both enum fields and the nested pro detail. The same JSON feeds a serialize-and-parse
 * round trip. A third test feeds enum strings outside the known values.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.LoganSquare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JobHistoryModelMapperTest {

    private val json = """
        {"title":"Pro assigned","subtext":"Your pro is on the way","value_type":"PRO",
         "progress_type":"WARNING","next_completed_progress_bar":true,
         "pro_detail":{"pro_name":"Ayse","profile_id":12,"rating":4.5,"rating_count":8,"review_needed":true}}
    """.trimIndent()

    @Test
    fun parsesEnumsAndNestedPro() {
        val model = LoganSquare.parse(json, JobHistoryModel::class.java)

        assertEquals("Pro assigned", model.title)
        // The key subtext maps to description and next_completed_progress_bar maps to
        // hasProgressCompleted, so renaming a JSON key breaks these assertions.
        assertEquals("Your pro is on the way", model.description)
        assertEquals(HistoryItem.PRO, model.valueType)
        assertEquals(JobProgressType.WARNING, model.progressType)
        assertTrue(model.hasProgressCompleted)
        assertEquals("Ayse", model.proDetail?.proName)
        assertEquals(12, model.proDetail?.profileId)
        // 4.5 is exactly representable as a Float, so comparing floats needs no tolerance here.
        assertEquals(4.5f, model.proDetail?.rating)
        assertEquals(true, model.proDetail?.reviewNeeded)
    }

    @Test
    fun serializedModelParsesBackEqual() {
        val model = LoganSquare.parse(json, JobHistoryModel::class.java)

        val again = LoganSquare.parse(LoganSquare.serialize(model), JobHistoryModel::class.java)

        // This passes only if JobHistoryModel's equals compares values. Every field, including the
        // nested pro detail, must survive serialize then parse.
        assertEquals(model, again)
    }

    @Test
    fun unknownEnumValuesFallBackToDefaults() {
        val model = LoganSquare.parse(
            """{"title":"x","value_type":"SOMETHING_NEW","progress_type":"not_ok"}""",
            JobHistoryModel::class.java
        )

        // An unmatched value_type must give TEXT. The lower-case not_ok must still give NOT_OK.
        assertEquals(HistoryItem.TEXT, model.valueType)
        assertEquals(JobProgressType.NOT_OK, model.progressType)
    }
}
