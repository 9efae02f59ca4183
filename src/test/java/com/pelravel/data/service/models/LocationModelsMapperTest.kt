/*
 * Parses one coordinate JSON into five response types and a country JSON into CountryResponse,
 * then checks the parsed values and the serialized country.
 */
package com.pelravel.data.service.models

import com.bluelinelabs.logansquare.LoganSquare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The location answers keep what the server sends: fractional coordinates and the default country. */
class LocationModelsMapperTest {

    @Test
    fun areaCoordinatesKeepTheirFractions() {
        val json = """{"area_level1_id":34,"area_level2_id":7,"area_level3_id":3,"latitude":41.0151,"longitude":28.9795}"""
        // Each type's latitude and longitude are paired, and each pair must print exactly
        // (41.0151, 28.9795). A type that dropped the fractional part would print differently and
        // fail.
        listOf(
            LoganSquare.parse(json, AllAreaLevelsResponse::class.java).let { it.latitude to it.longitude },
            LoganSquare.parse(json, ZipCodeResponse::class.java).let { it.latitude to it.longitude },
            LoganSquare.parse(json, AreaLevel1Response::class.java).let { it.latitude to it.longitude },
            LoganSquare.parse(json, AreaLevel2Response::class.java).let { it.latitude to it.longitude },
            LoganSquare.parse(json, AreaLevel3Response::class.java).let { it.latitude to it.longitude }
        ).forEach { assertEquals("(41.0151, 28.9795)", it.toString()) }
    }

    @Test
    fun defaultCountryFlagIsReadAndWritten() {
        val country = LoganSquare.parse("""{"id":1,"name":"Türkiye","is_default":true}""", CountryResponse::class.java)

        // The JSON key is is_default but the property is default. The serialize check makes sure
        // writing uses the same key as reading.
        assertTrue(country.default)
        assertTrue(LoganSquare.serialize(country).contains("\"is_default\":true"))
    }
}
