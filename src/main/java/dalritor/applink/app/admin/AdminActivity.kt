/*
 * Hosts the admin screen: injects its dependencies, hands the injected AndroidInjector out through
 * getSupplier, and shows the inflated AdminActivityBinding layout.
 */
package dalritor.applink.app.admin

import android.os.Bundle
import app.base.BaseActivity
import app.callbacks2.CallbacksSupplierHolder
import dagger.android.AndroidInjector
import dagger.android.AndroidInjection
import javax.inject.Inject
import dalritor.applink.databinding.AdminActivityBinding

class AdminActivity : BaseActivity(), CallbacksSupplierHolder {

    @Inject
    lateinit var androidInjector: AndroidInjector<Any>

    lateinit var binding: AdminActivityBinding

    override fun getSupplier(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so androidInjector is already set if base-class
        // setup or restored fragments reach getSupplier.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = AdminActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }



}
