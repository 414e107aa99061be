/*
 * Hosts the home screen: it injects its dependencies, inflates the layout bindings and hands
 * lifecycle and input events to an injected controller and director. Creation runs injection, then
 * the layout, then the director, then registers back handling. Saved state goes to the controller,
 * and results from other activities become director actions. Every touch reaches the controller
 * before normal dispatch.
 */
package dalritor.applink.app.home

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent

import app.base.BaseActivity

import app.camera.tasks.BackPressedCallback
import app.camera.tasks.HomeActivityController

import app.callbacks2.CallbacksSupplierHolder

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector

import javax.inject.Inject

import app.logging.LogLevel
import app.logging.Logger2

import dalritor.applink.databinding.HomeActivityBinding
import dalritor.applink.databinding.HomeToolbarBinding
import dalritor.applink.gallery.databinding.PhotoviewerIncludeBinding

import home.HomeActivityDirector

/**
 * Also serves as a CallbacksSupplierHolder, giving its injector to code that asks for one.
 */
class HomeActivity : BaseActivity(), CallbacksSupplierHolder {
    @Inject
    lateinit var androidInjector: AndroidInjector<Any>

    @Inject
    lateinit var homeActivityController: HomeActivityController

    @Inject lateinit var homeActivityDirector: HomeActivityDirector

    lateinit var binding: HomeActivityBinding
    lateinit var homeToolbarBinding: HomeToolbarBinding
    /**
     * Binds the photo viewer views from the same root as the main layout, so it must not be read
     * before onCreate sets the binding.
     */
    val photoViewerBinding: PhotoviewerIncludeBinding by lazy { PhotoviewerIncludeBinding.bind(binding.root) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the injected fields exist before any
        // base-class or restore code runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = HomeActivityBinding.inflate(layoutInflater)
        homeToolbarBinding = binding.homeAppbarInclude
        setContentView(binding.root)

        // Called after setContentView, so the director can reach the inflated views.
        homeActivityDirector.onHomeActivityCreated(savedInstanceState)

        // Passing the activity as lifecycle owner removes the callback when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 0))
    }

    override fun getSupplier(): AndroidInjector<Any> = androidInjector

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        logger.debug("HomeActivity onSaveInstanceState Called")
        // Injection may not have happened yet when the state is saved
        if (::homeActivityController.isInitialized) {
            homeActivityController.onSaveInstanceState(outState)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Same guard as the save path, so restoring never touches an uninjected controller.
        if (::homeActivityController.isInitialized) {
            homeActivityController.onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Runs each time the activity returns from being stopped, so changes made on another
        // screen show up here.
        homeActivityController.refreshAfterManualCameraListAction()
    }

    @Suppress("NestedBlockDepth")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val groupIdToScroll = data?.getStringExtra("group_id")
        val showPlansScreen = data?.getBooleanExtra("SHOW_PLAN_PARAM_KEY", false) ?: false
        // A group id wins over the plans flag: a result carrying both scrolls the map and does not
        // show plans.
        when {
            groupIdToScroll != null -> {
                homeActivityDirector.scrollMapToCamera(groupIdToScroll)
            }
            showPlansScreen -> {
                homeActivityDirector.showPlansScreen()
            }
            else -> { /* do nothing */ }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        logger.debug("HomeActivity dispatchTouchEvent touch on home activty")
        // The controller sees the event first, but it does not change the return value, which
        // comes only from normal dispatch.
        homeActivityController.handleOutsideTouchOnCameraSearchEdit(ev)
        return super.dispatchTouchEvent(ev)
    }

    companion object
}
