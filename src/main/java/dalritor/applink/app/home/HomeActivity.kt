package dalritor.applink.app.home

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent

import app.base.BaseActivity

import app.camera.tasks.BackPressedCallback
import app.camera.tasks.HomeActivityController
import app.camera.tasks.HomeActivityDirector

import app.callbacks2.CallbacksSupplierHolder

import injector.Injector

import javax.inject.Inject

import app.logging.LogLevel as LogCategory
import app.logging.Logger2 as Logger

import dalritor.applink.databinding.HomeActivityBinding
import dalritor.applink.databinding.HomeToolbarBinding
import dalritor.applink.gallery.databinding.PhotoviewerIncludeBinding

import support.ActivityInjection
import support.viewBindingProperty

class HomeActivity : BaseActivity(), CallbacksSupplierHolder {
    @Inject
    lateinit var androidInjector: Injector

    @Inject
    lateinit var homeActivityController: HomeActivityController

    @Inject lateinit var homeActivityDirector: HomeActivityDirector

    lateinit var binding: HomeActivityBinding
    lateinit var homeToolbarBinding: HomeToolbarBinding
    val photoViewerBinding: PhotoviewerIncludeBinding by viewBindingProperty(PhotoviewerIncludeBinding::bind)

    private val logger: Logger = Logger(LogCategory.NONE, false, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields and getSupplier() are already set if
        // restored state or fragments use them inside super.
        ActivityInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = HomeActivityBinding.inflate(layoutInflater)
        homeToolbarBinding = binding.homeAppbarInclude
        setContentView(binding.root)

        // The bindings are assigned first because the director may touch views, and lateinit
        // bindings throw if read earlier.
        homeActivityDirector.onHomeActivityCreated(savedInstanceState)

        // The callback is tied to this activity's lifecycle and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this))
    }

    override fun getSupplier(): Injector = androidInjector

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
        if (::homeActivityController.isInitialized) {
            homeActivityController.onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // No isInitialized check is needed because onRestart only follows a stop, so onCreate has
        // already injected.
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
        // A group id takes precedence, and at most one action runs per result. A null intent or a
        // missing extra means showPlansScreen is false.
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
        // Every touch reaches the controller before normal dispatch, but it never consumes the
        // event because super's result is returned.
        homeActivityController.handleOutsideTouchOnCameraSearchEdit(ev)
        return super.dispatchTouchEvent(ev)
    }

    companion object
}
