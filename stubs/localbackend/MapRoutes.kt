// Part of the stand-in for the app's backend: map groups and their members, and the markers,
// shapes and measurement lines drawn on the map (the app's GroupsApi, UserMarkerApi, UserShapesApi,
// UserLineApi and MarkerTypesApi). A group's members are records of groupMembers: id, group,
// email, user (once the address has an account), isOwner, status ("active" or "pending": the app's InvitationStatus),
// createdAt, invitedAt, acceptedAt, expiresAt.
package localbackend

internal object MapRoutes {
    fun register(routes: Routes) = with(routes) {
        groups(routes)
        drawings(routes, "markers", "markerName", ::checkMarker)
        drawings(routes, "shapes", "shapeName", null)
        drawings(routes, "measurement-lines", "lineName", null)
        get("markers/types") { c -> c.store.markerTypes.map { Json.copy(it) } }
    }

    private fun groups(routes: Routes) = with(routes) {
        get("groups") { c ->
            val mine = c.store.groupMembers.filter { it.str("user") == c.myId && it.str("status") == "active" }.map { it.str("group") }
            c.store.groups.filter { it.str("id") in mine }.map { groupView(c, it) }
        }

        post("groups") { c ->
            val name = c.jsonObject().required("groupName")
            val now = c.store.now()
            val group: Entity = linkedMapOf("id" to c.store.newId(), "groupName" to name, "owner" to c.myId, "isLocked" to false, "createdAt" to now)
            c.store.groups.add(group)
            c.store.groupMembers.add(linkedMapOf(
                "id" to c.store.newId(), "group" to group["id"], "email" to c.me.str("email"), "user" to c.myId,
                "isOwner" to true, "status" to "active", "createdAt" to now, "invitedAt" to now, "acceptedAt" to now,
            ))
            groupView(c, group)
        }

        put("groups/{groupId}") { c ->
            val group = ownedGroup(c)
            group["groupName"] = c.jsonObject().required("groupName")
            groupView(c, group)
        }

        // Deleting a group deletes what was drawn in it.
        delete("groups/{groupId}") { c ->
            val group = ownedGroup(c)
            val id = group.str("id")
            c.store.groups.remove(group)
            c.store.groupMembers.removeAll { it.str("group") == id }
            c.store.markers.removeAll { it.str("group") == id }
            c.store.shapes.removeAll { it.str("group") == id }
            Unit
        }

        get("groups/{groupId}/members") { c ->
            val group = memberGroup(c)
            c.store.groupMembers.filter { it.str("group") == group.str("id") }.map { memberView(c, it) }
        }

        // Invites an address; someone who already has an account is in at once.
        post("groups/{groupId}/members") { c ->
            val group = ownedGroup(c)
            if (group.bool("isLocked")) throw HttpError(403, "group is locked")
            val email = c.jsonObject().required("email")
            if (c.store.groupMembers.any { it.str("group") == group.str("id") && it.str("email").equals(email, ignoreCase = true) }) {
                throw HttpError(409, "already a member")
            }
            val user = c.store.userByEmail(email)
            val now = c.store.now()
            c.store.groupMembers.add(linkedMapOf(
                "id" to c.store.newId(), "group" to group["id"], "email" to email, "user" to user?.get("id"), "isOwner" to false,
                "status" to if (user != null) "active" else "pending", "createdAt" to now, "invitedAt" to now,
                "acceptedAt" to if (user != null) now else null,
            ))
            Unit
        }

        post("groups/{groupId}/members/{memberId}/resend") { c ->
            val member = member(c, ownedGroup(c))
            if (member.str("status") != "pending") throw HttpError(400, "the invitation was accepted")
            member["invitedAt"] = c.store.now()
            Unit
        }

        delete("groups/{groupId}/members/{memberId}") { c ->
            val member = member(c, ownedGroup(c))
            if (member.bool("isOwner")) throw HttpError(400, "the owner can't be removed")
            c.store.groupMembers.remove(member)
            Unit
        }

        post("groups/{groupId}/leave") { c ->
            val group = memberGroup(c)
            if (group.str("owner") == c.myId) throw HttpError(400, "the owner can't leave; transfer the group first")
            c.store.groupMembers.removeAll { it.str("group") == group.str("id") && it.str("user") == c.myId }
            Unit
        }

        // Hands the group to another member (newOwnerId: their user id or member id).
        put("groups/{groupId}/transfer-ownership") { c ->
            val group = ownedGroup(c)
            val target = c.jsonObject().required("newOwnerId")
            val members = c.store.groupMembers.filter { it.str("group") == group.str("id") }
            val next = members.find { (it.str("user") == target || it.str("id") == target) && it.str("status") == "active" && it.str("user") != null }
                ?: throw HttpError(404, "no such member")
            members.forEach { it["isOwner"] = it === next }
            group["owner"] = next.str("user")
            Unit
        }
    }

    /**
     * Markers, shapes and lines: [path] (list, create, get, update, delete). One without a group
     * belongs to its user alone; one in a group is seen and changed by the group's members.
     */
    private fun drawings(routes: Routes, path: String, nameKey: String, check: ((Call, Map<String, Any?>) -> Unit)?) = with(routes) {
        val list: (Call) -> MutableList<Entity> = { c ->
            when (path) {
                "markers" -> c.store.markers
                "shapes" -> c.store.shapes
                else -> c.store.lines
            }
        }
        val keys = when (path) {
            "markers" -> arrayOf("id", "user", "camera", "markerName", "markerType", "coordinates", "createdAt", "group", "createdBy")
            "shapes" -> arrayOf("id", "shapeName", "user", "group", "coordinates", "updatedAt", "createdAt", "createdBy")
            else -> arrayOf("id", "lineName", "user", "coordinates", "updatedAt", "createdAt")
        }
        val fields = when (path) {
            "markers" -> listOf("camera", "markerName", "markerType", "group", "coordinates")
            "shapes" -> listOf("shapeName", "coordinates", "group")
            else -> listOf("lineName", "coordinates")
        }

        // groupId: the group's drawings; none or empty: the user's own.
        get(path) { c ->
            val groupId = c.query("groupId").orEmpty()
            if (groupId.isNotEmpty()) memberGroup(c, groupId)
            list(c).filter {
                if (groupId.isEmpty()) it.str("user") == c.myId && it.str("group").isNullOrEmpty() else it.str("group") == groupId
            }.map { pick(it, *keys) }
        }

        get("$path/{id}") { c -> pick(drawing(c, list(c)), *keys) }

        post(path) { c ->
            val body = c.jsonObject()
            body.required(nameKey)
            check?.invoke(c, body)
            body.str("group")?.takeIf { it.isNotEmpty() }?.let { memberGroup(c, it) }
            val now = c.store.now()
            val item: Entity = linkedMapOf("id" to c.store.newId(), "user" to c.myId, "createdBy" to c.myId, "createdAt" to now, "updatedAt" to now)
            for (key in fields) item[key] = Json.copy(body[key])
            list(c).add(item)
            pick(item, *keys)
        }

        val update: (Call) -> Any? = { c ->
            val item = drawing(c, list(c))
            val body = c.jsonObject()
            body.required(nameKey)
            check?.invoke(c, body)
            body.str("group")?.takeIf { it.isNotEmpty() }?.let { memberGroup(c, it) }
            for (key in fields) if (body.containsKey(key)) item[key] = Json.copy(body[key])
            item["updatedAt"] = c.store.now()
            pick(item, *keys)
        }
        // Lines are changed with PATCH, markers and shapes with PUT.
        if (path == "measurement-lines") patch("$path/{id}", handler = update) else put("$path/{id}", handler = update)

        delete("$path/{id}") { c ->
            list(c).remove(drawing(c, list(c)))
            Unit
        }
    }

    private fun drawing(c: Call, list: List<Entity>): Entity {
        val item = list.find { it.str("id") == c.path("id") } ?: throw HttpError(404, "not found")
        val group = item.str("group")
        if (group.isNullOrEmpty()) {
            if (item.str("user") != c.myId) throw HttpError(404, "not found")
        } else {
            memberGroup(c, group)
        }
        return item
    }

    /** A marker's type must be one of the marker types, and its camera one that the user sees. */
    private fun checkMarker(c: Call, body: Map<String, Any?>) {
        val type = body.required("markerType")
        if (c.store.markerTypes.isNotEmpty() && c.store.markerTypes.none { it.str("nameId") == type }) throw HttpError(400, "unknown marker type")
        body.str("camera")?.takeIf { it.isNotEmpty() }?.let { c.store.visibleCamera(c.me, it) }
        if (body.obj("coordinates") == null) throw HttpError(400, "coordinates are required")
    }

    private fun groupView(c: Call, group: Entity): Entity {
        val view = pick(group, "id", "groupName", "owner", "isLocked", "createdAt")
        view["ownerFullName"] = c.store.users.find { it.str("id") == group.str("owner") }?.let { c.store.fullName(it) }
        view["memberCount"] = c.store.groupMembers.count { it.str("group") == group.str("id") }
        return view
    }

    private fun memberView(c: Call, member: Entity): Entity {
        val view = pick(member, "id", "group", "email", "user", "isOwner", "status", "createdAt", "invitedAt", "acceptedAt", "expiresAt")
        val user = c.store.users.find { it.str("id") == member.str("user") }
        view["firstName"] = user?.str("firstName")
        view["lastName"] = user?.str("lastName")
        view["isClubMember"] = user?.bool("isClubMember") ?: false
        return view
    }

    /** A group that the signed-in user belongs to: 404 for an unknown group or someone else's. */
    private fun memberGroup(c: Call, id: String = c.path("groupId")): Entity {
        val group = c.store.groups.find { it.str("id") == id } ?: throw HttpError(404, "unknown group")
        if (c.store.groupMembers.none { it.str("group") == id && it.str("user") == c.myId && it.str("status") == "active" }) {
            throw HttpError(404, "unknown group")
        }
        return group
    }

    /** A group that the signed-in user owns: 403 for a member who isn't its owner. */
    private fun ownedGroup(c: Call): Entity {
        val group = memberGroup(c)
        if (group.str("owner") != c.myId) throw HttpError(403, "only the owner can do this")
        return group
    }

    private fun member(c: Call, group: Entity): Entity =
        c.store.groupMembers.find { it.str("group") == group.str("id") && it.str("id") == c.path("memberId") } ?: throw HttpError(404, "unknown member")
}
