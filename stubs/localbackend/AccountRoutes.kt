// Part of the stand-in for the app's backend: sign-in, tokens, the user's account, password and
// marketing consent (the app's AccountApi, RefreshTokenApi, MarketingConsentApi and PingApi).
package localbackend

internal object AccountRoutes {
    private val accountKeys = arrayOf(
        "id", "email", "firstName", "lastName", "address", "apartment", "city", "country",
        "countryLocalizedString", "territory", "territoryLocalizedString", "postalCode", "language", "cell",
        "activated", "creationDate", "currency", "credit", "measurementUnits", "marketingEmail",
        "notificationTopics", "notificationPhotosDisabled", "isReadOnlyProfile", "cartEnabled",
        "accountDashboardEnabled", "addOns", "consent", "offerEligibility",
    )

    /** The ISO region of an international phone number ("+1 202 ..." gives "US"); null when it has none. */
    private fun regionOf(cell: String?): String? = try {
        val util = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()
        util.getRegionCodeForNumber(util.parse(cell.orEmpty(), null))
    } catch (e: com.google.i18n.phonenumbers.NumberParseException) {
        null
    }

    /** The user in the shape of AccountDO; the password and the stand-in's own fields stay out. */
    fun accountView(user: Entity): Entity = pick(user, *accountKeys)

    fun register(routes: Routes) = with(routes) {
        // The app counts the server as reachable when the ping answers an empty object.
        get("ping", auth = false) { emptyMap<String, Any?>() }

        post("user/login", auth = false) { c ->
            val form = c.form()
            val user = c.store.userByEmail(form["username"])
            if (user == null || user.str("password") != form["password"]) throw HttpError(401, "invalid username or password")
            c.store.issueTokens(user)
        }

        post("user/refreshtoken", auth = false) { c ->
            c.store.refresh(c.jsonObject().required("refresh")) ?: throw HttpError(401, "invalid refresh token")
        }

        // Creating an account needs no sign-in; the app reads 403 as "that address is taken".
        post("user", auth = false) { c ->
            val body = c.jsonObject()
            val email = body.required("email")
            if (c.store.userByEmail(email) != null) throw HttpError(403, "an account with this email exists")
            val user: Entity = linkedMapOf(
                "id" to c.store.newId(),
                "email" to email,
                "password" to body.required("password"),
                // The sign-up form sends no country: the cell number's region stands for it.
                "country" to (body.str("country")?.takeIf { it.isNotEmpty() } ?: regionOf(body.str("cell"))),
                "cell" to body.str("cell"),
                "marketingEmail" to body.bool("marketingEmail"),
                "activated" to true,
                "creationDate" to c.store.now(),
                "hdStatus" to linkedMapOf<String, Any?>("photoLimit" to 0L, "photoCount" to 0L),
            )
            c.store.users.add(user)
            // Invitations sent to this address before the account existed now count as accepted.
            c.store.shares.filter { it.str("guestEmail").equals(email, ignoreCase = true) }
                .forEach { it["status"] = "accepted"; it["acceptedAt"] = c.store.now() }
            c.store.groupMembers.filter { it.str("email").equals(email, ignoreCase = true) }
                .forEach { it["user"] = user["id"]; it["status"] = "active"; it["acceptedAt"] = c.store.now() }
            accountView(user)
        }

        get("user/{uuid}") { c -> accountView(self(c, c.path("uuid"))) }

        put("user/{uuid}") { c ->
            val user = self(c, c.path("uuid"))
            val body = c.jsonObject()
            val email = body.str("email")
            if (email != null && c.store.userByEmail(email).let { it != null && it !== user }) throw HttpError(409, "email in use")
            for (key in accountKeys) if (key != "id" && key != "creationDate" && body[key] != null) user[key] = Json.copy(body[key])
            accountView(user)
        }

        // Deletes the signed-in user with everything they own.
        delete("user") { c ->
            val id = c.myId
            val cameraIds = c.store.ownCameraIds(id).toSet()
            c.store.photos.removeAll { it.str("camera") in cameraIds }
            c.store.shares.removeAll { it.str("cameraId") in cameraIds }
            c.store.cameras.removeAll { it.str("id") in cameraIds }
            val groupIds = c.store.groups.filter { it.str("owner") == id }.map { it.str("id") }.toSet()
            c.store.groups.removeAll { it.str("id") in groupIds }
            c.store.groupMembers.removeAll { it.str("group") in groupIds || it.str("user") == id }
            for (list in listOf(c.store.markers, c.store.shapes, c.store.lines, c.store.customTags, c.store.notifications,
                c.store.storageSubscriptions, c.store.subscriptions, c.store.registrations)) {
                list.removeAll { it.str("user") == id }
            }
            c.store.users.remove(c.me)
            c.store.revokeTokens(id)
            Unit
        }

        // Confirms the password before a sensitive change. 403, not 401: a 401 would make the app
        // refresh its token.
        post("user/permissions/account") { c ->
            if (c.jsonObject().str("password") != c.me.str("password")) throw HttpError(403, "wrong password")
            Unit
        }

        put("user/password") { c ->
            val body = c.jsonObject()
            if (body.str("current") != c.me.str("password")) throw HttpError(403, "wrong current password")
            c.me["password"] = body.required("new")
            Unit
        }

        get("user/consent/{uuid}") { c ->
            val user = self(c, c.path("uuid"))
            linkedMapOf(
                "country" to user.str("country"),
                "territory" to user.str("territory"),
                "marketingEmail" to user.bool("marketingEmail"),
                "requiresConsent" to user.bool("requiresConsent"),
                "isTerritoryRequired" to user.bool("isTerritoryRequired"),
            )
        }
    }

    /** The account [uuid], which must be the signed-in user's own: 404 for an unknown id, 403 for another's. */
    private fun self(c: Call, uuid: String): Entity {
        val user = c.store.user(uuid)
        if (user !== c.me) throw HttpError(403, "not your account")
        return user
    }
}
