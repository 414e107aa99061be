/*
 * Turns a View into its AccountFragmentBinding by delegating to bind.
 */
package app.account.wiring

import android.view.View
import dalritor.applink.profile.databinding.AccountFragmentBinding

object AccountBindingReference :
    (View) -> AccountFragmentBinding by AccountFragmentBinding::bind
