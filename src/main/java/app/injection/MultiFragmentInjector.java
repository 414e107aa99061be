/*
 * Holds providers that its creator fills in and, on inject, pulls one object from
 * dependencyProvider into the fragment whose type matches kind. The creating factory constructs
 * the instance, assigns the provider fields and only then returns it for injection. Kinds 2 and 4
 * both fill DeviceActivationReferralFragment's referralHandler.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.cameralist2.CameraListController;
import app.cameralist2.CameraListOwnedController;
import notificationsettings.NotificationSettingsController;
import app.onboarding.referral.DeviceActivationReferralController;
import app.plans.PlansPresenter;

import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment;
import dalritor.applink.cameralist.tabfragments.CameraListSharedFragment;
import dalritor.applink.notification.settings.NotificationSettingsFragment;
import dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment;
import dalritor.applink.profile.plansandsubscriptions.PlansAndSubscriptionFragment;

/** Injects one dependency into one of several fragments; {@code kind} selects the fragment type. */
public final class MultiFragmentInjector
        implements app.callbacks2.ComponentCallbacksRegistrar
{
    /**
     * Set by the creator, for example to the wrapped referral fragment, so that other providers it
     * builds can read it back; inject reads only dependencyProvider.
     */
    public dagger.internal.InstanceFactory fragmentHandle;
	/**
	 * Holds a provider graph the creator wants kept with this injector, such as the referral view
	 * model graph.
	 */
	public dagger.internal.Provider fragmentProvider;
    public dagger.internal.Provider dependencyProvider;
    public final int kind;

    /**
     * kind is fixed here, but the three provider fields are assigned by the caller afterwards.
     * dependencyProvider must be set before inject is called, since every branch reads it.
     */
    public MultiFragmentInjector(int i)
    {
        kind = i;
    }

    @Override
    public final void inject(ComponentCallbacks fragment)
    {
        // Each case casts to a different fragment class, so a kind that does not match the
        // fragment fails with ClassCastException. The default branch covers kind 5 and every value
        // outside 0 to 4.
        switch(kind)
        {
        case 0:
            ((CameraListOwnedFragment)fragment).cameraListOwnedFragmentController = (CameraListOwnedController)dependencyProvider.get();
            break;

        case 1:
            ((CameraListSharedFragment)fragment).cameraListFragmentController = (CameraListController)dependencyProvider.get();
            break;

        case 2:
            ((DeviceActivationReferralFragment)fragment).referralHandler = (DeviceActivationReferralController)dependencyProvider.get();
            break;

        case 3:
            NotificationSettingsFragment notificationsettingsfragment = (NotificationSettingsFragment)fragment;
            NotificationSettingsController notificationsettingscontroller = (NotificationSettingsController)dependencyProvider.get();
            notificationsettingsfragment.getClass();
            break;

        case 4:
            ((DeviceActivationReferralFragment)fragment).referralHandler = (DeviceActivationReferralController)dependencyProvider.get();
            break;

        default:
            PlansAndSubscriptionFragment plansandsubscriptionfragment = (PlansAndSubscriptionFragment)fragment;
            PlansPresenter plans = (PlansPresenter)dependencyProvider.get();
            plansandsubscriptionfragment.getClass();
            break;
        }
    }
}
