// Part of the stand-in for the app's backend: plans and subscriptions, HD packages, promotion and
// referral codes, countries and notifications (the app's SoldaVikApi, DraneNexApi,
// StorageSubscriptionApi, LandeNexApi, HdApi, PromoApi, PromotionApi, CountryApi and both
// NotificationApi). Nothing is charged: the stand-in only reads and records what the seed allows.
package localbackend

import java.time.Instant
import java.time.temporal.ChronoUnit

internal object PlanRoutes {
    fun register(routes: Routes) = with(routes) {
        get("storage/plan") { c -> c.store.storagePlans.map { Json.copy(it) } }
        get("plan") { c -> c.store.transmissionPlans.map { Json.copy(it) } }

        get("storage/subscription") { c ->
            c.store.storageSubscriptions.filter { it.str("user") == c.myId }.map {
                pick(it, "id", "isActive", "isAutoRenew", "isFree", "plan", "isTrial", "startDateBillingCycle", "endDateBillingCycle", "favoriteCount", "cameras")
            }
        }

        get("subscription/all") { c -> c.store.subscriptions.filter { it.str("user") == c.myId }.map { subscriptionView(it) } }

        // Puts one of the user's subscriptions on one of their cameras, in place of the one it had.
        patch("subscription/assign") { c ->
            val body = c.jsonObject()
            val subscription = c.store.subscriptions.find { it.str("id") == body.required("subscriptionId") && it.str("user") == c.myId }
                ?: throw HttpError(404, "unknown subscription")
            val cameraId = c.store.ownCamera(c.myId, body.required("cameraId")).str("id")
            c.store.subscriptions.filter { it.str("user") == c.myId && it.str("cameraId") == cameraId && it.str("type") == subscription.str("type") }
                .forEach { it.remove("cameraId") }
            subscription["cameraId"] = cameraId
            Unit
        }

        get("hd") { c -> pick(c.me.obj("hdStatus") ?: LinkedHashMap(), "photoLimit", "photoCount") }

        get("addon/packages") { c -> mapOf("packages" to c.store.hdPackages.map { pick(it, "chargeType", "count") }) }

        // The price of a package for one kind of product (type "hdPhotos" or "hdVideos").
        get("addon/bill/{packageId}") { c ->
            val pack = c.store.hdPackages.find { it.str("id") == c.path("packageId") } ?: throw HttpError(404, "unknown package")
            val type = c.query("type") ?: throw HttpError(400, "type is required")
            val price = pack.obj("prices")?.double(type) ?: throw HttpError(400, "unknown type")
            mapOf("basePrice" to price)
        }

        get("i18n/countryList", auth = false) { c -> mapOf("countries" to c.store.countries.map { pick(it, "iso", "name") }) }

        // The territories of the country named by the `country` query (none for a country without).
        get("i18n/territoryList", auth = false) { c ->
            val country = c.store.countries.find { it.str("iso") == c.query("country") } ?: throw HttpError(404, "unknown country")
            mapOf("territories" to (country["territories"] as? List<*>).orEmpty())
        }

        // status 1: the code exists (for that type, when the seed gives one); 0: it doesn't.
        post("promocode/test") { c ->
            val body = c.jsonObject()
            val code = body.required("promocode")
            val valid = c.store.promoCodes.any { it.str("promocode").equals(code, ignoreCase = true) && (it.str("type") == null || it.str("type") == body.str("type")) }
            mapOf("status" to if (valid) 1 else 0)
        }

        post("promocode/referral-program/email") { c ->
            val body = c.jsonObject()
            c.store.referrals.add(linkedMapOf("user" to c.myId, "email" to body.required("email"), "ucid" to body.str("ucid"), "createdAt" to c.store.now()))
            Unit
        }

        // Redeems a referral code once per user; its credit adds to the account's.
        post("promocode/referral-program/{promoCode}") { c ->
            val code = c.store.referralCodes.find { it.str("code").equals(c.path("promoCode"), ignoreCase = true) }
                ?: throw HttpError(404, "unknown code")
            val used = c.me.strings("redeemedCodes")
            if (code.str("code") in used) throw HttpError(409, "code already used")
            val credit = code.long("credit") ?: 0L
            val total = (c.me.str("credit")?.toLongOrNull() ?: 0L) + credit
            c.me["credit"] = total.toString()
            c.me["redeemedCodes"] = used + code.str("code")
            mapOf("credit" to credit, "totalCredit" to total)
        }

        // Applies an offer that the account is eligible for (AccountDO.offerEligibility); a refusal
        // carries {"error": ...}, which the app shows.
        post("user/promotions") { c ->
            val campaignId = c.jsonObject().required("campaignId")
            val offers = c.me.objects("offerEligibility")
            val offer = offers.find { it.str("campaignId") == campaignId } ?: throw HttpError(400, "not eligible for this promotion")
            offers.remove(offer)
            val start = Instant.now().truncatedTo(ChronoUnit.SECONDS)
            val promotion: Entity = linkedMapOf(
                "id" to c.store.newId(),
                "user" to c.myId,
                "campaignId" to campaignId,
                "status" to "active",
                "startDate" to start.toString(),
                "endDate" to start.plus(offer.long("duration") ?: 30L, ChronoUnit.DAYS).toString(),
            )
            c.store.promotions.add(promotion)
            pick(promotion, "id", "status", "startDate", "endDate")
        }

        notifications(routes)
    }

    private fun subscriptionView(s: Entity): Entity =
        pick(s, "id", "type", "name", "externalId", "start", "end", "frequency", "cameraId", "capabilities")

    /**
     * The user's notifications (NotificationDO, plus user and type), newest first, paged by offset
     * and limit; type: only notifications of these types (one without a type always shows).
     */
    private fun notifications(routes: Routes) = with(routes) {
        get("notification/all") { c ->
            val types = c.queryList("type")
            val mine = c.store.notifications
                .filter { it.str("user") == c.myId && (types.isEmpty() || it.str("type") == null || it.str("type") in types) }
                .sortedByDescending { it.str("createdAt").orEmpty() }
            val offset = c.query("offset")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
            val limit = c.query("limit")?.toIntOrNull()?.coerceAtLeast(0) ?: mine.size
            linkedMapOf(
                "items" to mine.drop(offset).take(limit).map {
                    pick(it, "id", "title", "content", "category", "level", "read", "icon", "target", "createdAt")
                },
                "meta" to mapOf("unread" to mine.count { !it.bool("read") }),
            )
        }

        post("notification/{notificationId}/read") { c ->
            val item = c.store.notifications.find { it.str("id") == c.path("notificationId") && it.str("user") == c.myId }
                ?: throw HttpError(404, "unknown notification")
            item["read"] = true
            Unit
        }

        // Registers a device for push messages (NotificationRegistrationDO).
        post("notification/{account_id}") { c ->
            if (c.path("account_id") != c.myId) throw HttpError(403, "not your account")
            val body = c.jsonObject()
            val id = body.required("registrationId")
            c.store.registrations.removeAll { it.str("registrationId") == id }
            c.store.registrations.add(linkedMapOf("user" to c.myId, "registrationId" to id, "type" to body.str("type"), "appType" to body.str("appType")))
            Unit
        }

        delete("notification/{account_id}") { c ->
            if (c.path("account_id") != c.myId) throw HttpError(403, "not your account")
            val id = c.query("registration_id") ?: throw HttpError(400, "registration_id is required")
            if (!c.store.registrations.removeAll { it.str("user") == c.myId && it.str("registrationId") == id }) {
                throw HttpError(404, "unknown registration")
            }
            Unit
        }
    }
}
