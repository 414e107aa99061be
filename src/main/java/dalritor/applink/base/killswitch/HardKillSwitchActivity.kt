package dalritor.applink.base.killswitch

import android.os.Bundle
import app.base.BaseActivity
import app.callbacks2.CallbacksSupplierHolder
import injection.InjectionHelper
import injector.Injector
import javax.inject.Inject
import app.camera.tasks.BackPressedCallback
import dalritor.applink.base.R
import dalritor.applink.base.databinding.HardkillswitchActivityBinding

class HardKillSwitchActivity : BaseActivity(R.layout.hardkillswitch_activity),
  CallbacksSupplierHolder {

  override val supplier: Injector get() = androidInjector

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so androidInjector is set before any restored fragment
    // asks this holder for its supplier.
    InjectionHelper.inject(this)
    super.onCreate(savedInstanceState)
    // The layout was already inflated by the BaseActivity constructor, so this binds to existing
    // views.
    binding = HardkillswitchActivityBinding.bind(findViewById(2131362507))
    // Registered with this activity as owner, so the callback is removed when its lifecycle ends.
    onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 4))
  }

  @Inject lateinit var androidInjector: Injector

  lateinit var binding: HardkillswitchActivityBinding
}
