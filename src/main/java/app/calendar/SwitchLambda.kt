/*
 * Runs one of many small actions chosen by the constructor's caseIndex, giving callbacks of
 * unrelated types a single no-argument entry point. Because caseIndex is fixed, an instance runs
 * the same branch on every call, and each branch casts capturedValue to the type that branch
 * expects, so pairing an index with the wrong value throws ClassCastException. Branches that
 * produce something return it (a month count, a service, an input connection, a fragment, a
 * float), branches 17 and 18 return true, and the rest return Unit after navigating, toggling
 * state or writing preferences.
 */
package app.calendar

import app.account.AccountHelpers
import app.compose.wrappers.ActionDispatcher
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.d0_2
import androidx.lifecycle.o0_2
import app.autologin.scan.AutoLoginScanCodeProcessor
import c9.D_2
import c9.P_2
import c9.e0_2
import app.cameralist.adapter.CameraListAdapter
import app.cameralist.CameraOnDemandSheet
import app.cameralist.CameraSheetContent
import cameraviewmodel.OnDemandStateEmpty
import cameraviewmodel.SheetStateNone
import app.calendar2.DatePickerState
import gallery.AlertLevel
import app.gallery.photodelete.GalleryAdapter
import app.gallery.photodelete.GalleryTabsAdapter
import app.camera.tasks.HomeActivityDirector
import i1.o_2
import app.onboarding.outcome.JtMigrationInErrorBundle
import app.onboarding.outcome.MigrationErrorPresenter
import kotlin.time.AbstractLongTimeSource
import app.messagecenter2.MessageCenterViewModel
import app.messaging.MultiRoleHandler
import P0.u_2
import app.plans.PlansPresenter
import planviews.PlanViewHolder
import presenters.ItemPresenter
import app.rating.ControllerActionReference
import s0.g0_2
import dalritor.applink.gallery.GalleryFragment
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment
import dalritor.applink.onboarding.fifth_registrationresult.InvalidJtMigrationFlowException
import dalritor.applink.support.SupportFragment
import dalritor.applink.dranenex.level2.DraneNexLevel2Fragment
import state.FloatStateHolder
import tasks.ScopedTask
import tasks.TaskLauncher
import app.consent3.TextBuilders
import dranenex.DraneNexController
import app.settings.ui.SnackbarHelper
import app.settings.ui.StringTemplates

class SwitchLambda(private val capturedValue: Any?, private val caseIndex: Int) : () -> Any? {
	override fun invoke(): Any? {
			when (caseIndex) {
				0 -> {
					val event = capturedValue as MultiRoleHandler
					(event.primary as g0_2<Boolean>).value = false
					return Unit
				}

				// Counts months in the inclusive year range: when last is first plus 9 there are
				// 10 years, giving 120, and a range whose last is one below first gives 0.
				1 -> {
					val range = (capturedValue as DatePickerState).yearRange
					return (range.last - range.first + 1) * 12
				}

				2 -> {
					return d0_2.i(capturedValue as o0_2)
				}

				3 -> {
					(capturedValue as ControllerActionReference).invoke()
					return Unit
				}

				4 -> {
					val resultFormat = capturedValue as ItemPresenter
					val result = resultFormat.currentValue()
					return result
				}

				5 -> {
					(capturedValue as a0.g_2).close()
					return Unit
				}

				// On API 34 and above the PendingIntent is sent with an options bundle derived
				// from ActivityOptions.makeBasic(), and only that path catches CanceledException
				// and logs it; the older path lets the exception propagate.
				6 -> {
					val intent = (capturedValue as RemoteAction).actionIntent
					if (Build.VERSION.SDK_INT >= 34) {
						try {
							val launchOptions = u_2.c(ActivityOptions.makeBasic())
							intent.send(launchOptions.toBundle())
						} catch (e: PendingIntent.CanceledException) {
							Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
						}
					} else {
						intent.send()
					}
					return Unit
				}

				7 -> {
					val node = capturedValue as d0.l_2
					if (node.q_2) return d0.i_2.b(node)
					return a0.c_2.b
				}

				// The auto-login flag is written to persistent preferences before login navigation
				// starts from the fragment's activity, so the flag is already stored when that
				// flow begins.
				8 -> {
					val processor = capturedValue as AutoLoginScanCodeProcessor
					val prefs = processor.preferenceService.persistentPreferences
					AccountHelpers.putBooleanPref(prefs, "persistentPrefs", "PREF_AUTO_LOGIN_BY_USER", true)
					val activity = processor.fragment.requireActivity()
					processor.loginNavigationDelegate.start(activity)
					return Unit
				}

				// Like cases 20 and 24, this reaches the director by casting a delegate to
				// HomeActivityDirector, which throws ClassCastException for any other delegate
				// type.
				9 -> {
					val resultDispatcher = capturedValue as PlansPresenter
					val nav = resultDispatcher.profileNavigationDelegate as HomeActivityDirector
					nav.onResume()
					return Unit
				}

				// Converts whichever Number the holder carries to Float; a non-Number or null
				// value fails at the cast.
				10 -> {
					val result = capturedValue as FloatStateHolder
					val value = result.value
					return (value as Number).toFloat()
				}

				// Connectivity is refreshed before the snackbar is shown through the profile
				// navigation delegate with a fixed string resource id.
				11 -> {
					val ctx = capturedValue as PlanViewHolder
					ctx.connectivityState.refresh()
					SnackbarHelper.show(ctx.profileNavigationDelegate, 2131363236)
					return Unit
				}

				// Back-press handling: resumes the profile director, then uses the message-center
				// director to switch the level-0 menu and select the OWNED gallery tab.
				12 -> {
					val ctx = capturedValue as MessageCenterViewModel
					ctx.logger.debug("MessageCenterViewModel onBackPressed")
					val profileNav = ctx.profileNavigationDelegate as HomeActivityDirector
					profileNav.onResume()
					val messageNav = ctx.messageCenterNavigationDelegate as HomeActivityDirector
					messageNav.logger.debug("HomeActivityDirector goToOwnedGallery")
					val choreographer = messageNav.level0FragmentChoreographer
					choreographer.onMenuSelected(2131362838, null)
					// currentFragment() is read after onMenuSelected so it reflects the switched
					// menu; the cast to GalleryFragment throws if any other fragment is current.
					val fragment = choreographer.currentFragment()
					(fragment as GalleryFragment).selectTab(AlertLevel.OWNED)
					// The toolbar-highlight preference is written only after the tab switch, so an
					// exception from the casts above leaves it unset.
					val galleryPrefs = ctx.preferenceService.preferences
					AccountHelpers.putBooleanPref(galleryPrefs, "prefs", "PREF_USER_ENABLE_GALLERY_TOOLBAR_HIGHLIGHT", true)
					return Unit
				}

				// The camera id goes into the arguments under INTENT_EXTRA_CAMERA_ID, and the
				// arguments are attached before showFragment so the fragment has them when it is
				// shown.
				13 -> {
					val source = capturedValue as DraneNexController
					source.connectivity.refresh()
					val camera = source.model
					val id = camera.id
					val nav = source.navigation as HomeActivityDirector
					val transaction = nav.profileBehavior
					val bundle = Bundle()
					bundle.putParcelable("INTENT_EXTRA_CAMERA_ID", id)
					val fragment = DraneNexLevel2Fragment()
					fragment.arguments = bundle
					val choreograph = transaction.choreographer
					choreograph.showFragment(fragment)
					return Unit
				}

				// Returns the InputMethodManager for the context of the View held in e;
				// "input_method" is the value of Context.INPUT_METHOD_SERVICE.
				14 -> {
					val selectionData = capturedValue as g0.q
					val context: android.content.Context = (selectionData.e as View).context
					val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
					return inputMethodManager
				}

				15 -> {
					val context = (capturedValue as g0.y_2).a
					// The false argument is BaseInputConnection's fullEditor flag, so this
					// connection is not treated as a full text editor.
					val connection = BaseInputConnection(context, false)
					return connection
				}

				16 -> {
					val launcher = e0_2.d
					val dispatcher = P_2.a
					val extra = j9.d_2.d
					val owner = capturedValue as TaskLauncher
					D_2.p(launcher, extra, null, ScopedTask(owner, null), 2)
					return Unit
				}

				17 -> {
					val item = capturedValue as h0.i_2
					// G is cleared before the three o_2 calls run in the order l, k, i, and the
					// branch always returns true.
					item.G = null
					o_2.l(item)
					o_2.k(item)
					o_2.i(item)
					return true
				}

				// Same sequence as case 17, applied to the group and clearing D instead of G.
				18 -> {
					val group = capturedValue as h0.m_2
					group.D = null
					o_2.l(group)
					o_2.k(group)
					o_2.i(group)
					return true
				}

				19 -> {
					val source = capturedValue as AbstractLongTimeSource
					return AbstractLongTimeSource.a(source)
				}

				20 -> {
					val adapter = capturedValue as GalleryAdapter
					val display = adapter.navigationDelegate
					val choreograph = display as HomeActivityDirector
					choreograph.refreshDisplaySettings()
					return Unit
				}

				// Builds but does not show an owned-gallery fragment, using the same
				// INTENT_EXTRA_CAMERA_ID key as case 13; the caller receives the fragment.
				21 -> {
					val camera = (capturedValue as GalleryTabsAdapter).cameraId
					val bundle = Bundle()
					bundle.putParcelable("INTENT_EXTRA_CAMERA_ID", camera)
					val fragment = GalleryOwnedFragment()
					fragment.arguments = bundle
					return fragment
				}

				// Opens a help page in an external browser, filling a URL template from the
				// current user's email and the camera UCID or SIM stored in the fragment
				// arguments.
				22 -> {
					val ctx = capturedValue as MigrationErrorPresenter
					val email = ctx.accountRepository.currentUser().email
					val fragment = ctx.fragment
					val bundle: Bundle? = fragment.arguments
					val ucid: JtMigrationInErrorBundle? = bundle?.getParcelable("BUNDLE_JT_MIGRATION_IN_ERROR_AND_APOCALYPSE_REACHED")
					// Missing arguments, a missing parcelable or a null field all fall back to an
					// empty string, and the SIM lookup below follows the same rule.
					val camera = ucid?.cameraUcid ?: ""
					val bundle0: Bundle? = fragment.arguments
					val sim: JtMigrationInErrorBundle? = bundle0?.getParcelable("BUNDLE_JT_MIGRATION_IN_ERROR_AND_APOCALYPSE_REACHED")
					val sim0 = sim?.cameraSim ?: ""
					val msg = TextBuilders.newBuilderQuad("JtMigrationInErrorAndApocalypseReachedFragmentController launchExternalBrowser userEmail:", email, " cameraUcid:", camera, " cameraSim:").append(sim0).toString()
					ctx.logger.debug(msg)
					// When both UCID and SIM are empty, an error is logged with an
					// InvalidJtMigrationFlowException, but execution continues and the browser
					// still opens.
					if (camera.length == 0) {
						if (sim0.length == 0) {
							val errorMsg = "Error: no UCID or SIM for user " + email
							val logger = ctx.logger
							val exception = InvalidJtMigrationFlowException("Error: no UCID or SIM for user $email")
							logger.error(errorMsg, exception)
						}
					}
					// The browser-clicked flag is stored before the page is opened.
					val preferences = ctx.preferenceService.persistentPreferences
					AccountHelpers.putBooleanPref(preferences, "persistentPrefs", "PREF_ONBOARDING_JTMIGRATION_BROWSER_CLICKED", true)
					val template = ctx.serverEndpointService.stringProvider.getString(2131956595)
					val template1 = StringTemplates.replacePlaceholder(template, "{user_email}", email)
					// The UCID is used when non-empty; otherwise the SIM gets a "00" prefix, so an
					// empty UCID with SIM "123" gives "00123", and both empty give just "00".
					val template2 = if (camera.length == 0) StringTemplates.replacePlaceholder(template1, "{camera_ucid}", "00$sim0") else StringTemplates.replacePlaceholder(template1, "{camera_ucid}", camera)
					ctx.externalBrowserNavigationDelegate.open(template2)
					return Unit
				}

				23 -> {
					val adapter = capturedValue as CameraListAdapter
					// Resetting to -1 and then calling notifyDataSetChanged rebinds every row, not
					// just the one that was selected before.
					adapter.selectedPosition = -1
					adapter.notifyDataSetChanged()
					return Unit
				}

				24 -> {
					val navigationDelegate = (capturedValue as SupportFragment).cameraListNavigationDelegate
					(navigationDelegate as HomeActivityDirector).refreshDisplaySettings()
					return Unit
				}

				25 -> {
					val tracker = capturedValue as o0.a_2
					o_2.i(tracker)
					return Unit
				}

				26 -> {
					val controller = capturedValue as CameraSheetContent
					val viewModel = controller.cameraViewModel
					viewModel.logger.debug("CameraViewModel clearBottomSheetState")
					// Hands SheetStateNone with a null first argument to the view model's
					// mutableState; case 27 does the same for the on-demand sheet with
					// OnDemandStateEmpty.
					val idle = SheetStateNone
					val sheetState = viewModel.mutableState
					sheetState.l(null, idle)
					return Unit
				}

				27 -> {
					val controller = capturedValue as CameraOnDemandSheet
					val viewModel = controller.viewModel
					viewModel.logger.debug("CameraOnDemandBottomSheetViewModel clearOnDemandBottomSheetState")
					val sheetState = OnDemandStateEmpty
					val idle = viewModel.state
					idle.l(null, sheetState)
					return Unit
				}

				28 -> {
					val view = capturedValue as TextView
					val visibility = view.visibility
					// Flips between View.VISIBLE (0) and View.GONE (8); any non-zero state,
					// including INVISIBLE (4), becomes VISIBLE.
					view.visibility = if (visibility == 0) 8 else 0
					return Unit
				}

				else -> {
					// Every unmatched caseIndex, including negative ones, lands here and requires
					// an ActionDispatcher.
					val event = capturedValue as ActionDispatcher
					event.invoke()
					return Unit
				}
			}
	}
}
