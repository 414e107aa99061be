/*
 * Sets up the group-creation screen. After Dagger fills the injected fields, it inflates the view
 * binding, resets the create-group view model state, starts a background coroutine on the
 * dependencies object, and hosts a Compose screen inside the binding's compose view.
 */
package dalritor.applink.groups

import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.factory2.CreateGroupDependencies
import app.group.GroupCreateViewModel
import app.group.observeUserPremiumPlan
import app.group.state.CreateGroupState
import app.locale.StringProvider
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalritor.applink.maps.databinding.ActivityCreateGroupBinding

class CreateGroupActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: AndroidInjector<Any>

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var createGroupViewModel: GroupCreateViewModel

    @Inject
    lateinit var createGroupFragmentController: CreateGroupDependencies

    lateinit var binding: ActivityCreateGroupBinding

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so every lateinit field below is set before any later step
        // reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityCreateGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Replaces the whole state each time onCreate runs, including after recreation, so nothing
        // from an earlier state survives.
        createGroupViewModel.state.value = CreateGroupState("", "", true)

        // Runs on the IO dispatcher in the lifecycleScope of the activity held by the dependencies
        // object, so it is cancelled when that lifecycle is destroyed.
        createGroupFragmentController.createGroupActivity.lifecycleScope.launch(Dispatchers.IO) {
            createGroupFragmentController.observeUserPremiumPlan()
        }

        binding.groupCreateScreenCompose.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                CreateGroupScreenGroup()
            }
        }
    }
}
