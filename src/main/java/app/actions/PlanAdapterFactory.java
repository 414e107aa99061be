package app.actions;

import android.content.Context;

import app.applink.prefs.PreferenceService;
import app.camera.banner.DateStringHelper;
import app.locale.StringProvider;
import app.profile.base.NavigationDelegate;
import connectivity.ConnectivityState;
import membership.adapter.MembershipPlanAdapter;
import plans.PlanAdapter;

/**
 * The plans screen's two list adapters, which PlansAndSubscriptionFragment's presenter
 * (StorageFactory, default variant) reads from its third and fourth slots. The constructor with a
 * kind builds the PlanAdapter over the preferences; the one with the context holder builds the
 * MembershipPlanAdapter. Both take strings, date helper, navigation and connectivity in that order.
 */
public final class PlanAdapterFactory implements dagger.internal.Factory {
    public final int kind;
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider stringProvider;
    public final dagger.internal.Provider dateProvider;
    public final dagger.internal.Provider navigationProvider;
    public final dagger.internal.Provider connectivityProvider;

    /** Kind 5: the PlanAdapter; first is the preferences provider. */
    public PlanAdapterFactory(dagger.internal.Provider preferences, dagger.internal.Provider strings, dagger.internal.Provider dates, dagger.internal.Provider navigation, dagger.internal.Provider connectivity, int kind) {
        this.kind = kind;
        this.firstProvider = preferences;
        this.stringProvider = strings;
        this.dateProvider = dates;
        this.navigationProvider = navigation;
        this.connectivityProvider = connectivity;
    }

    /** The MembershipPlanAdapter; first holds the context. */
    public PlanAdapterFactory(dagger.internal.InstanceFactory context, dagger.internal.Provider strings, dagger.internal.Provider dates, dagger.internal.Provider navigation, dagger.internal.Provider connectivity) {
        this(context, strings, dates, navigation, connectivity, 0);
    }

    @Override
    public final Object get() {
        StringProvider strings = (StringProvider) this.stringProvider.get();
        DateStringHelper dates = (DateStringHelper) this.dateProvider.get();
        NavigationDelegate navigation = (NavigationDelegate) this.navigationProvider.get();
        ConnectivityState connectivity = (ConnectivityState) this.connectivityProvider.get();
        if (this.kind == 5) {
            return new PlanAdapter((PreferenceService) this.firstProvider.get(), strings, dates, navigation, connectivity);
        }
        return new MembershipPlanAdapter((Context) this.firstProvider.get(), strings, dates, navigation, connectivity);
    }
}
