/*
 * Opens the member screen for one group member. It copies the group and member from the launching
 * intent into the member view model and records the current account on the dependencies object's
 * view model. It then starts coroutines that collect and refresh the member list, and finally
 * hosts the Compose member screen. Missing extras leave the group and member as null rather than
 * failing.
 */
package dalritor.applink.groups

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.camera.banner.DateStringHelper
import app.factory2.GroupMemberDependencies
import app.group.GroupMemberViewModel
import app.locale.StringProvider
import app.maps.model.Group2
import app.maps.model.GroupMember
import validation.EmailValidator
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.maps.databinding.ActivityGroupMemberBinding

class GroupMemberActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: AndroidInjector<Any>

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var memberViewModel: GroupMemberViewModel

    @Inject
    lateinit var memberActivityController: GroupMemberDependencies

    @Inject
    lateinit var memberPreferences: EmailValidator

    @Inject
    lateinit var memberNavigator: DateStringHelper

    lateinit var binding: ActivityGroupMemberBinding

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // The safe casts turn an absent extra, or one of another type, into null. copy keeps every
        // other state field as it was.
        val group = intent.getParcelableExtra<Parcelable>("group") as? Group2
        val member = intent.getParcelableExtra<Parcelable>("member") as? GroupMember
        memberViewModel.state.value = memberViewModel.state.value.copy(group = group, member = member)

        val controller = memberActivityController
        // The group extra is read again here, and it decides only whether a refresh is started.
        val controllerGroup = intent.getParcelableExtra<Parcelable>("group") as? Group2
        val user = controller.accountRepository.getCurrentAccountModel()
        controller.memberViewModel.state.value =
            controller.memberViewModel.state.value.copy(currentUser = user)
        // Collection runs on the main dispatcher in the lifecycleScope of the controller's
        // activity and stops when that lifecycle is destroyed.
        controller.activity.lifecycleScope.launch(Dispatchers.Main) {
            controller.collectMemberList()
        }
        // Without a group there is no id, so only the collector runs. With a group, the refresh
        // runs on the IO dispatcher using the id's raw value.
        if (controllerGroup != null) {
            val groupId = controllerGroup.id.value
            controller.activity.lifecycleScope.launch(Dispatchers.IO) {
                controller.refreshMemberList(groupId)
            }
        }

        binding = ActivityGroupMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.groupMemberCompose.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                GroupMemberScreen()
            }
        }
    }
}
