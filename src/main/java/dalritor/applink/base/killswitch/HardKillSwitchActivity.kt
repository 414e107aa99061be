/*
 * Android screen that gets its dependencies from a dagger-android injector, attaches a view
 * binding to an already present view, and sends back presses to a BackPressedCallback tied to its
 * lifecycle; getSupplier hands the injected injector on to other code.
 */
package dalritor.applink.base.killswitch

import android.os.Bundle
import app.base.BaseActivity
import app.callbacks2.CallbacksSupplierHolder
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import javax.inject.Inject
import app.camera.tasks.BackPressedCallback
import dalritor.applink.base.R
import dalritor.applink.base.databinding.HardkillswitchActivityBinding

class HardKillSwitchActivity : BaseActivity(R.layout.hardkillswitch_activity),
  CallbacksSupplierHolder {

  override fun getSupplier(): AndroidInjector<Any> = androidInjector

  override fun onCreate(savedInstanceState: Bundle?) {
    // Must run before anything calls getSupplier, because androidInjector is lateinit and throws
    // until injected.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    binding = HardkillswitchActivityBinding.bind(findViewById(2131362507))
    onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 4))
  }

  @Inject lateinit var androidInjector: AndroidInjector<Any>

  lateinit var binding: HardkillswitchActivityBinding
}
