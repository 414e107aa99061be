/*
 * Hosts the group-list screen and routes results coming back from screens it starts. onCreate
 * injects and inflates the binding, and may jump straight to group creation. It then builds the
 * list state from the premium check and the onboarding preference, and starts three coroutines on
 * the controller's activity scope. onActivityResult either passes a chosen group id back to its
 * own caller and closes, or opens GroupSettingActivity for a returned group.
 */
package dalritor.applink.groups

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.factory2.LoadGroupsLambda
import app.factory2.MyGroupsController
import app.factory2.ObserveGroupListLambda
import app.group.observeAccount
import app.group.GroupEditViewModel
import app.group.state.GroupListState
import app.locale.StringProvider
import app.maps.model.Group2
import soldavik.SoldaVikUtils
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.maps.databinding.ActivityMyGroupsBinding

class MyGroupsActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: AndroidInjector<Any>

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var groupListViewModel: GroupEditViewModel

    @Inject
    lateinit var groupListActivityController: MyGroupsController

    lateinit var binding: ActivityMyGroupsBinding

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both values are null when no data came back. The request and result codes are not
        // checked, so any returned intent is handled the same way.
        val groupId = data?.getStringExtra("group_id")
        val newGroup = data?.getParcelableExtra<Group2>("group")

        // A group id takes precedence over a group. When both are present, only the id is returned
        // to this activity's caller with RESULT_OK, and this activity finishes. When neither is
        // present, nothing happens.
        groupId?.let {
            val resultIntent = Intent().apply {
                putExtra("group_id", it)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        } ?: newGroup?.let {
            // Because the settings screen is started for a result with request code 0, its own
            // result also arrives back in this method.
            startActivityForResult(Intent(this, GroupSettingActivity::class.java).apply {
                putExtra("group", it)
            }, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMyGroupsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val controller = groupListActivityController

        // Open the Create Group screen when the launching intent asks for it
        if (intent.getBooleanExtra("navigateToCreate", false))
            controller.navigateToCreateGroup()

        // The premium flag is read once here and is not updated by this method if the active plan
        // changes later.
        val hasPremiumPlan = SoldaVikUtils.isPremium(controller.storageSubscriptionsRepository.getActiveModel().plan)
        val viewModel = controller.groupListViewModel
        // This replaces the whole state. showGroupOnboarding is added below with copy, so that order
        // must hold.
        viewModel.state.value = GroupListState(isUserInsiderMember = hasPremiumPlan)
        val activity = controller.activity
        activity.lifecycleScope.launch(Dispatchers.IO) {
            LoadGroupsLambda(controller).execute()
        }
        activity.lifecycleScope.launch(Dispatchers.Main) {
            controller.observeAccount()
        }
        activity.lifecycleScope.launch(Dispatchers.IO) {
            ObserveGroupListLambda(controller).execute()
        }
        // Example: if the preference was never written, getBoolean returns the default false, so
        // showGroupOnboarding becomes true. Once the preference is stored as true,
        // showGroupOnboarding becomes false.
        val showOnboarding =
            !controller.preferenceService.prefs.getBoolean("PREF_USER_GROUP_ONBOARDING_SHOW_SETTING", false)
        viewModel.state.value = viewModel.state.value.copy(showGroupOnboarding = showOnboarding)

        binding.groupListScreenCompose.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MyGroupsScreen()
            }
        }
    }
}
