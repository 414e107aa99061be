/*
 * An abstract base controller for profile-editing screens that sets up the fragment's header once
 * its view is created. It sets the title and save label, then lets the subclass build its fields
 * and content, then attaches the save, back and keyboard actions. The save button starts disabled.
 * After that, the save button follows the fragment's dirty-data flow, which is collected in the
 * view lifecycle scope. Subclasses supply setUpFields and setUpContent, and they may override
 * onViewCreated or updateSaveButton.
 */
package app.profile.base

import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import app.account.AccountFlowCollector
import app.account.AccountRepository
import app.applink.prefs.FlowCollectorAdapter
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.profile.helper.PasswordSubmitListener
import app.settings.ui.addOnCreateObserver
import app.settings.ui.setClickListener
import app.settings.ui.setOnImeActionListener
import app.settings.ui.viewLifecycleScope
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import dalritor.applink.profile.BaseProfileModificationFragment
import dalritor.applink.profile.R

abstract class BaseProfileModificationController(
	titleId: Int,
	val fragment: BaseProfileModificationFragment,
	val accountRepository: AccountRepository,
	val stringProvider: StringProvider,
	val navigationDelegate: NavigationDelegate,
	val profileModificationSaveHelper: PasswordSubmitListener
) {
	val menuState: Logger2 = Logger2(LogLevel.NONE, false, 0)

    /**
     * The title string is resolved once, at construction, from titleId, so it is ready before any
     * view exists.
     */
    val title: String = stringProvider.getString(titleId)

	abstract fun setUpContent()
	abstract fun setUpFields()

	init {
		// Header work is deferred to onViewCreated because the fragment's bindings and view are
		// not available when the controller is constructed.
		addOnCreateObserver(this::onViewCreated, fragment)
	}

	open fun onViewCreated() {
		with(fragment.headerBinding) {
			profileModificationHeaderTitle.text = title
			profileModificationHeaderSaveLabel.text = stringProvider.getString(R.string.save)
		}
		// The subclass hooks run after the header text is set and before the click handlers and
		// the keyboard-action scan, so the scan below sees whatever the root view holds at that
		// point.
		setUpFields()
		setUpContent()
		with(fragment.headerBinding) {
			// Each ProfileModificationAction gets this controller and a code: 1 for the save
			// button, 2 for the back button, and 0 for the keyboard action set below.
			profileModificationHeaderSavebutton.setClickListener(ProfileModificationAction(this@BaseProfileModificationController, 1))
			profileModificationHeaderBackbutton.setClickListener(ProfileModificationAction(this@BaseProfileModificationController, 2))
		}
		// the IME action of the last text field in the form triggers the action
		var editText: EditText? = null
		(fragment.requireView() as ViewGroup).children.forEach {
			// Each match overwrites editText, so the last TextInputLayout among the root's direct
			// children wins. Nested layouts are not visited, and if none is found no keyboard
			// listener is set.
			if (it is TextInputLayout) editText = it.editText
		}
		editText?.setOnImeActionListener(ProfileModificationAction(this, 0))
		// The save button stays disabled until the dirty-data flow reports otherwise.
		updateSaveButton(false)
		fragment.viewLifecycleScope.launch {
			// The collection is tied to the view lifecycle scope, so it stops with the view. Each
			// emission passes through the adapter and collector wrappers with their codes 15 and
			// 5.
			fragment.profileFormIsDataDirtyHelper.isDataDirty.collect(
				FlowCollectorAdapter(AccountFlowCollector(this@BaseProfileModificationController, 15), 5)
			)
		}
	}

	/**
	 * A read-only profile overrides isEnabled: the button stays unclickable at alpha 0.33 whatever
	 * is passed. Otherwise isEnabled alone decides, so updateSaveButton(true) gives a clickable
	 * button with the image and label at alpha 1.0.
	 */
	open fun updateSaveButton(isEnabled: Boolean) {
		fragment.headerBinding.apply {
			if (accountRepository.currentAccountModel().isReadOnlyProfile) {
				val isReadOnly = accountRepository.currentAccountModel().isReadOnlyProfile
				profileModificationHeaderSavebutton.isClickable = !isReadOnly
				profileModificationHeaderSaveImg.alpha = if (isReadOnly) 0.33f else 1.0f
				profileModificationHeaderSaveLabel.alpha = if (isReadOnly) 0.33f else 1.0f
			} else {
				profileModificationHeaderSavebutton.isClickable = isEnabled
				profileModificationHeaderSaveImg.alpha = if (isEnabled) 1.0f else 0.33f
				profileModificationHeaderSaveLabel.alpha = if (isEnabled) 1.0f else 0.33f
			}
		}
	}
}
