/*
 * Shows a screen with one message and one go-back button. onCreate binds the layout root and makes
 * the navigation bar transparent, then injects dependencies. It fills both texts from the injected
 * string provider and turns a button tap into a CreateAccountAction.GoBackOnClick for the injected
 * action dispatcher. The texts are written through the bindings held by the dependencies'
 * activity, not through this instance's own field.
 */
package dalritor.applink.createaccount

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.createaccount.explanation.CreateAccountExplanationDependencies
import dagger.android.AndroidInjection
import app.settings.ui.setClickListener
import javax.inject.Inject
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.databinding.CreateAccountExplanationActivityBinding

class CreateAccountExplanationActivity : BaseActivity(R.layout.create_account_explanation_activity) {

    /**
     * Assigned in onCreate from the view with id create_account_explanation_root; reading it
     * earlier throws, because it is lateinit.
     */
    lateinit var bindings: CreateAccountExplanationActivityBinding

    @Inject lateinit var createAccountActivityController: CreateAccountExplanationDependencies

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindings =
            CreateAccountExplanationActivityBinding.bind(findViewById<View>(R.id.create_account_explanation_root))

        window.run {
            navigationBarColor = Color.TRANSPARENT
        }

        // Injection has to come before the block below, because reading the lateinit
        // createAccountActivityController sooner throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)

        createAccountActivityController.activity.bindings.run {
            createAccountMessage.text = createAccountActivityController.stringProvider.getString(
                R.string.createExistingAccount_message
            )
            createAccountGoBack.text = createAccountActivityController.stringProvider.getButtonText(
                R.string.createAccount_goBack
            )
            // The tap only dispatches an action, so what the button does is decided by the action
            // dispatcher and not by this activity.
            createAccountGoBack.setClickListener {
                createAccountActivityController.actionDispatcher.invoke(
                    CreateAccountAction.GoBackOnClick
                )
            }
        }
    }
}
