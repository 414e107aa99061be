/*
 * Robolectric tests of the group screens. Each test instance starts a local backend from
 * TestApp.backend(), signs in before the test and stops the server after it. Most tests build an
 * activity, start a group action through its view model, controller helper or callback, and poll
 * the server's store (groups and groupMembers as lists of maps) until the change appears. One test
 * renders the Compose settings screen and reads its text from the semantics tree. The last test
 * calls MapGroupNetworkService directly to check that a request begun while the provider has no
 * API service still completes once the service is set.
 */
package dalritor.applink.groups

import android.content.Intent
import app.api.provider.ApiProvider
import app.api.provider.NetworkSuccessData
import app.lines.network.MapGroupNetworkService
import app.factory2.CreateGroupCallback
import app.group.sendGroupInviteFlow
import app.maps.model.Group2
import app.maps.model.UserGroupId
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.group.UpdateGroupLambda
import dalritor.applink.start.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The groups screens, signed in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GroupsJobsTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own server,
     * started when the class is constructed.
     */
    private val server = TestApp.backend()

    @Before
    fun signIn() {
        // Runs after the field above has started the server, so sign-in has a backend to reach.
        TestApp.signIn()
    }

    @After
    fun stop() = server.stop()

    /**
     * Shared group-1 value passed as the "group" extra to the screens that need a group.
     */
    private val huntingClub = Group2(UserGroupId("group-1"), "Hunting club", "user-1", "Alex Morgan", 2, false, null)

    @Test
    fun myGroupsListsTheUsersGroups() {
        val activity = Robolectric.buildActivity(MyGroupsActivity::class.java).setup().get()
        // Polls until the view model has loaded a non-empty list, then checks it holds only the
        // seeded group.
        TestApp.until { activity.groupListViewModel.state.value.listGroup.isNotEmpty() }
        assertEquals(listOf("Hunting club"), activity.groupListViewModel.state.value.listGroup.map { it.groupName })
    }

    @Test
    fun groupSettingsListMembersAndRename() {
        // A member who has left stays on the server's list but no longer counts toward the group's size.
        server.store.groupMembers.add(linkedMapOf("id" to "member-4", "group" to "group-1", "email" to "jo@example.com", "isOwner" to false,
            "status" to "left", "createdAt" to "2024-02-01T09:00:00Z", "invitedAt" to "2024-02-01T09:00:00Z"))
        // The settings screen reads the group from the "group" extra.
        val intent = Intent(TestApp.app, GroupSettingActivity::class.java).putExtra("group", huntingClub)
        val activity = Robolectric.buildActivity(GroupSettingActivity::class.java, intent).setup().get()
        // Waits for four members, which includes the one with status "left" added above.
        TestApp.until { activity.groupSettingViewModel.state.value.groupMembers.size == 4 }
        assertEquals(4, activity.groupSettingViewModel.state.value.groupMembers.size)
        // Lets Compose render the loaded state before the semantics tree is read.
        TestApp.idle()
        // Flattens the semantics tree depth first, with each node followed by all of its
        // descendants.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // The ComposeView's first child is cast to RootForTest to reach its semantics owner. The
        // unmerged tree keeps each Text node separate, so every text string is collected.
        val shown = (activity.binding.groupSettingCompose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode.all()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // Expects a count of 3 even though four members are listed. The list of shown texts is the
        // failure message.
        assertTrue(shown.toString(), "3/11" in shown)

        val helper = activity.groupSettingActivityController.settingGroupActionHelper
        // Runs the rename on Dispatchers.IO in the activity's scope by invoking UpdateGroupLambda
        // directly with the controller's helper.
        activity.lifecycleScope.launch(Dispatchers.IO) { UpdateGroupLambda(helper, "group-1", "Deer camp")() }
        TestApp.until { server.store.groups.single { it["id"] == "group-1" }["groupName"] == "Deer camp" }
        assertEquals("Deer camp", server.store.groups.single { it["id"] == "group-1" }["groupName"])
    }

    @Test
    fun createGroupPostsTheName() {
        val activity = Robolectric.buildActivity(CreateGroupActivity::class.java).setup().get()
        TestApp.idle(500)
        // Sets the name directly in the view model's state, then invokes the create callback as
        // the screen's action would.
        activity.createGroupViewModel.state.value = activity.createGroupViewModel.state.value.copy(groupName = "Deer camp")
        CreateGroupCallback(activity, 1).invoke()
        TestApp.until { server.store.groups.any { it["groupName"] == "Deer camp" } }
        assertTrue(server.store.groups.any { it["groupName"] == "Deer camp" })
    }

    @Test
    fun inviteSendsTheEmailToTheGroup() {
        val group = Group2(UserGroupId("group-1"), "Hunting club", "user-1", "Alex Morgan", 2, false, null)
        val intent = Intent(TestApp.app, GroupMemberActivity::class.java).putExtra("group", group)
        val activity = Robolectric.buildActivity(GroupMemberActivity::class.java, intent).setup().get()
        TestApp.idle(1000)
        // Sends the invite on Dispatchers.IO through the member controller's result helper.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.memberActivityController.groupMemberResultHelper.sendGroupInviteFlow("group-1", "jordan@example.com")
        }
        TestApp.until { server.store.groupMembers.any { it["group"] == "group-1" && it["email"] == "jordan@example.com" } }
        assertTrue(server.store.groupMembers.any { it["group"] == "group-1" && it["email"] == "jordan@example.com" })
    }

    @Test
    fun aGroupsRequestMadeRightAfterTheServiceIsBuiltIsSent() {
        // The graph's provider is cast to ApiProvider to reach mutableApiService.
        val provider = TestApp.graph.apiProviderProvider.get() as ApiProvider
        // Waits for the provider's own setup to set the service, and then keeps it so it can be
        // restored.
        TestApp.until { provider.mutableApiService.value != null }
        val factory = provider.mutableApiService.value
        // The service is built and asked before the provider has handed it the API.
        provider.mutableApiService.value = null
        val service = MapGroupNetworkService(provider)
        var result: Any? = null
        // With UNDISPATCHED the coroutine runs on this thread until its first suspension.
        // getAllUserGroups is therefore already waiting on the null value when the service is put
        // back below.
        val call = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            result = service.getAllUserGroups("user-1")
        }
        provider.mutableApiService.value = factory
        TestApp.until { call.isCompleted }
        // The request must end in NetworkSuccessData; the failure message prints the actual
        // result.
        assertTrue("$result", result is NetworkSuccessData<*>)
    }
}
