/*
 * Opens the settings screen for one group passed in the launching intent. It seeds the settings
 * view model with that group and an empty member list, and stores the current account on the
 * dependencies object's view model. It then starts up to four coroutines before hosting the
 * Compose settings screen. Two collectors run on the main dispatcher and up to two lambda jobs run
 * on the IO dispatcher. All of them run in the lifecycleScope of the dependencies object's
 * activity, so they are cancelled together when that lifecycle is destroyed.
 */
package dalritor.applink.groups

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.factory2.GroupSettingDependencies
import app.factory2.ObserveGroupsLambda
import app.factory2.SaveGroupNameLambda
import app.group.collectGroupList
import app.group.collectMemberList
import app.group.GroupSettingViewModel
import app.locale.StringProvider
import app.maps.model.Group2
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.maps.databinding.ActivityGroupSettingsBinding

class GroupSettingActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: AndroidInjector<Any>

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var groupSettingViewModel: GroupSettingViewModel

    @Inject
    lateinit var groupSettingActivityController: GroupSettingDependencies

    lateinit var binding: ActivityGroupSettingsBinding

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityGroupSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val group = intent.getParcelableExtra<Parcelable>("group") as? Group2
        // Members are reset to an empty list so none from an earlier state remain. A missing or
        // mistyped group extra becomes null.
        groupSettingViewModel.state.value =
            groupSettingViewModel.state.value.copy(group = group, groupMembers = emptyList())

        val controller = groupSettingActivityController
        val controllerGroup = intent.getParcelableExtra<Parcelable>("group") as? Group2
        val user = controller.accountRepository.getCurrentAccountModel()
        controller.groupSettingViewModel.state.value =
            controller.groupSettingViewModel.state.value.copy(currentUser = user)
        val activity = controller.activity
        activity.lifecycleScope.launch(Dispatchers.Main) {
            controller.collectGroupList()
        }
        activity.lifecycleScope.launch(Dispatchers.Main) {
            controller.collectMemberList()
        }
        // Started whether or not a group was passed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            ObserveGroupsLambda(controller).execute()
        }
        // Only a group supplies an id to hand to SaveGroupNameLambda, and the id's raw value is
        // what gets passed. Without a group, this job is skipped.
        if (controllerGroup != null) {
            val groupId = controllerGroup.id.value
            activity.lifecycleScope.launch(Dispatchers.IO) {
                SaveGroupNameLambda(controller, groupId).execute()
            }
        }

        binding.groupSettingCompose.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                GroupSetting()
            }
        }
    }
}
