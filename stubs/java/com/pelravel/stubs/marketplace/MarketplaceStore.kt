// Stand-in for the marketplace servers' data (part of the stand-in server of MarketplaceServer.kt):
// the catalogue seeded from stubs/data/marketplace.json (countries, languages, area levels, services
// with their questions, pros with profiles and reviews, cancellation reasons, terms, locale resources,
// config), and everything the app's calls create, kept in memory: users, tokens, jobs, quotes, deals,
// cards, reviews, notifications, messages, devices, SMS codes, uploaded pictures and tracking events.
package com.pelravel.stubs.marketplace

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.random.Random

internal val WIRE_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
internal fun utcNow(): LocalDateTime = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
internal fun LocalDateTime.wire(): String = format(WIRE_DATE)

/** A JSON object of the pairs whose value is not null. */
internal fun j(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) -> if (v != null) add(k, toJson(v)) }
}

internal fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is LocalDateTime -> JsonPrimitive(value.wire())
    is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> if (v != null) add(k.toString(), toJson(v)) } }
    is Iterable<*> -> JsonArray().apply { value.forEach { add(toJson(it)) } }
    else -> JsonPrimitive(value.toString())
}

internal fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
internal fun JsonObject.int(key: String): Int? = get(key)?.takeIf { !it.isJsonNull }?.asString?.toDoubleOrNull()?.toInt()
internal fun JsonObject.dbl(key: String): Double? = get(key)?.takeIf { !it.isJsonNull }?.asString?.toDoubleOrNull()
internal fun JsonObject.bool(key: String): Boolean? = get(key)?.takeIf { !it.isJsonNull }?.asBoolean
internal fun JsonObject.objs(key: String): List<JsonObject> = getAsJsonArray(key)?.map { it.asJsonObject } ?: emptyList()
internal fun JsonObject.ints(key: String): List<Int> = getAsJsonArray(key)?.map { it.asInt } ?: emptyList()
internal fun JsonObject.strs(key: String): List<String> = getAsJsonArray(key)?.map { it.asString } ?: emptyList()

/** A copy of this object without the given keys. */
internal fun JsonObject.without(vararg keys: String): JsonObject = deepCopy().apply { keys.forEach { remove(it) } }

class Session(
    val accessToken: String,
    val refreshToken: String,
    val user: UserAccount?,
    val expiresAt: Long
)

class UserAccount(val userId: String, var email: String, var countryId: Int) {
    var password: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var businessName: String? = null
    var phone: String? = null
    var countryCode: String? = null
    var callPreference: Int = 1
    var companyOrIndividual: String? = null
    var identityNumber: String? = null
    var messengerId: String? = null
    var stateId: Int? = null
    var cityId: Int? = null
    var districtId: Int? = null
    var address: String? = null
    var picUrl: String? = null
    var phoneVerified = false
    var accountBalance = 0
    var bookNowPreference = false
    var promotionalContactsAllowed: Boolean? = null
    var kvkkAllowed: Boolean? = null
    val signedTerms = mutableSetOf<Int>()
    var notificationPreferences = JsonArray()
}

class Card(val id: Int, val user: UserAccount, val firstSix: String, val lastFour: String, val holder: String?, val createDate: LocalDateTime) {
    var isDefault = false
}

/** One answer of a job request: the question it answers and the value the app sent. */
class Answer(val controlId: Int, val value: String)

class Job(val jobId: Int, val user: UserAccount, val service: JsonObject, val businessModel: Int, val createDate: LocalDateTime) {
    val answers = mutableListOf<Answer>()
    var stateId: Int? = null
    var cityId: Int? = null
    var districtId: Int? = null
    var address: String? = null
    var appointmentStart: LocalDateTime? = null
    var estimatedPrice = 0.0
    var jobDetail: String? = null
    var callPreference: Int? = null
    var smsNo: String? = null
    var repeat = false
    var paid = false
    var paidWithCardId: Int? = null
    var cancelled: LocalDateTime? = null
    var cancelReason: String? = null
    var reviewed = false
    val serviceId get() = service.int("service_id")!!
    val appointmentEnd get() = appointmentStart?.plusHours((service.int("duration") ?: 2).toLong())
}

class Quote(val id: Int, val job: Job, val pro: JsonObject, var price: Double, val createDate: LocalDateTime) {
    var appointmentDate: LocalDateTime? = null
    var read = false
    var dealId: Int? = null
    var dealDate: LocalDateTime? = null
    val contactId get() = "contact-$id"
    val messages = mutableListOf<JsonObject>()
}

class MarketplaceStore(dataFile: File, private val tokenLifetimeSeconds: Long) {
    val data: JsonObject = JsonParser.parseString(dataFile.readText(Charsets.UTF_8)).asJsonObject
    var baseUrl = ""

    // Catalogue
    val countries get() = data.objs("countries")
    val services: Map<Int, JsonObject> = data.objs("services").associateBy { it.int("service_id")!! }
    val pros get() = data.objs("pros")
    fun service(id: Int) = services[id] ?: throw ApiError(404, "Service $id not found", "ServiceNotFound", "service_id")
    fun pro(profileId: Int) = pros.firstOrNull { it.int("profile_id") == profileId }
        ?: throw ApiError(404, "Profile $profileId not found", "ProfileNotFound", "profile_id")
    fun question(service: JsonObject, controlId: Int) = service.objs("questions").firstOrNull { it.int("id") == controlId }
    fun areaLevel1(id: Int?) = data.objs("area_level1").firstOrNull { it.int("area_level1_id") == id }
    fun areaLevel2(id: Int?) = data.objs("area_level2").firstOrNull { it.int("area_level2_id") == id }
    fun areaLevel3(id: Int?) = data.objs("area_level3").firstOrNull { it.int("area_level3_id") == id }

    // State
    val users = linkedMapOf<String, UserAccount>()
    init {
        // The data file's users; one is also a pro: its pro profiles are the pros of its user id.
        data.objs("users").forEach { u ->
            users[u.str("user_id")!!] = UserAccount(u.str("user_id")!!, u.str("email")!!, u.int("country_id")!!).apply {
                password = u.str("password"); firstName = u.str("first_name"); lastName = u.str("last_name")
                countryCode = u.str("country_code"); phone = u.str("mobile_phone_number"); phoneVerified = true
            }
        }
    }
    val sessions = mutableMapOf<String, Session>()
    val jobs = mutableListOf<Job>()
    val quotes = mutableListOf<Quote>()
    val cards = mutableListOf<Card>()
    val notifications = mutableListOf<JsonObject>()
    val devices = mutableListOf<JsonObject>()
    val proTeam = mutableMapOf<String, MutableList<Int>>()
    /** The service of the pro list each token asked for last: the app sends no service with a pro's profile. */
    val proListServices = mutableMapOf<String, Int>()
    val smsCodes = mutableMapOf<String, String>()
    /** Every SMS the server "sent": phone number and text. */
    val smsOutbox = mutableListOf<Pair<String, String>>()
    val images = mutableMapOf<String, ByteArray>()
    val documents = mutableMapOf<String, MutableList<JsonObject>>()
    /** Received tracking events, logs and other fire-and-forget posts, by kind. */
    val received = mutableListOf<Pair<String, JsonElement>>()
    /** "METHOD /path -> status" of every request. */
    val requestLog = mutableListOf<String>()
    private var nextId = 1000
    fun newId() = ++nextId

    fun log(line: String) {
        synchronized(requestLog) { requestLog.add(line) }
        if (System.getProperty("marketplace.verbose") == "true") println("[marketplace] $line")
    }

    fun userByEmail(email: String?) = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    // Tokens

    fun issueToken(user: UserAccount?): Session {
        val session = Session(
            "at_" + UUID.randomUUID().toString().replace("-", ""),
            "rt_" + UUID.randomUUID().toString().replace("-", ""),
            user,
            System.currentTimeMillis() + tokenLifetimeSeconds * 1000
        )
        sessions[session.accessToken] = session
        return session
    }

    fun tokenJson(session: Session) = j(
        "tokenType" to "Bearer",
        "accessToken" to session.accessToken,
        "expiresIn" to tokenLifetimeSeconds,
        "refreshToken" to if (session.user != null) session.refreshToken else null
    )

    fun sessionOf(authorization: String?): Session? {
        val token = authorization?.removePrefix("Bearer ")?.trim().orEmpty()
        val session = sessions[token] ?: return null
        if (session.expiresAt < System.currentTimeMillis()) return null
        return session
    }

    /** Sets the call's session; a missing or expired token answers 401, a guest on a user call 403. */
    fun authorize(call: Call, auth: Auth) {
        call.session = sessionOf(call.header("Authorization"))
        if (auth == Auth.NONE) return
        if (call.session == null) throw ApiError(401, "Authorization has been denied for this request.", "Unauthorized")
        if (auth == Auth.USER && call.session?.user == null) throw ApiError(403, "Please log in to continue.", "LoginRequired")
    }

    /** Makes a 6-digit code for the user's phone and "sends" it. */
    fun sendSmsCode(user: UserAccount): String {
        val code = Random.nextInt(100000, 1000000).toString()
        smsCodes[user.userId] = code
        smsOutbox.add("+${user.countryCode.orEmpty()}${user.phone.orEmpty()}" to "Your verification code is $code")
        // Printed always: a standalone run has no other way to show the code.
        println("[marketplace] SMS to +${user.countryCode.orEmpty()}${user.phone.orEmpty()}: verification code $code")
        return code
    }

    fun lastSmsCode(user: UserAccount) = smsCodes[user.userId]

    // JSON of users

    fun userInfo(u: UserAccount) = j(
        "user_id" to u.userId, "email" to u.email, "first_name" to u.firstName, "last_name" to u.lastName,
        "business_name" to u.businessName, "call_preference" to u.callPreference,
        "company_or_individual" to u.companyOrIndividual, "country_code" to u.countryCode,
        "mobile_phone_number" to u.phone, "pic_url" to u.picUrl, "account_balance" to u.accountBalance,
        "state_id" to u.stateId, "city_id" to u.cityId, "district_id" to u.districtId, "country_id" to u.countryId,
        "force_create_password" to if (u.password.isNullOrEmpty()) 1 else 0,
        "force_confirm_phone_number" to if (u.phoneVerified) 0 else 1,
        "identity_number" to u.identityNumber
    )

    /** The flat user of PUT users/me (UpdateUserResponse, the data layer's User). */
    fun flatUser(u: UserAccount): JsonObject = userInfo(u).apply {
        add("account_balance_plus_credit", JsonPrimitive(u.accountBalance))
        add("book_now_preference", JsonPrimitive(u.bookNowPreference))
        u.messengerId?.let { addProperty("messenger_page_scoped_user_id", it) }
        u.address?.let { addProperty("address", it) }
    }

    fun addressJson(u: UserAccount) = j(
        "address" to u.address, "state_id" to u.stateId, "city_id" to u.cityId, "district_id" to u.districtId,
        "state_name" to areaLevel1(u.stateId)?.str("area_level1_name"),
        "city_name" to areaLevel2(u.cityId)?.str("area_level2_name"),
        "district_name" to areaLevel3(u.districtId)?.str("area_level3_name")
    )

    fun cardJson(c: Card) = j(
        "id" to c.id, "first_six_digits" to c.firstSix, "last_four_digits" to c.lastFour,
        "create_date" to c.createDate, "is_default" to c.isDefault
    )

    /** GET users/me: the user, their cards and addresses. */
    fun userDetail(u: UserAccount) = j(
        "user" to userInfo(u),
        "credit_cards" to cards.filter { it.user == u }.map { cardJson(it) },
        "addresses" to if (u.address == null && u.stateId == null) emptyList() else listOf(addressJson(u))
    )

    // JSON of pros

    fun proName(pro: JsonObject) = "${pro.str("first_name")} ${pro.str("last_name")}"
    fun proReviews(pro: JsonObject) = pro.objs("reviews")
    fun proRating(pro: JsonObject): Double {
        val ratings = proReviews(pro).mapNotNull { it.dbl("rating") }
        return if (ratings.isEmpty()) 0.0 else Math.round(ratings.average() * 10) / 10.0
    }
    fun proPrice(pro: JsonObject, serviceId: Int): Double =
        pro.getAsJsonObject("prices")?.let { it.dbl(serviceId.toString()) } ?: (services[serviceId]?.dbl("base_price") ?: 0.0)
    fun prosServing(serviceId: Int, areaLevel1Id: Int?): List<JsonObject> {
        val serving = pros.filter { serviceId in it.ints("service_ids") }
        val inArea = serving.filter { areaLevel1Id == null || areaLevel1Id in it.ints("area_level1_ids") }
        return inArea.ifEmpty { serving }
    }

    fun reviewJson(r: JsonObject) = r.without("service_id")

    /** The pro's profile in the keys of both ProfileResponse (API) and ProProfileResponse (BNC). */
    fun profileJson(pro: JsonObject, viewer: UserAccount?, askedServiceId: Int? = null): JsonObject {
        val serviceId = askedServiceId?.takeIf { it in pro.ints("service_ids") } ?: pro.ints("service_ids").first()
        val service = services[serviceId]
        val reviews = proReviews(pro)
        val completed = (pro.int("number_of_completed_jobs") ?: 0) +
            quotes.count { it.pro == pro && it.dealId != null }
        val years = utcNow().year - (pro.int("profession_start_date") ?: utcNow().year)
        return j(
            "profile_id" to pro.int("profile_id"), "user_id" to pro.str("user_id"),
            "business_name" to pro.str("business_name"), "service_id" to serviceId,
            "service_name" to service?.str("long_name"), "service_description" to pro.str("service_description"),
            "services_provided" to pro.ints("service_ids").mapNotNull { services[it]?.str("name") }.joinToString(", "),
            "service_search_keywords" to service?.str("name"),
            "business_model" to (service?.int("service_business_model") ?: 1),
            "average_rating" to proRating(pro), "number_of_comments" to reviews.size,
            "number_of_completed_jobs" to completed, "number_of_completed_jobs_text" to "$completed jobs completed",
            "satisfied_count" to reviews.count { (it.dbl("rating") ?: 0.0) >= 4 },
            "satisfaction_rate" to if (reviews.isEmpty()) 0 else reviews.count { (it.dbl("rating") ?: 0.0) >= 4 } * 100 / reviews.size,
            "pro_satisfaction_text" to "${reviews.count { (it.dbl("rating") ?: 0.0) >= 4 }} happy customers",
            "city_name" to pro.str("city_name"), "state_name" to pro.str("state_name"), "state_id" to pro.int("state_id"),
            "city" to pro.int("city"), "district_id" to pro.int("district_id"), "zip_code" to pro.str("zip_code"),
            "create_date" to pro.str("create_date"), "modified_date" to pro.str("create_date"),
            "signup_date_text" to "Member since ${pro.str("create_date")?.take(4)}",
            "profession_start_date" to pro.int("profession_start_date"), "user_duration" to years.toFloat(),
            "cash" to (pro.bool("cash") ?: false), "credit_card" to (pro.bool("credit_card") ?: false),
            "money_transfer" to (pro.bool("money_transfer") ?: false),
            "picture_url" to pro.getAsJsonArray("picture_url"), "user_pic_url" to pro.str("user_pic_url"),
            "profile_url" to "/pro/${pro.int("profile_id")}", "provider_badges" to pro.objs("badges").map {
                it.deepCopy().apply { addProperty("user_id", pro.str("user_id")) }
            },
            "mobile_phone_number" to pro.str("mobile_phone_number"),
            "average_response_time" to pro.int("average_response_time"),
            "average_response_time_text" to "Answers in about ${pro.int("average_response_time")} minutes",
            "has_active_quote_for_user" to (viewer != null && quotes.any { it.pro == pro && it.job.user == viewer && jobActive(it.job) }),
            "background_checked" to 1, "credit_card_verified" to 1, "home_address_verified" to 1, "email_verified" to 1,
            "phone_verified" to 1, "security_screening_completed" to 1, "facebook_verified" to 0,
            "repeat_family" to 0, "company_or_individual" to 1, "default_profile" to true,
            "is_pro_job_preference_active" to true, "street_address" to null
        )
    }

    // Jobs

    fun jobStatus(job: Job): Int {
        val jobQuotes = quotes.filter { it.job == job }
        val deal = jobQuotes.firstOrNull { it.dealId != null }
        return when {
            job.cancelled != null -> 9
            job.reviewed -> 8
            deal != null -> {
                val end = job.appointmentEnd
                if (end != null && end.isBefore(utcNow())) 5 else 4
            }
            // The job's day passed without a hired pro: no quote received, or none selected.
            job.appointmentEnd?.isBefore(utcNow()) == true -> if (jobQuotes.isEmpty()) 10 else 12
            jobQuotes.isNotEmpty() -> 3
            else -> 2
        }
    }

    fun jobActive(job: Job) = jobStatus(job) !in listOf(8, 9, 10, 12)

    fun statusText(status: Int, businessModel: Int) = when (status) {
        2 -> if (businessModel == 2) "Looking for a pro" else "Waiting for quotes"
        3 -> "Quotes received"
        4 -> if (businessModel == 2) "Reservation confirmed" else "Pro hired"
        5 -> "Job done"
        8 -> "Reviewed"
        9 -> "Cancelled"
        10 -> "No quote received"
        12 -> "No quote selected"
        else -> "In progress"
    }

    fun job(user: UserAccount, jobId: Int) = jobs.firstOrNull { it.jobId == jobId && it.user == user }
        ?: throw ApiError(404, "Job $jobId not found", "JobNotFound", "job_id")

    fun quote(user: UserAccount, quoteId: Int) = quotes.firstOrNull { it.id == quoteId && it.job.user == user }
        ?: throw ApiError(404, "Quote $quoteId not found", "QuoteNotFound", "job_quotes_id")

    /**
     * The answers as the job detail shows them: question label and the value's display name. The call preference
     * always comes back: the answer given, else the user's saved one.
     */
    fun controlValues(job: Job): List<JsonObject> = job.answers.groupBy { it.controlId }.map { (controlId, answers) ->
        val q = question(job.service, controlId)
        val options = q?.objs("values") ?: emptyList()
        val shown = answers.map { a ->
            options.firstOrNull { it.str("value") == a.value || it.int("id")?.toString() == a.value }?.str("name")
                ?: areaName(q?.int("type_id"), a.value) ?: a.value
        }
        // The where, when and call-preference answers come back under the fixed ids the app reads.
        val shownId = when (q?.int("type_id")) { 9 -> 9000002; 11 -> 9000004; 12 -> 9000005; else -> controlId }
        j("control_id" to shownId, "label" to (q?.str("label") ?: ""), "value" to shown.joinToString(", "))
    }.let { values ->
        if (values.any { it.int("control_id") == 9000005 }) values
        else values + j("control_id" to 9000005, "label" to "Call preference", "value" to data.getAsJsonObject("locale_value_lists")
            .getAsJsonObject("callpreferences").objs("*").firstOrNull { it.int("id") == (job.callPreference ?: job.user.callPreference) }?.str("name"))
    }

    private fun areaName(typeId: Int?, value: String): String? {
        if (typeId != 9 && typeId != 10) return null
        val id = value.toIntOrNull() ?: return null
        return areaLevel3(id)?.str("area_level3_name") ?: areaLevel2(id)?.str("area_level2_name") ?: areaLevel1(id)?.str("area_level1_name")
    }

    fun proDetails(q: Quote) = j(
        "quote_id" to q.id, "pro_user_id" to q.pro.str("user_id"), "profile_id" to q.pro.int("profile_id"),
        "pro_name" to proName(q.pro), "pro_profile_pic" to q.pro.str("user_pic_url"),
        "rating" to proRating(q.pro), "rating_count" to proReviews(q.pro).size, "quote_price" to q.price,
        "unread_message_count" to q.messages.count { it.bool("is_read") == false && it.str("user_id") != q.job.user.userId },
        "contact_id" to q.contactId,
        "review_needed" to (q.dealId != null && !q.job.reviewed && jobStatus(q.job) in listOf(4, 5))
    )

    fun jobJson(job: Job): JsonObject {
        val status = jobStatus(job)
        val jobQuotes = quotes.filter { it.job == job }
        val shownQuotes = jobQuotes.filter { it.dealId != null }.ifEmpty { jobQuotes }
        return j(
            "job_id" to job.jobId, "service_id" to job.serviceId, "service_name" to job.service.str("long_name"),
            "business_model" to job.businessModel, "job_status_id" to status,
            "job_status" to statusText(status, job.businessModel),
            "pro_details" to shownQuotes.map { proDetails(it) },
            "appointment_start_gmt" to job.appointmentStart, "appointment_end_gmt" to job.appointmentEnd,
            "job_date" to (job.appointmentStart ?: job.createDate), "create_date" to job.createDate,
            "control_values" to controlValues(job), "repeat" to job.repeat, "subscription" to job.repeat,
            "hour" to job.appointmentStart?.hour, "job_state" to job.stateId, "job_city" to job.cityId,
            "job_district" to job.districtId, "estimated_price" to job.estimatedPrice, "job_detail" to job.jobDetail,
            "call_preference" to (job.callPreference ?: job.user.callPreference)
        )
    }

    fun quoteJson(q: Quote): JsonObject {
        val last = q.messages.lastOrNull()
        return j(
            "job_quotes_id" to q.id, "user_id" to q.pro.str("user_id"), "profile_id" to q.pro.int("profile_id"),
            "full_name" to proName(q.pro), "business_name" to q.pro.str("business_name"),
            "user_picture" to q.pro.str("user_pic_url"), "price" to q.price, "rating" to proRating(q.pro),
            "rating_count" to proReviews(q.pro).size, "country_code" to q.pro.str("country_code"),
            "mobile_phone_number" to q.pro.str("mobile_phone_number"),
            "unread_message_count" to q.messages.count { it.bool("is_read") == false && it.str("user_id") != q.job.user.userId },
            "last_message" to last?.str("message_text"), "last_message_type_id" to last?.int("message_content_type_id"),
            "read" to q.read, "appointment_date" to q.appointmentDate, "badges" to q.pro.objs("badges")
        )
    }

    /** A quote of the pro for the job, with the pro's first chat message and a notification. */
    fun addQuote(job: Job, pro: JsonObject, price: Double): Quote {
        val q = Quote(newId(), job, pro, price, utcNow())
        quotes.add(q)
        q.messages.add(
            j(
                "message_id" to newId(), "job_quotes_id" to q.id, "user_id" to pro.str("user_id"),
                "message_text" to "Hello, I can do this for ${price.toInt()} ${job.service.str("currency")}.",
                "create_date" to utcNow(), "is_read" to false, "message_content_type_id" to 0,
                "is_job_owner" to false, "quality_control" to false
            )
        )
        notifications.add(
            j(
                "notification_id" to newId(), "user_id" to job.user.userId,
                "notification_type_master_notlar" to "New quote from ${proName(pro)} for ${job.service.str("long_name")}",
                "job_id" to job.jobId, "job_quotes_id" to q.id, "is_read" to false, "is_read_sayfada" to false,
                "create_date" to utcNow(), "action" to "quoteReceived"
            )
        )
        return q
    }

    /** Makes the quote the job's deal. */
    fun makeDeal(q: Quote): Quote {
        if (q.dealId == null) {
            q.dealId = newId()
            q.dealDate = utcNow()
            if (q.appointmentDate == null) q.appointmentDate = q.job.appointmentStart
        }
        return q
    }

    // Pictures

    /** A 16×16 PNG of one colour, made from the path so different pictures differ. */
    fun picture(path: String): ByteArray = images[path.substringAfterLast('/')] ?: solidPng(path.hashCode())
}

internal fun solidPng(seed: Int): ByteArray {
    val size = 16
    val rgb = byteArrayOf((seed shr 16).toByte(), (seed shr 8).toByte(), seed.toByte())
    val raw = java.io.ByteArrayOutputStream()
    repeat(size) {
        raw.write(0)
        repeat(size) { raw.write(rgb) }
    }
    val out = java.io.ByteArrayOutputStream()
    out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, content: ByteArray) {
        val data = java.io.DataOutputStream(out)
        data.writeInt(content.size)
        val typed = type.toByteArray(Charsets.US_ASCII) + content
        data.write(typed)
        val crc = java.util.zip.CRC32().apply { update(typed) }
        data.writeInt(crc.value.toInt())
    }
    val header = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size)
        .put(8).put(2).put(0).put(0).put(0).array()
    chunk("IHDR", header)
    chunk("IDAT", java.io.ByteArrayOutputStream().also { bytes ->
        java.util.zip.DeflaterOutputStream(bytes).use { it.write(raw.toByteArray()) }
    }.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
