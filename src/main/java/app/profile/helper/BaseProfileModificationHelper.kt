package app.profile.helper

import android.content.Context
import android.opengl.GLES20
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountRepository
import app.account.AccountUpdateStatus
import app.camera.banner.BannerViewHelper
import app.camera.banner.LoadingOverlayHelper
import app.cameralist.adapter.CameraListAdapter
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.viewLifecycleScope
import gl.GlProgram
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import dalritor.applink.cameralist.helper.AutoResizeGridLayoutManager
import dalritor.applink.profile.BaseProfileModificationFragment

/**
 * Shared base for helpers that save profile changes, drive the camera list views
 * or bind a GL program.
 */
abstract class BaseProfileModificationHelper : PasswordSubmitListener {

  /**
   * These are typed Any, and their real types depend on which constructor ran. Each method casts
   * them, so calling a method meant for the other constructor throws ClassCastException.
   */
  open val fragment: Any get() = heldFragment
  /** What the constructor was given as the fragment; an open property cannot be set in a constructor. */
  private var heldFragment: Any
  var dependency: Any
  val overlayHelper: Any
  var adapter: Any? = null

  /**
   * These are placeholders only; every cast in the methods below fails on them.
   */
  constructor() {
    val zero: Any = 0
    heldFragment = zero
    dependency = zero
    overlayHelper = HashMap<Any, Any>()
    HashMap<Any, Any>()
  }

  constructor(
    fragment: BaseProfileModificationFragment,
    accountRepository: AccountRepository,
    baseLoadingOverlayHelper: LoadingOverlayHelper
  ) {
    heldFragment = fragment
    dependency = accountRepository
    overlayHelper = baseLoadingOverlayHelper
    // In this constructor, adapter holds the logger that saveProfile uses.
    adapter = Logger2(LogLevel.NONE, false, 0)
  }

  constructor(
    baseLoadingOverlayHelper: LoadingOverlayHelper,
    fragment: Fragment,
    errorViewStubHelper: BannerViewHelper,
    cameraListAdapter: CameraListAdapter
  ) {
    overlayHelper = baseLoadingOverlayHelper
    heldFragment = fragment
    dependency = errorViewStubHelper
    adapter = cameraListAdapter
  }

  open fun onSaveComplete() {}

  /** Runs when the account reports a successful update after a save. */
  open fun onUpdateSuccessful() {}

  open fun onResume() {}

  open fun onPause() {}

  override fun saveProfile() {
    val profileFragment = fragment as BaseProfileModificationFragment
    val isDataDirty: Boolean = profileFragment.profileFormIsDataDirtyHelper.isDirty()
    (adapter as Logger2).debug("ProfileModificationSaveBaseHelper save isDirty:" + isDataDirty)
    if (!isDataDirty) {
      return
    }
    val loadingOverlayHelper = (overlayHelper as LoadingOverlayHelper)
    // A save that is already showing the overlay is not started again.
    if (loadingOverlayHelper.isLoadingVisible()) {
      return
    }
    loadingOverlayHelper.showLoading()

    profileFragment.viewLifecycleScope.launch(Dispatchers.Main) {
      // This collector ends at the first state after the save that is no longer in progress, so a
      // later save does not find it still running.
      var stateReceived = false
      (dependency as AccountRepository).accountState.collect {
        // the first value is the state from before the save
        if (stateReceived) {
          (overlayHelper as LoadingOverlayHelper).hideLoading()
          if (it.requestState == AccountUpdateStatus.SUCCESS) onUpdateSuccessful()
          if (it.requestState != AccountUpdateStatus.UPDATE_IN_PROGRESS) cancel()
        }
        stateReceived = true
      }
    }
    // onSaveComplete runs right away in its own coroutine and does not wait for the new account
    // state.
    profileFragment.viewLifecycleScope.launch(Dispatchers.Main) {
      onSaveComplete()
    }
  }

  open fun useProgram() {
    // This works only on subclasses that are also GlProgram.
    val program = (this as GlProgram).program
    if (program != null) {
      GLES20.glUseProgram(program.toInt())
    }
  }

  open fun hideErrorView() {
    val view = (fragment as Fragment).view
    if (view != null) {
      val errorView = view.findViewById<View>(2131362069)
      // While the stub is not inflated, the found view is the ViewStub itself, and it is left as
      // is.
      if (errorView != null && errorView !is ViewStub) {
        errorView.visibility = View.GONE
      }
    }
  }

  open fun onStart() {}

  open fun onStop() {}

  // hides every child except 2131362067 and shows the error view
  open fun showErrorView(cameralist: ConstraintLayout) {
    for (view in cameralist) {
      val id = view.id
      if (id != 2131362067) {
        if (id == 2131362069) {
          // The view is looked up through the fragment's view and then shown through the
          // BannerViewHelper.
          val errorView: View = (fragment as Fragment).requireView().findViewById(2131362069)
          (dependency as BannerViewHelper).showView(errorView)
          continue
        }
        view.visibility = View.GONE
      }
    }
  }

  /** The camera list's name for [showErrorView]: every child but the list header hidden, the error shown. */
  fun hideUnlistedChildren(cameralist: ConstraintLayout) = showErrorView(cameralist)

  /** The camera list's name for [showLoadingView]: the empty texts and the list hidden, loading shown. */
  fun hideEmptyViews(cameralistEmptytitle: TextView, cameralistEmptydesc: TextView, cameralistRecyclerview: RecyclerView) =
    showLoadingView(cameralistEmptytitle, cameralistEmptydesc, cameralistRecyclerview)

  /** The camera list's name for [hideErrorView]. */
  fun hideEmptyStateView() = hideErrorView()

  open fun showLoadingView(
    cameralistEmptytitle: TextView,
    cameralistEmptydesc: TextView,
    cameralistRecyclerview: RecyclerView
  ) {
    (overlayHelper as LoadingOverlayHelper).showLoading()
    cameralistEmptytitle.visibility = View.GONE
    cameralistEmptydesc.visibility = View.GONE
    cameralistRecyclerview.visibility = View.GONE
    hideErrorView()
  }

  companion object {
    @JvmStatic
    fun setupLayoutManager(context: Context, recyclerView: RecyclerView) {
      // A 350 dp column, for example 700 px at density 2.0.
      val columnWidth = (350 * context.resources.displayMetrics.density).toInt()
      recyclerView.layoutManager = AutoResizeGridLayoutManager(context, columnWidth)
    }

    /** The same, under the name the gallery's camera picker uses. */
    @JvmStatic
    fun initRecyclerView(context: Context, recyclerView: RecyclerView) = setupLayoutManager(context, recyclerView)
  }
}
