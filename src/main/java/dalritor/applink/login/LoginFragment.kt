/*
 * Login screen fragment that inflates login_fragment, gets its LoginFragmentController by
 * injection and exposes two view bindings, one for the fragment layout and one for the included
 * header.
 */
package dalritor.applink.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import app.login.LoginFragmentBinder
import app.login.LoginFragmentController
import app.login.LoginIncludeHeaderBinder
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.databinding.LoginFragmentBinding
import dalritor.applink.onboarding.databinding.LoginIncludeHeaderBinding
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings

class LoginFragment : Fragment(R.layout.login_fragment) {

  /**
   * AndroidSupportInjection sets this in onCreate, and reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  @Inject lateinit var loginFragmentController: LoginFragmentController

  /**
   * Both properties are delegates from FragmentViewBindings, each paired with its own binder, so
   * every read goes through that delegate's getValue.
   */
  val binding: LoginFragmentBinding by FragmentViewBindings.fragmentViewBinding(this, LoginFragmentBinder)
  val headerBinding: LoginIncludeHeaderBinding by FragmentViewBindings.fragmentViewBinding(this, LoginIncludeHeaderBinder)

  override fun onCreate(savedInstanceState: Bundle?) {
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
  }

  companion object
}
