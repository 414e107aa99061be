/*
 * Shows the HSPA explanation screen: onCreate injects the activity, inflates its binding, sets it
 * as content and then lets the injected controller set up the views. Through the injected
 * DispatchingAndroidInjector, it also serves as the injector host for objects created beneath it.
 */
package dalritor.applink.hspa

import android.os.Bundle
import base.BaseActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import hspaexplanation.HspaExplanationActivityController
import javax.inject.Inject
import dalritor.applink.hspa.databinding.HspaExplanationActivityBinding

/*
 * Activity that explains the HSPA
 */
class HspaExplanationActivity : BaseActivity(),
                                HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var hspaExplanationActivityController: HspaExplanationActivityController

    override fun androidInjector(): AndroidInjector<Any> = this.androidInjector

    lateinit var binding: HspaExplanationActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, the order dagger-android uses for activities, so
        // the controller is set before it is used below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = HspaExplanationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fills the texts of the screen and wires its back and close buttons
        hspaExplanationActivityController.initViews()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object
}
