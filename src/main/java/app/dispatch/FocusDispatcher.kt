/*
 * Routes focus changes to one of three behaviours chosen by kind, each needing target to be a
 * specific type, so a wrong pairing fails at the cast. Kind 2 posts delayed work when focus is
 * gained. Kind 3 forwards the change to a masked edit field and moves its cursor. Every other kind
 * records which child of an onboarding scroll view holds focus and sets its needsScroll flag.
 */
package app.dispatch

import app.home.choreographer.ActionDispatcher
import app.mainthread.MainHandlerHolder

import android.view.View

import dalritor.applink.onboarding.widget.OnboardingScrollView
import dalritor.applink.promocode.widget.MaskedEditText

/**
 * Kind selects the focus action and the type target must have. (The kinds of library-internal
 * focus handlers, which the libraries now run themselves, are not kept.)
 */
internal class FocusDispatcher : View.OnFocusChangeListener {
    @JvmField val kind: Int
    @JvmField val target: Any?
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
    override fun onFocusChange(view: View, b: Boolean) {
        when (kind) {
            2 -> {
                if (b) {
                    // Gaining focus schedules an ActionDispatcher of kind 17 on target 400 ms
                    // later; losing focus does nothing.
                    MainHandlerHolder.postDelayed(400L, Runnable { ActionDispatcher(target, 17).invoke() })
                }
            }
            3 -> (target as MaskedEditText).let {
                it.delegateFocusListener?.onFocusChange(view, b)
                if (it.hasFocus()) {
                    it.selectionChanged = false
                    it.setSelection(it.maskedSelectionEnd())
                }
            }
            else -> (target as OnboardingScrollView).let { onboardingScrollView ->
                if (b) {
                    onboardingScrollView.focusedView = view
                    onboardingScrollView.needsScroll = onboardingScrollView.editTexts.contains(view)
                } else if (view == onboardingScrollView.focusedView) {
                    onboardingScrollView.needsScroll = false
                }
            }
        }
    }
}
