/*
 * Runs the onboarding host activity. onCreate injects dependencies first, then does the base
 * setup, binds the view with id top_header and registers a back-press callback. getSupplier
 * exposes the injected androidInjector through CallbacksSupplierHolder.
 */
package dalritor.applink.onboarding

import android.os.Bundle
import app.base.BaseActivity
import app.callbacks2.CallbacksSupplierHolder
import app.camera.tasks.BackPressedCallback
import app.logging.LogLevel
import app.logging.Logger2
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import javax.inject.Inject
import onboarding.OnboardingDirector
import dalritor.applink.onboarding.databinding.OnboardingActivityBinding

class OnboardingActivity : BaseActivity(R.layout.onboarding_activity), CallbacksSupplierHolder {

    /**
     * This reads a lateinit field, so calling it before onCreate has injected throws.
     */
    override fun getSupplier() = androidInjector

    @Inject lateinit var androidInjector: AndroidInjector<Any>

    @Inject lateinit var onboardingDirector: OnboardingDirector

    val options =
        Logger2(LogLevel.NONE, false, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        OnboardingActivityBinding.bind(findViewById(R.id.top_header))

        // Passing this as lifecycle owner makes the dispatcher drop the callback when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            BackPressedCallback(this, 3)
        )
    }

}
