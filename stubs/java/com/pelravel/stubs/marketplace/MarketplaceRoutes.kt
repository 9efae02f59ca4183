// Stand-in for the endpoints of the marketplace's servers (part of the stand-in server of
// MarketplaceServer.kt): every endpoint that the app's Retrofit interfaces declare (data.service.
// interfaces, armutapi.apis, browseandcontactapi, messageapi, documentapi, imageserviceapi,
// sentinelclient), plus the identity server's token endpoints, the configuration, logger and picture
// hosts. Each host sits under its own path prefix; responses use the JSON keys of the app's models.
package com.pelravel.stubs.marketplace

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Serves the marketplace app's HTTP endpoints from the in-memory MarketplaceStore. Construction
 * calls one registering method per host group. Each method adds Route entries (method, path
 * pattern under that host's prefix, Auth level, handler) to the public routes list in the order
 * written. A handler takes a Call, reads its form, JSON body, query, path, headers or uploaded
 * parts, changes the store's shared collections, and returns a Reply: JSON from toJson, an empty
 * reply, a PNG or an HTML page. Failures throw ApiError with a status, message, code and optional
 * property; bad() is the 400 form and is typed Nothing so it can end elvis chains.
 */
class MarketplaceRoutes(private val store: MarketplaceStore) {

    val routes = mutableListOf<Route>()

    private fun route(method: String, pattern: String, auth: Auth, handler: (Call) -> Reply) {
        routes.add(Route(method, pattern, auth, handler))
    }

    private fun ok(element: Any?) = Reply.json(toJson(element))
    private fun done() = Reply.empty()
    private fun bad(message: String, code: String, property: String? = null): Nothing = throw ApiError(400, message, code, property)

    /** The country of the request: the CountryId header the app sends, else the user's, else the first. */
    private fun countryOf(call: Call): Int = call.header("CountryId")?.toIntOrNull()
        ?: call.session?.user?.countryId ?: store.countries.first().int("id")!!

    init {
        identity()
        users()
        jobs()
        catalogue()
        location()
        payment()
        browseAndContact()
        images()
        messages()
        others()
    }

    // Identity server (IDENTITY_URL): /oauth/token, /oauth/refresh, /oauth/exchange

    private fun identity() {
        val wrongLogin = ApiError(401, "The user name or password is incorrect.", "invalid_grant", "password")
        route("POST", "/identity/oauth/token", Auth.NONE) { call ->
            val form = call.form
            val session = when (form["grant_type"]) {
                "public_client" -> store.issueToken(null)
                "password", "password_impersonation" -> {
                    val user = store.userByEmail(form["username"]) ?: store.users[form["username"]] ?: throw wrongLogin
                    // A user who has not created a password yet (just registered) logs in with an empty one.
                    if ((user.password ?: "") != (form["password"] ?: "")) throw wrongLogin
                    val target = if (form["grant_type"] == "password_impersonation")
                        store.userByEmail(form["impersonate"]) ?: throw ApiError(404, "No user to impersonate", "UserNotFound", "impersonate")
                    else user
                    store.issueToken(target)
                }
                "refresh_token" -> refresh(form["password"] ?: form["refresh_token"])
                else -> if (form["phone_number"] != null) {
                    val user = store.users.values.firstOrNull {
                        it.phone == form["phone_number"] && (form["country_code"] == null || it.countryCode == form["country_code"])
                    } ?: throw wrongLogin
                    if (store.lastSmsCode(user) != form["verification_code"]) throw ApiError(401, "The code is not valid.", "invalid_grant", "verification_code")
                    user.phoneVerified = true
                    store.issueToken(user)
                } else bad("unsupported_grant_type", "unsupported_grant_type", "grant_type")
            }
            ok(store.tokenJson(session))
        }
        route("POST", "/identity/oauth/refresh", Auth.NONE) { call ->
            ok(store.tokenJson(refresh(call.form["password"] ?: call.header("refreshToken"))))
        }
        route("POST", "/identity/oauth/exchange", Auth.NONE) { call ->
            val session = store.sessionOf(call.header("Authorization"))
            val user = session?.user ?: throw ApiError(401, "Authorization has been denied for this request.", "Unauthorized")
            call.form["username"]?.let { if (it != user.userId) bad("The user does not match the token.", "invalid_grant", "username") }
            ok(store.tokenJson(store.issueToken(user)))
        }
    }

    private fun refresh(refreshToken: String?): Session {
        val old = store.sessions.values.firstOrNull { it.refreshToken == refreshToken && it.user != null }
            ?: throw ApiError(401, "The refresh token is not valid.", "invalid_grant", "refresh_token")
        return store.issueToken(old.user)
    }

    // Users (API_URL)

    private fun users() {
        val a = "/api/v1.3"
        route("GET", "$a/users/me", Auth.USER) { call -> ok(store.userDetail(call.user)) }
        route("PUT", "$a/users/me", Auth.USER) { call ->
            val user = call.user
            val body = call.obj.getAsJsonObject("user") ?: call.obj
            updateUser(user, body)
            // Both answer forms: the flat user (UpdateUserResponse) and the nested one (User).
            ok(store.flatUser(user).apply { store.userDetail(user).entrySet().forEach { (k, v) -> add(k, v) } })
        }
        route("POST", "$a/users", Auth.TOKEN) { call ->
            val body = call.obj
            val email = body.str("email")?.trim()
            if (email.isNullOrEmpty() || !email.contains("@")) bad("Please enter a valid e-mail address.", "InvalidEmail", "email")
            if (store.userByEmail(email) != null) bad("This e-mail address is already registered.", "EmailAlreadyExists", "email")
            val country = body.int("country_id") ?: countryOf(call)
            val user = UserAccount(store.newId().toString(), email, country)
            user.countryCode = store.countries.firstOrNull { it.int("id") == country }?.str("default_phone_code")
            updateUser(user, body)
            user.kvkkAllowed = body.bool("is_user_allowed_kv_kk")
            store.users[user.userId] = user
            ok(store.userInfo(user))
        }
        route("GET", "$a/users", Auth.TOKEN) { call ->
            val email = call.query("user_id")
            if (store.userByEmail(email) != null) throw ApiError(401, "This e-mail address is registered; please log in.", "UserExists", "email")
            throw ApiError(404, "No user with this e-mail address.", "UserNotFound", "email")
        }
        route("PUT", "$a/users/me/password", Auth.USER) { call ->
            val user = call.user
            val body = call.obj
            val newPassword = body.str("new_password")
            if (newPassword.isNullOrEmpty() || newPassword.length < 6) bad("The password must have at least 6 characters.", "InvalidPassword", "new_password")
            if (!user.password.isNullOrEmpty() && body.str("old_password") != user.password) bad("The current password is wrong.", "WrongPassword", "old_password")
            user.password = newPassword
            done()
        }
        route("POST", "$a/users/me/confirmation-code", Auth.USER) { call ->
            if (call.user.phone.isNullOrEmpty()) bad("Please enter your phone number first.", "PhoneMissing", "mobile_phone_number")
            store.sendSmsCode(call.user)
            done()
        }
        val verify: (Call) -> Reply = { call ->
            val user = call.user
            val code = call.obj.str("confirmation_code") ?: call.obj.str("code")
            if (code == null || code != store.lastSmsCode(user)) bad("The code is not valid.", "InvalidCode", "confirmation_code")
            user.phoneVerified = true
            store.smsCodes.remove(user.userId)
            done()
        }
        route("POST", "$a/users/me/confirmation-code/verify", Auth.USER, verify)
        route("POST", "$a/users/me/verify-phone", Auth.USER, verify)
        route("PUT", "$a/users/me/address", Auth.USER) { call ->
            val user = call.user
            val body = call.obj
            body.str("address")?.let { user.address = it }
            body.int("state_id")?.let { user.stateId = it }
            body.int("city_id")?.let { user.cityId = it }
            body.int("district_id")?.let { user.districtId = it }
            done()
        }
        route("GET", "$a/users/me/notification-preferences", Auth.USER) { call -> ok(call.user.notificationPreferences) }
        route("PUT", "$a/users/me/notification-preferences", Auth.USER) { call ->
            call.user.notificationPreferences = call.json as? JsonArray ?: JsonArray().apply { add(call.json) }
            done()
        }
        route("POST", "$a/users/me/app-reviews", Auth.USER) { call -> store.received.add("app-review" to call.json); done() }
        route("POST", "$a/users/me/cancel-account", Auth.USER) { call ->
            val user = call.user
            store.users.remove(user.userId)
            store.sessions.values.removeIf { it.user == user }
            done()
        }
        route("GET", "$a/users/{userId}/ratings", Auth.TOKEN) { call ->
            val pro = store.pros.firstOrNull { it.str("user_id") == call.path("userId") }
            ok(pro?.let { p -> store.proReviews(p).map { store.reviewJson(it) } } ?: emptyList<JsonObject>())
        }
    }

    private fun updateUser(user: UserAccount, body: JsonObject) {
        body.str("email")?.let { email ->
            val other = store.userByEmail(email)
            if (other != null && other != user) bad("This e-mail address is already registered.", "EmailAlreadyExists", "email")
            user.email = email
        }
        body.str("first_name")?.let { user.firstName = it }
        body.str("last_name")?.let { user.lastName = it }
        body.str("business_name")?.let { user.businessName = it }
        body.str("mobile_phone_number")?.let {
            if (it != user.phone) user.phoneVerified = false
            user.phone = it
        }
        body.str("country_code")?.let { user.countryCode = it }
        body.int("country_id")?.let { user.countryId = it }
        body.int("call_preference")?.let { user.callPreference = it }
        body.str("company_or_individual")?.let { user.companyOrIndividual = it }
        body.str("identity_number")?.let { user.identityNumber = it }
        body.str("messenger_page_scoped_user_id")?.let { user.messengerId = it }
        body.int("state_id")?.let { user.stateId = it }
        body.int("city_id")?.let { user.cityId = it }
        body.int("district_id")?.let { user.districtId = it }
        body.bool("promotional_contacts_allowed_tr")?.let { user.promotionalContactsAllowed = it }
    }

    // Jobs, quotes, deals, reviews (API_URL)

    private fun jobs() {
        val a = "/api/v1.3"
        route("GET", "$a/jobs", Auth.USER) { call ->
            val active = call.query("active")?.toBoolean() ?: true
            ok(store.jobs.filter { it.user == call.user && store.jobActive(it) == active }
                .sortedByDescending { it.jobId }.map { store.jobJson(it) })
        }
        route("GET", "$a/jobs/{jobId}", Auth.USER) { call -> ok(store.jobJson(store.job(call.user, call.pathInt("jobId")))) }
        route("POST", "$a/jobs", Auth.USER) { call -> ok(createJob(call.user, call.obj)) }
        route("POST", "$a/jobs/{jobId}/cancel", Auth.USER) { call ->
            val job = store.job(call.user, call.pathInt("jobId"))
            if (job.cancelled != null) bad("This job is already cancelled.", "AlreadyCancelled", "job_id")
            if (!store.jobActive(job)) bad("This job is finished.", "JobFinished", "job_id")
            val body = call.obj
            val reason = store.data.objs("cancellation_reasons").firstOrNull { it.int("reason_id") == body.int("reason_id") }
                ?: bad("Please pick a reason.", "ReasonMissing", "reason_id")
            job.cancelled = utcNow()
            job.cancelReason = listOfNotNull(reason.str("reason"), body.str("answer")).joinToString(": ")
            ok(store.data.getAsJsonObject("cancel_message"))
        }
        route("GET", "$a/jobs/{jobId}/cancellation-reasons", Auth.USER) { call ->
            store.job(call.user, call.pathInt("jobId"))
            ok(store.data.getAsJsonArray("cancellation_reasons"))
        }
        route("GET", "$a/jobs/{jobId}/cancellation-fee", Auth.USER) { call ->
            val job = store.job(call.user, call.pathInt("jobId"))
            val fee = store.data.getAsJsonObject("cancellation_fee")
            val start = job.appointmentStart
            val late = job.businessModel == 2 && store.jobStatus(job) == 4 && start != null &&
                start.isBefore(utcNow().plusHours((fee.int("late_cancellation_hours") ?: 24).toLong()))
            val jobFee = if (late) fee.int("job_cancellation_fee") ?: 0 else 0
            val subscriptionFee = if (job.repeat && job.businessModel == 2) fee.int("subscription_cancellation_fee") ?: 0 else 0
            ok(j("job_cancellation_fee" to jobFee, "subscription_cancellation_fee" to subscriptionFee, "total_cancellation_fee" to jobFee + subscriptionFee))
        }
        route("POST", "$a/jobs/blocked-keywords", Auth.TOKEN) { call ->
            val text = call.obj.str("text").orEmpty().lowercase()
            val found = store.data.strs("blocked_keywords").firstOrNull { text.contains(it.lowercase()) }
            ok(j("is_success" to (found == null), "error_message" to found?.let { store.data.str("blocked_keyword_message") }))
        }
        route("GET", "$a/jobs/{jobId}/history", Auth.USER) { call -> ok(history(store.job(call.user, call.pathInt("jobId")))) }
        route("GET", "$a/jobs/old", Auth.USER) { call ->
            val size = call.query("page_size")?.toIntOrNull() ?: 10
            val page = (call.query("page_index")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val past = store.jobs.filter { it.user == call.user && !store.jobActive(it) }.sortedByDescending { it.jobId }
            val items = past.drop((page - 1) * size).take(size)
                .groupBy { it.createDate.format(DateTimeFormatter.ofPattern("MMMM yyyy")) }
                .map { (month, group) ->
                    j("group_name" to month, "group_value" to group.map { job ->
                        j(
                            "job_id" to job.jobId, "job_date" to (job.appointmentStart ?: job.createDate),
                            "service_name" to job.service.str("long_name"), "is_canceled" to (job.cancelled != null),
                            "job_status_id" to store.jobStatus(job),
                            "quotes" to store.quotes.filter { it.job == job }.map { q ->
                                j(
                                    "quote_id" to q.id, "create_date" to q.createDate, "first_name" to q.pro.str("first_name"),
                                    "last_name" to q.pro.str("last_name"), "picture" to q.pro.str("user_pic_url"),
                                    "job_id" to job.jobId, "profile_id" to q.pro.int("profile_id"),
                                    "user_id" to q.pro.str("user_id"), "is_active_user" to true
                                )
                            }
                        )
                    })
                }
            ok(j("items" to items, "total_item_count" to past.size))
        }
        route("GET", "$a/jobs/old/{jobId}", Auth.USER) { call ->
            val job = store.job(call.user, call.pathInt("jobId"))
            ok(j(
                "job_id" to job.jobId, "job_date" to (job.appointmentStart ?: job.createDate),
                "service_name" to job.service.str("long_name"), "is_canceled" to (job.cancelled != null),
                "job_status_id" to store.jobStatus(job), "business_model" to job.businessModel,
                "address" to listOfNotNull(job.address, store.areaLevel3(job.districtId)?.str("area_level3_name"),
                    store.areaLevel2(job.cityId)?.str("area_level2_name"), store.areaLevel1(job.stateId)?.str("area_level1_name")).joinToString(", "),
                "job_control_values" to store.controlValues(job),
                // The hired pro's quote first: the app reads the review from the first quote.
                "quotes" to store.quotes.filter { it.job == job }.sortedBy { it.dealId == null }.map { q ->
                    val review = store.proReviews(q.pro).firstOrNull { it.int("job_id") == job.jobId }
                    j(
                        "quote_id" to q.id, "user_id" to q.pro.str("user_id"), "profile_id" to q.pro.int("profile_id"),
                        "job_id" to job.jobId, "full_name" to store.proName(q.pro), "picture" to q.pro.str("user_pic_url"),
                        "price" to q.price, "pro_rating" to store.proRating(q.pro), "rating" to review?.dbl("rating"),
                        "review" to review?.str("review"), "rating_count" to store.proReviews(q.pro).size,
                        "phone_number" to q.pro.str("mobile_phone_number"), "country_code" to q.pro.str("country_code"),
                        "contact_id" to q.contactId, "create_date" to q.createDate
                    )
                }
            ))
        }
        route("GET", "$a/jobs/{jobId}/quotes", Auth.USER) { call ->
            val job = store.job(call.user, call.pathInt("jobId"))
            ok(store.quotes.filter { it.job == job }.map { store.quoteJson(it) })
        }
        route("PUT", "$a/job-quotes/{jobQuoteId}/appointment", Auth.USER) { call ->
            val quote = store.quote(call.user, call.pathInt("jobQuoteId"))
            val date = parseDate(call.obj.str("appointment_date")) ?: bad("Please pick a valid date.", "InvalidDate", "appointment_date")
            if (date.isBefore(utcNow())) bad("The date must be in the future.", "InvalidDate", "appointment_date")
            quote.appointmentDate = date
            quote.job.appointmentStart = date
            done()
        }
        route("POST", "$a/job-deals", Auth.USER) { call ->
            val body = call.obj
            val quote = body.int("job_quotes_id")?.let { store.quote(call.user, it) }
                ?: store.quotes.firstOrNull { it.contactId == body.str("contact_id") && it.job.user == call.user }
                ?: throw ApiError(404, "Quote not found", "QuoteNotFound", "job_quotes_id")
            val other = store.quotes.firstOrNull { it.job == quote.job && it.dealId != null && it != quote }
            if (other != null) bad("A pro is already hired for this job.", "DealExists", "job_quotes_id")
            if (quote.job.cancelled != null) bad("This job is cancelled.", "JobCancelled", "job_id")
            store.makeDeal(quote)
            ok(j(
                "deal_id" to quote.dealId, "job_id" to quote.job.jobId, "job_quotes_id" to quote.id,
                "profile_id" to quote.pro.int("profile_id"), "user_id" to call.user.userId,
                "quote_amount" to quote.price.toInt(), "commission_amount" to (quote.price * 0.1).toInt(),
                "appointment_start" to quote.job.appointmentStart, "appointment_end" to quote.job.appointmentEnd,
                "payment_due_date" to quote.dealDate?.plusDays(7), "create_date" to quote.dealDate,
                "invoice_number" to "INV-${quote.dealId}"
            ))
        }
        route("POST", "$a/pro-reviews", Auth.USER) { call ->
            val body = call.obj
            val job = store.job(call.user, body.int("job_id") ?: bad("job_id is missing", "JobMissing", "job_id"))
            val quote = store.quotes.firstOrNull { it.job == job && it.dealId != null }
                ?: bad("Please pick the pro who did the job first.", "NoDeal", "job_id")
            val rating = body.int("rating")?.takeIf { it in 1..5 } ?: bad("Please give 1 to 5 stars.", "InvalidRating", "rating")
            if (job.reviewed) bad("You already reviewed this job.", "AlreadyReviewed", "job_id")
            val ratingId = store.newId()
            quote.pro.getAsJsonArray("reviews").add(j(
                "review" to body.str("review"), "rating" to rating, "create_date" to utcNow(),
                "display_name" to "${call.user.firstName.orEmpty()} ${call.user.lastName?.take(1)?.plus(".").orEmpty()}".trim(),
                "service_id" to job.serviceId, "job_id" to job.jobId, "rating_id" to ratingId, "private_review" to body.str("private_review")
            ))
            job.reviewed = true
            ok(j("rating_id" to ratingId, "pro_user_id" to quote.pro.str("user_id")?.toIntOrNull()))
        }
        route("POST", "$a/job-segments", Auth.TOKEN) { call ->
            val body = call.obj
            val service = store.service(body.int("service_id") ?: bad("service_id is missing", "ServiceMissing", "service_id"))
            ok(segment(service, body.strs("answers").map { Answer(0, it) }))
        }
    }

    /** Prices the answers: the service's base price plus each picked option's price, from the options of the answer's question (any question for control id 0). */
    private fun segment(service: JsonObject, answers: List<Answer>): JsonObject {
        val picked = answers.mapNotNull { a ->
            service.objs("questions").filter { a.controlId == 0 || it.int("id") == a.controlId }.flatMap { it.objs("values") }
                .firstOrNull { it.str("value") == a.value && it.has("price") }
        }
        val price = (service.int("base_price") ?: 0) + picked.sumOf { it.int("price") ?: 0 }
        val sku = picked.firstNotNullOfOrNull { it.str("sku") }
        return j(
            "price" to price, "price_range_min" to (price * 0.8).toInt(), "price_range_max" to (price * 1.2).toInt(),
            "sku_size" to (sku ?: ""), "sku_size_unit" to (service.str("sku_size_unit") ?: ""),
            "value00" to service.str("long_name")
        )
    }

    private fun createJob(user: UserAccount, body: JsonObject): JsonObject {
        val service = store.service(body.int("service_id") ?: bad("service_id is missing", "ServiceMissing", "service_id"))
        val businessModel = body.int("business_model") ?: service.int("service_business_model") ?: 1
        // A request to a pro chosen from the pro list (browse and contact) goes to that pro only.
        val chosen = body.int("profile_id")?.takeIf { it != 0 }?.let { store.pro(it) }
        if (chosen != null && service.int("service_id") !in chosen.ints("service_ids"))
            bad("This pro does not offer this service.", "ServiceNotOffered", "profile_id")
        val job = Job(store.newId(), user, service, businessModel, utcNow())
        val values = body.objs("control_jobs_values").map { Answer(it.int("control_id") ?: 0, it.str("value") ?: "") }
        if (values.isEmpty()) bad("Please answer the questions.", "AnswersMissing", "control_jobs_values")
        job.answers.addAll(values)
        for ((controlId, answers) in values.groupBy { it.controlId }) {
            val question = store.question(service, controlId) ?: bad("Unknown question $controlId", "UnknownQuestion", "control_id")
            val texts = answers.map { it.value }
            when (question.int("type_id")) {
                9 -> {
                    job.stateId = texts.getOrNull(0)?.toIntOrNull()
                    job.cityId = texts.getOrNull(1)?.toIntOrNull()
                    job.districtId = texts.getOrNull(2)?.toIntOrNull()
                    job.address = texts.getOrNull(3)
                }
                11 -> if (texts.first() == "4") job.appointmentStart = parseDate(texts.getOrNull(1))
                8 -> job.jobDetail = texts.first()
                12 -> job.callPreference = texts.first().toIntOrNull()
            }
            if (question.objs("values").any { it.bool("repeat") == true && it.str("value") in texts }) job.repeat = true
        }
        body.str("sms_no")?.takeIf { it.isNotEmpty() && user.phone.isNullOrEmpty() }?.let { user.phone = it }
        job.estimatedPrice = segment(service, values).int("price")!!.toDouble()
        val similar = store.jobs.any { it.user == user && it.serviceId == job.serviceId && store.jobActive(it) }
        store.jobs.add(job)
        val pros = store.prosServing(job.serviceId, job.stateId)
        if (chosen != null) {
            store.addQuote(job, chosen, body.dbl("price")?.takeIf { it > 0 } ?: store.proPrice(chosen, job.serviceId))
        } else if (businessModel == 2) {
            // A booking: the first pro who serves the area takes it at the booked date.
            if (job.appointmentStart == null) job.appointmentStart = utcNow().toLocalDate().plusDays(1).atTime(10, 0)
            pros.firstOrNull()?.let { store.makeDeal(store.addQuote(job, it, job.estimatedPrice)) }
        } else {
            pros.take(3).forEach { store.addQuote(job, it, store.proPrice(it, job.serviceId)) }
        }
        return j("job_id" to job.jobId, "is_similar_job" to similar, "marketing_ltv_prediction" to job.estimatedPrice * 2)
    }

    private fun history(job: Job): List<JsonObject> {
        val deal = store.quotes.firstOrNull { it.job == job && it.dealId != null }
        val status = store.jobStatus(job)
        val steps = mutableListOf<JsonObject>()
        steps.add(j("title" to "Request received", "subtext" to job.createDate.wire(), "value_type" to "TEXT", "progress_type" to "OK"))
        if (job.paid) steps.add(j("title" to "Payment received", "subtext" to "${job.estimatedPrice.toInt()} ${job.service.str("currency")}", "value_type" to "TEXT", "progress_type" to "OK"))
        if (deal != null) steps.add(j("title" to "Your pro", "subtext" to store.proName(deal.pro), "value_type" to "PRO", "progress_type" to "OK", "pro_detail" to store.proDetails(deal)))
        else steps.add(j("title" to "Finding your pro", "subtext" to "We will let you know", "value_type" to "TEXT", "progress_type" to "INFO"))
        job.appointmentStart?.let { steps.add(j("title" to "Appointment", "subtext" to it.wire(), "value_type" to "TEXT", "progress_type" to if (status >= 5) "OK" else "INFO")) }
        if (job.cancelled != null) steps.add(j("title" to "Cancelled", "subtext" to job.cancelReason, "value_type" to "TEXT", "progress_type" to "NOT_OK"))
        if (job.reviewed) steps.add(j("title" to "Reviewed", "subtext" to "Thank you", "value_type" to "TEXT", "progress_type" to "OK"))
        steps.forEachIndexed { i, step -> step.addProperty("next_completed_progress_bar", i < steps.size - 1 && step.str("progress_type") == "OK") }
        return steps
    }

    // Services, profiles, terms, locale resources, notifications, devices, team (API_URL)

    private fun catalogue() {
        val a = "/api/v1.3"
        fun serviceData(s: JsonObject) = j(
            "service_id" to s.int("service_id"), "service_name" to s.str("long_name"), "service_name_short" to s.str("name"),
            "image_name" to s.str("image_url"), "service_business_model" to s.int("service_business_model")
        )
        fun inCountry(call: Call, s: JsonObject) = countryOf(call) in s.ints("country_ids")
        fun rows(call: Call): List<JsonObject> = store.data.objs("service_rows").map { row ->
            row.without("service_ids").apply {
                add("service_datas", toJson(row.ints("service_ids").mapNotNull { store.services[it] }.filter { inCountry(call, it) }.map { serviceData(it) }))
            }
        }
        fun rowsOfType(call: Call): List<JsonObject> {
            val rowId = call.query("service_type_row_id")
            return rows(call).filter { rowId.isNullOrEmpty() || rowId == "0" || it.str("row_id") == rowId }
        }
        // With a service id, the row of that service's related services comes first.
        route("GET", "$a/service-rows", Auth.TOKEN) { call ->
            val related = call.query("service_id")?.toIntOrNull()?.let { store.services[it] }?.let { s ->
                j("row_id" to "related", "title" to "You may also need", "type" to "horizontal", "row_order" to 0,
                    "service_datas" to s.ints("related").mapNotNull { store.services[it] }.filter { inCountry(call, it) }.map { serviceData(it) })
            }
            ok(listOfNotNull(related) + rowsOfType(call))
        }
        // The suggested row comes first, then the rows of the asked type (all rows for "0").
        route("GET", "$a/service-rows/suggested", Auth.TOKEN) { call ->
            val ids = store.data.ints("suggested_service_ids")
            ok(listOf(j("row_id" to "suggested", "title" to "Suggested for you", "type" to "horizontal", "row_order" to 0,
                "service_datas" to ids.mapNotNull { store.services[it] }.filter { inCountry(call, it) }.map { serviceData(it) })) + rowsOfType(call))
        }
        route("GET", "$a/services/{serviceId}", Auth.TOKEN) { call ->
            val s = store.service(call.pathInt("serviceId"))
            ok(listOf(s.without("questions", "filter_questions", "related", "country_ids", "base_price", "duration", "description",
                "service_professional_singular", "service_professionals_plural", "number_of_completed_jobs", "sku_size_unit")))
        }
        route("GET", "$a/services/{serviceId}/detail", Auth.TOKEN) { call ->
            val s = store.service(call.pathInt("serviceId"))
            val id = s.int("service_id")!!
            val serving = store.pros.filter { id in it.ints("service_ids") }
            val reviews = serving.flatMap { p -> store.proReviews(p).filter { it.int("service_id") == id } }
                .sortedByDescending { it.str("create_date") }
            ok(j(
                "long_name" to s.str("long_name"), "image_url" to s.str("image_url"),
                "business_model" to s.int("service_business_model"),
                "average_rating" to if (reviews.isEmpty()) 0.0 else Math.round(reviews.mapNotNull { it.dbl("rating") }.average() * 10) / 10.0,
                "total_review_count" to reviews.size, "number_of_providers" to serving.size,
                "number_of_completed_jobs" to (s.int("number_of_completed_jobs") ?: 0) + store.jobs.count { it.serviceId == id && store.jobStatus(it) in listOf(5, 8) },
                "last_reviews" to reviews.take(5).map { store.reviewJson(it) },
                "service_professional_singular" to s.str("service_professional_singular"),
                "service_professionals_plural" to s.str("service_professionals_plural")
            ))
        }
        route("GET", "$a/services/{serviceId}/related", Auth.TOKEN) { call ->
            val s = store.service(call.pathInt("serviceId"))
            ok(s.ints("related").mapNotNull { store.services[it] }.map {
                j("service_id" to it.int("service_id"), "name" to it.str("name"), "long_name" to it.str("long_name"),
                    "image_url" to it.str("image_url"), "ask_photo" to it.bool("ask_photo"), "phone_call_required" to it.int("phone_call_required"))
            })
        }
        route("GET", "$a/services/{serviceId}/questions", Auth.TOKEN) { call ->
            val s = store.service(call.pathInt("serviceId"))
            ok(s.objs("questions").map { q ->
                q.deepCopy().apply {
                    addProperty("service_id", s.int("service_id"))
                    getAsJsonArray("values")?.forEach { v ->
                        v.asJsonObject.apply { addProperty("control_id", q.int("id")); addProperty("type_id", q.int("type_id")); remove("price"); remove("sku"); remove("repeat") }
                    }
                }
            })
        }
        route("GET", "$a/profiles/{profileId}", Auth.TOKEN) { call ->
            ok(store.profileJson(store.pro(call.pathInt("profileId")), call.session?.user))
        }
        route("GET", "$a/profiles", Auth.USER) { call ->
            ok(store.pros.filter { it.str("user_id") == call.user.userId }.map { store.profileJson(it, call.user) })
        }
        route("GET", "$a/terms-and-conditions", Auth.USER) { call ->
            val terms = store.data.getAsJsonObject("terms").getAsJsonObject("user")
            // Only terms the user has not signed yet come with a link to sign.
            ok(if (terms.int("id")!! in call.user.signedTerms) j("id" to terms.int("id"), "sign" to false)
            else terms.deepCopy().apply { addProperty("link", store.baseUrl + terms.str("link")); addProperty("sign", true) })
        }
        route("GET", "$a/terms-and-conditions/public", Auth.TOKEN) { _ ->
            val terms = store.data.getAsJsonObject("terms").getAsJsonObject("public")
            ok(terms.deepCopy().apply { addProperty("link", store.baseUrl + terms.str("link")); addProperty("sign", true) })
        }
        route("POST", "$a/terms-and-conditions/{tncId}/sign", Auth.USER) { call ->
            val id = call.pathInt("tncId")
            val known = store.data.getAsJsonObject("terms").entrySet().any { it.value.asJsonObject.int("id") == id }
            if (!known) throw ApiError(404, "Terms $id not found", "TermsNotFound", "tncId")
            call.user.signedTerms.add(id)
            done()
        }
        val resources = store.data.getAsJsonObject("locale_resources")
        route("GET", "$a/locale-resources/{resourceId}", Auth.TOKEN) { call ->
            val entry = resources.getAsJsonObject(call.path("resourceId")) ?: throw ApiError(404, "No resource ${call.path("resourceId")}", "ResourceNotFound")
            ok(j("value" to (entry.str(call.query("country_id") ?: "") ?: entry.str(countryOf(call).toString()))))
        }
        route("GET", "$a/locale-resources/{resourceName}/value", Auth.TOKEN) { call ->
            val entry = resources.getAsJsonObject(call.path("resourceName")) ?: throw ApiError(404, "No resource ${call.path("resourceName")}", "ResourceNotFound")
            ok(j("value" to (entry.str(call.query("language_code") ?: "") ?: entry.str("en"))))
        }
        route("GET", "$a/locale-resources/{resourceName}/values", Auth.TOKEN) { call ->
            val lists = store.data.getAsJsonObject("locale_value_lists").getAsJsonObject(call.path("resourceName"))
                ?: throw ApiError(404, "No resource ${call.path("resourceName")}", "ResourceNotFound")
            ok(lists.get(call.query("country_id") ?: "") ?: lists.get("*"))
        }
        route("GET", "$a/notifications", Auth.USER) { call ->
            val mine = store.notifications.filter { it.str("user_id") == call.user.userId }.reversed()
            val shown = mine.map { it.without("user_id") }
            mine.forEach { it.addProperty("is_read_sayfada", true) }
            ok(shown)
        }
        route("POST", "$a/notifications/device-log", Auth.USER) { call -> store.received.add("device-log" to call.json); done() }
        route("POST", "$a/devices", Auth.USER) { call ->
            val body = call.obj
            val token = body.str("device_token") ?: bad("device_token is missing", "TokenMissing", "device_token")
            store.devices.removeIf { it.str("device_token") == token }
            val device = j(
                "device_id" to store.newId(), "user_id" to call.user.userId, "application_type" to body.int("application_type"),
                "device_token" to token, "device_os_id" to body.int("device_os_id"), "last_use_date" to utcNow(),
                "create_date" to utcNow(), "device_client_key" to token.take(8), "device_endpoint_arn" to "arn:stub:$token"
            )
            store.devices.add(device)
            ok(device.without("device_token"))
        }
        // The app unregisters after it has cleared the user's token (logout), so a guest token may delete by the device's token.
        route("DELETE", "$a/devices/{deviceToken}", Auth.TOKEN) { call ->
            store.devices.removeIf { it.str("device_token") == call.path("deviceToken") }
            done()
        }
        route("GET", "$a/pro-team", Auth.USER) { call ->
            ok(store.proTeam[call.user.userId].orEmpty().map { store.pro(it) }.map { pro ->
                val service = store.services[pro.ints("service_ids").first()]
                j(
                    "provider_profile_id" to pro.int("profile_id"), "user_id" to pro.str("user_id"),
                    "first_name" to pro.str("first_name"), "last_name" to pro.str("last_name"),
                    "profile_picture" to pro.str("user_pic_url"), "title_of_provider" to pro.str("business_name"),
                    "service_name" to service?.str("long_name"), "service_name_short" to service?.str("name")
                )
            })
        }
        route("POST", "$a/pro-team", Auth.USER) { call ->
            val id = call.obj.int("provider_profile_id") ?: bad("provider_profile_id is missing", "ProfileMissing", "provider_profile_id")
            store.pro(id)
            val team = store.proTeam.getOrPut(call.user.userId) { mutableListOf() }
            if (id !in team) team.add(id)
            done()
        }
        route("DELETE", "$a/pro-team/{providerProfileId}", Auth.USER) { call ->
            store.proTeam[call.user.userId]?.remove(call.pathInt("providerProfileId"))
            done()
        }
        route("POST", "$a/reviews", Auth.USER) { call -> store.received.add("app-review" to call.json); done() }
        route("POST", "$a/events/push-opened", Auth.TOKEN) { call -> store.received.add("push-opened" to call.json); done() }
        route("GET", "$a/documents", Auth.USER) { call ->
            val serviceId = call.query("service_id")?.toIntOrNull()
            val mine = store.documents[call.user.userId].orEmpty().filter { serviceId == null || it.int("service_id") == serviceId }
            ok(j("documents" to store.data.objs("documents") + mine.map { it.without("service_id", "guid") }))
        }
        route("POST", "$a/documents", Auth.USER) { call ->
            val file = call.parts.values.firstOrNull() ?: bad("A file is needed.", "FileMissing", "file")
            val id = store.newId()
            val guid = java.util.UUID.randomUUID().toString()
            store.images["$guid.png"] = file.second
            store.documents.getOrPut(call.user.userId) { mutableListOf() }.add(j(
                "id" to id, "guid" to guid, "name" to (file.first ?: "document"), "service_id" to call.query("service_id")?.toIntOrNull(),
                "type" to j("id" to call.query("license_type")?.toIntOrNull(), "name" to "License"),
                "status" to j("id" to 1, "name" to "Waiting")
            ))
            ok(j("document" to j("id" to id, "guid" to guid)))
        }
    }

    // Location (LOCATION_URL)

    private fun location() {
        val l = "/location"
        route("GET", "$l/countries", Auth.NONE) { call ->
            val activeOnly = call.query("active_only")?.toBoolean() ?: false
            ok(store.countries.filter { !activeOnly || it.bool("active") != false }.sortedBy { it.int("display_order") }
                .map { it.without("active", "currency") })
        }
        route("GET", "$l/languages", Auth.NONE) { _ -> ok(store.data.getAsJsonArray("languages")) }
        route("GET", "$l/country-config", Auth.TOKEN) { call ->
            val type = call.query("configuration_type")?.toIntOrNull() ?: 1
            ok(store.data.objs("country_configs").firstOrNull { it.int("country_id") == countryOf(call) && it.int("configuration_type") == type }
                ?: throw ApiError(404, "No configuration", "ConfigNotFound", "configuration_type"))
        }
        route("GET", "$l/area-level1", Auth.TOKEN) { call ->
            ok(store.data.objs("area_level1").filter { it.int("country_id") == countryOf(call) }.sortedBy { it.int("order_id") })
        }
        route("GET", "$l/area-level1/{areaLevel1Id}/area-level2", Auth.TOKEN) { call ->
            ok(store.data.objs("area_level2").filter { it.int("area_level1_id") == call.pathInt("areaLevel1Id") })
        }
        route("GET", "$l/area-level2/{areaLevel2Id}/area-level3", Auth.TOKEN) { call ->
            ok(store.data.objs("area_level3").filter { it.int("area_level2_id") == call.pathInt("areaLevel2Id") })
        }
        route("GET", "$l/area-levels", Auth.TOKEN) { call ->
            val lat = call.query("latitude")?.toDoubleOrNull() ?: bad("latitude is missing", "InvalidValue", "latitude")
            val lng = call.query("longitude")?.toDoubleOrNull() ?: bad("longitude is missing", "InvalidValue", "longitude")
            ok(listOfNotNull(nearest(lat, lng)?.let { allLevels(it) }))
        }
        route("GET", "$l/area-levels/zip-code/{zipCode}", Auth.TOKEN) { call ->
            val zip = call.path("zipCode").replace(" ", "").uppercase()
            ok(store.data.objs("area_level3").filter { it.str("zip_or_postal_code")?.replace(" ", "")?.uppercase()?.startsWith(zip) == true }.map { allLevels(it) })
        }
        route("GET", "$l/area-level3/{areaLevel3Id}/zip-code", Auth.TOKEN) { call ->
            val level3 = store.areaLevel3(call.pathInt("areaLevel3Id")) ?: throw ApiError(404, "Area not found", "AreaNotFound", "areaLevel3Id")
            ok(level3)
        }
        route("GET", "$l/geocoding/address", Auth.TOKEN) { call ->
            val lat = call.query("latitude")?.toDoubleOrNull() ?: bad("latitude is missing", "InvalidValue", "latitude")
            val lng = call.query("longitude")?.toDoubleOrNull() ?: bad("longitude is missing", "InvalidValue", "longitude")
            val levels = nearest(lat, lng)?.let { allLevels(it) }
            ok(j("results" to listOfNotNull(levels?.let {
                j("formatted_address" to listOfNotNull(it.str("area_level3_name"), it.str("area_level2_name"),
                    it.str("zip_or_postal_code"), it.str("area_level1_name")).joinToString(", "))
            })))
        }
    }

    private fun nearest(lat: Double, lng: Double) = store.data.objs("area_level3").minByOrNull {
        val dLat = (it.dbl("latitude") ?: 0.0) - lat
        val dLng = (it.dbl("longitude") ?: 0.0) - lng
        dLat * dLat + dLng * dLng
    }

    private fun allLevels(level3: JsonObject): JsonObject {
        val level2 = store.areaLevel2(level3.int("area_level2_id"))
        val level1 = store.areaLevel1(level2?.int("area_level1_id"))
        return j(
            "area_level1_id" to level1?.int("area_level1_id"), "area_level1_name" to level1?.str("area_level1_name"),
            "area_level1_code" to level1?.str("area_level1_code"), "area_level2_id" to level2?.int("area_level2_id"),
            "area_level2_name" to level2?.str("area_level2_name"), "area_level3_id" to level3.int("area_level3_id"),
            "area_level3_name" to level3.str("area_level3_name"), "zip_or_postal_code" to level3.str("zip_or_postal_code"),
            "zip_code_name" to level3.str("zip_or_postal_code"), "country_id" to level3.int("country_id"),
            "latitude" to level3.int("latitude"), "longitude" to level3.int("longitude")
        )
    }

    // Payment (PAYMENT_API_URL)

    private fun payment() {
        val p = "/payment/v1"
        fun cardNumber(body: JsonObject?): String {
            val number = body?.str("card_no")?.filter { it.isDigit() }.orEmpty()
            if (number.length !in 15..16 || !luhn(number)) bad("Please enter a valid card number.", "InvalidCard", "card_no")
            val month = body?.str("month")?.toIntOrNull() ?: 0
            val year = body?.str("year")?.toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: 0
            if (month !in 1..12 || LocalDate.of(year.coerceAtLeast(1), month.coerceIn(1, 12), 1).plusMonths(1).isBefore(LocalDate.now()))
                bad("The card has expired.", "CardExpired", "month")
            return number
        }
        route("POST", "$p/cards", Auth.USER) { call ->
            val number = cardNumber(call.obj)
            val mine = store.cards.filter { it.user == call.user }
            val card = Card(store.newId(), call.user, number.take(6), number.takeLast(4), call.obj.str("name"), utcNow())
            card.isDefault = mine.isEmpty()
            store.cards.add(card)
            ok(store.cardJson(card))
        }
        route("DELETE", "$p/cards/{cardId}", Auth.USER) { call ->
            val card = store.cards.firstOrNull { it.id == call.pathInt("cardId") && it.user == call.user }
                ?: throw ApiError(404, "Card not found", "CardNotFound", "cardId")
            store.cards.remove(card)
            if (card.isDefault) store.cards.firstOrNull { it.user == call.user }?.isDefault = true
            done()
        }
        // This only sets job.paid and records the card's id. No amount is worked out or charged,
        // whereas a payment service charges the card.
        route("POST", "$p/payments/marketplace", Auth.USER) { call ->
            val body = call.obj
            val job = store.job(call.user, body.int("job_id") ?: bad("job_id is missing", "JobMissing", "job_id"))
            val card = store.cards.firstOrNull { it.id == body.int("credit_card_id") && it.user == call.user }
                ?: throw ApiError(404, "Card not found", "CardNotFound", "credit_card_id")
            if (job.paid) bad("This job is already paid.", "AlreadyPaid", "job_id")
            job.paid = true
            job.paidWithCardId = card.id
            done()
        }
        // The card is only checked for 15 or 16 digits, the Luhn sum and an expiry month that has
        // not passed. The job is then marked paid and no amount is charged anywhere.
        route("POST", "$p/payments/marketplace/unregistered-card", Auth.USER) { call ->
            val body = call.obj
            val job = store.job(call.user, body.int("job_id") ?: bad("job_id is missing", "JobMissing", "job_id"))
            val number = cardNumber(body.getAsJsonObject("card_view_model"))
            if (job.paid) bad("This job is already paid.", "AlreadyPaid", "job_id")
            job.paid = true
            // The card paid with is kept on the user's account, as the app reloads the user to show it.
            val mine = store.cards.filter { it.user == call.user }
            if (mine.none { it.firstSix == number.take(6) && it.lastFour == number.takeLast(4) })
                store.cards.add(Card(store.newId(), call.user, number.take(6), number.takeLast(4),
                    body.getAsJsonObject("card_view_model").str("name"), utcNow()).apply { isDefault = mine.isEmpty() })
            done()
        }
    }

    private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    // Browse and contact (BROWSE_AND_CONTACT_SERVICE_URL)

    private fun browseAndContact() {
        val b = "/bnc"
        route("GET", "$b/services/{serviceId}/filter-questions", Auth.TOKEN) { call ->
            ok(store.service(call.pathInt("serviceId")).getAsJsonArray("filter_questions") ?: JsonArray())
        }
        route("POST", "$b/services/{serviceId}/pros", Auth.TOKEN) { call ->
            val serviceId = store.service(call.pathInt("serviceId")).int("service_id")!!
            store.proListServices[call.session!!.accessToken] = serviceId
            val body = call.obj
            val area = body.int("area_level1_id") ?: store.areaLevel2(body.int("area_level2_id"))?.int("area_level1_id")
            ok(store.pros.filter { serviceId in it.ints("service_ids") && (area == null || area in it.ints("area_level1_ids")) }
                .sortedByDescending { store.proRating(it) }
                .map { pro ->
                    j(
                        "profile_id" to pro.int("profile_id"), "business_name" to pro.str("business_name"),
                        "rating_average" to store.proRating(pro), "rating_count" to store.proReviews(pro).size,
                        "completed_job_count" to pro.int("number_of_completed_jobs"), "price" to store.proPrice(pro, serviceId),
                        "pic_url" to pro.str("user_pic_url"), "city_name" to pro.str("city_name"), "state_name" to pro.str("state_name")
                    )
                })
        }
        route("GET", "$b/profiles/{profileId}", Auth.TOKEN) { call ->
            ok(store.profileJson(store.pro(call.pathInt("profileId")), call.session?.user, store.proListServices[call.session!!.accessToken]))
        }
        route("GET", "$b/jobs/{jobId}/contacts", Auth.USER) { call ->
            val job = store.job(call.user, call.pathInt("jobId"))
            ok(store.quotes.filter { it.job == job }.map { q ->
                j(
                    "user_id" to q.pro.str("user_id"), "profile_id" to q.pro.int("profile_id"), "user_picture" to q.pro.str("user_pic_url"),
                    "country_code" to q.pro.str("country_code"), "mobile_phone_number" to q.pro.str("mobile_phone_number"),
                    "price" to q.price, "rating" to store.proRating(q.pro), "rating_count" to store.proReviews(q.pro).size,
                    "provider_badges" to q.pro.objs("badges")
                )
            })
        }
        route("GET", "$b/area-level1/predict", Auth.TOKEN) { call ->
            val user = call.session?.user
            val level1 = store.areaLevel1(user?.stateId)
                ?: store.data.objs("area_level1").filter { it.int("country_id") == countryOf(call) }.minByOrNull { it.int("order_id") ?: 0 }
                ?: throw ApiError(404, "No area", "AreaNotFound")
            ok(level1)
        }
    }

    // Image upload (IMAGE_UPLOAD_URL)

    private fun images() {
        val i = "/image"
        fun keep(call: Call, prefix: String): String {
            val file = call.parts.values.firstOrNull() ?: bad("A file is needed.", "FileMissing", "file")
            val extension = file.first?.substringAfterLast('.', "png")?.takeIf { it.length in 2..4 } ?: "png"
            val name = "$prefix-${store.newId()}.$extension"
            store.images[name] = file.second
            return name
        }
        route("POST", "$i/jobs/{jobId}/images/{imageId}", Auth.TOKEN) { call ->
            val name = keep(call, "job-${call.path("jobId")}-${call.path("imageId")}")
            ok(j("image_url" to "${store.baseUrl}/cdn/JobRequestPics/$name", "image_name" to name))
        }
        val profilePicture: (Call) -> Reply = { call ->
            if (call.path("userId") != call.user.userId) throw ApiError(403, "You can only change your own picture.", "Forbidden", "userId")
            val name = keep(call, "user-${call.user.userId}")
            call.user.picUrl = name
            ok(j("image_url" to "${store.baseUrl}/cdn/UserPics/$name", "image_name" to name))
        }
        route("POST", "$i/users/{userId}/profile-picture", Auth.USER, profilePicture)
        route("POST", "$i/users/{userId}/profile-image", Auth.USER, profilePicture)
        route("POST", "$i/profiles/{profileId}/service-images", Auth.USER) { call ->
            val pro = store.pro(call.pathInt("profileId"))
            if (pro.str("user_id") != call.user.userId) throw ApiError(403, "This is not your profile.", "Forbidden", "profileId")
            ok(j("image_name" to keep(call, "work-${call.path("profileId")}")))
        }
        route("DELETE", "$i/profiles/{profileId}/service-images/{imageName}", Auth.USER) { call ->
            val pro = store.pro(call.pathInt("profileId"))
            if (pro.str("user_id") != call.user.userId) throw ApiError(403, "This is not your profile.", "Forbidden", "profileId")
            store.images.remove(call.path("imageName"))
            done()
        }
    }

    // Message service (MESSAGE_API_URL)

    private fun messages() {
        val m = "/message"
        fun quoteOf(call: Call, quoteId: Long?, contactId: String?): Quote =
            store.quotes.firstOrNull { q -> q.job.user == call.user && (q.id.toLong() == quoteId || (contactId != null && q.contactId == contactId)) }
                ?: throw ApiError(404, "Conversation not found", "QuoteNotFound", "quote_id")
        route("POST", "$m/api/channels", Auth.USER) { call ->
            val quote = quoteOf(call, call.query("quote_id")?.toLongOrNull(), call.query("contact_id"))
            if (quote.job.cancelled != null) throw ApiError(403, "This job is cancelled; messages are closed.", "ChannelClosed", "quote_id")
            ok(j("message_channel" to "quote-${quote.id}"))
        }
        route("POST", "$m/api/auth/key", Auth.USER) { call ->
            val keys = store.data.getAsJsonObject("messaging")
            ok(j("subscribe_key" to keys.str("subscribe_key"), "publish_key" to keys.str("publish_key"), "auth_key" to "auth-${call.user.userId}"))
        }
        route("POST", "$m/api/auth/grant", Auth.USER) { call ->
            val body = call.obj
            val quote = quoteOf(call, body.get("quote_id")?.takeIf { !it.isJsonNull }?.asLong, body.str("contact_id"))
            if (quote.job.cancelled != null) throw ApiError(403, "This job is cancelled; messages are closed.", "ChannelClosed", "quote_id")
            done()
        }
        route("POST", "$m/api/files", Auth.USER) { call ->
            val file = call.parts.values.firstOrNull() ?: bad("A file is needed.", "FileMissing", "file")
            val name = "msg-${store.newId()}.${file.first?.substringAfterLast('.', "png") ?: "png"}"
            store.images[name] = file.second
            ok(j("file_name" to name))
        }
        route("POST", "$m/api/messages/read", Auth.USER) { call ->
            val body = call.obj
            val quote = quoteOf(call, body.get("quote_id")?.takeIf { !it.isJsonNull }?.asLong, body.str("contact_id"))
            val ids = body.strs("ids")
            quote.messages.filter { ids.isEmpty() || it.str("message_id") in ids }.forEach { it.addProperty("is_read", true) }
            quote.read = true
            done()
        }
        route("GET", "$m/messages/job-quotes/{jobQuotesId}", Auth.USER) { call ->
            ok(store.quote(call.user, call.pathInt("jobQuotesId")).messages)
        }
    }

    // Calendar, tracking events, logger, configuration, pictures

    private fun others() {
        route("POST", "/calendar/api/smart_calendar/available_dates", Auth.TOKEN) { call ->
            val body = call.obj
            val serviceId = body.int("service_id")
            val taken = store.jobs.filter { it.serviceId == serviceId && it.cancelled == null }.mapNotNull { it.appointmentStart }
            val days = (1..7L).map { utcNow().toLocalDate().plusDays(it) }.map { day ->
                day to (9..17).filter { hour -> taken.none { it.toLocalDate() == day && it.hour == hour } }
            }.filter { it.second.isNotEmpty() }
            val dates = days.map { (day, hours) -> j("available_date" to day.atStartOfDay(), "available_hours" to hours) }
            ok(j("dates" to dates, "default_date" to dates.firstOrNull()?.let {
                j("available_date" to it.str("available_date"), "available_hours" to listOf(it.getAsJsonArray("available_hours").first().asInt))
            }))
        }
        route("POST", "/sentinel/**", Auth.NONE) { call -> store.received.add("sentinel" to call.json); done() }
        route("POST", "/logger/**", Auth.NONE) { call -> store.received.add("log" to call.json); done() }
        val config: (Call) -> Reply = { _ ->
            ok(store.data.getAsJsonObject("config").deepCopy().apply {
                addProperty("ApiUrl", "${store.baseUrl}/api/v1.3/")
                addProperty("CdnUrl", "${store.baseUrl}/cdn/")
                addProperty("LogApiUrl", "${store.baseUrl}/logger/api/logger/log")
                addProperty("SentinelApiUrl", "${store.baseUrl}/sentinel/single")
            })
        }
        route("GET", "/config", Auth.NONE, config)
        route("GET", "/config/**", Auth.NONE, config)
        route("GET", "/cdn/**", Auth.NONE) { call -> Reply.png(store.picture(call.path("**"))) }
        // Every path under this prefix gives the same fixed page, with only the requested path as
        // its heading. No terms text is held or served.
        route("GET", "/terms/**", Auth.NONE) { call ->
            Reply(200, "<html><body><h1>${call.path("**")}</h1><p>Terms of the marketplace.</p></body></html>".toByteArray(), "text/html; charset=utf-8")
        }
    }

    /** Reads the date forms the app sends: ISO with or without zone, and "dd.MM.yyyy HH:mm". */
    private fun parseDate(text: String?): LocalDateTime? {
        val value = text?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        runCatching { return OffsetDateTime.parse(value).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime() }
        for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm", "dd.MM.yyyy HH:mm", "dd.MM.yyyy H:mm")) {
            runCatching { return LocalDateTime.parse(value, DateTimeFormatter.ofPattern(pattern)) }
        }
        for (pattern in listOf("dd.MM.yyyy", "yyyy-MM-dd")) {
            runCatching { return LocalDate.parse(value, DateTimeFormatter.ofPattern(pattern)).atTime(10, 0) }
        }
        return null
    }
}
