/*
 * Hosts the login screen: it injects itself, binds the login_activity layout and hands out its
 * injected AndroidInjector through getSupplier.
 */
package dalritor.applink.login

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.callbacks2.CallbacksSupplierHolder
import dagger.android.AndroidInjector
import javax.inject.Inject
import dalritor.applink.onboarding.R
import dalritor.applink.onboarding.databinding.LoginActivityBinding
import dagger.android.AndroidInjection

class LoginActivity : BaseActivity(R.layout.login_activity), CallbacksSupplierHolder {
  @Inject
  lateinit var androidInjector: AndroidInjector<Any>

  override fun getSupplier(): AndroidInjector<Any> = androidInjector

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Null when no fragment carries the tag; a fragment of another type under that tag throws
    // ClassCastException.
    val loginFragment = supportFragmentManager.findFragmentByTag("LoginFragment") as LoginFragment?
    if (loginFragment != null) {
      // Fails fast when the smart lock result handler is missing.
      loginFragment.loginFragmentController.smartLockHandler.resultHandler.javaClass
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so androidInjector is set first; getSupplier on an uninjected
    // activity throws UninitializedPropertyAccessException.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    LoginActivityBinding.bind(findViewById(R.id.root_view))
  }
}
