/*
 * Builds one of two filter-related helpers on each get call from six positional providers, with
 * kind 0 producing a GallerySpeciesHelper and any other kind a FilterHelper. Both constructors
 * take the same six dependencies in the same parameter order, but the two branches read them from
 * differently ordered slots. Whatever creates this factory must therefore wire the providers to
 * match the kind it passes.
 */
package gallery.species;

import app.applink.prefs.LaunchDarklyServiceImpl;

import app.cache.repo.CustomTagRepository;

import app.filters2.FilterHelper;

import app.insiders.FreeInsidersClubTrialHelper;

import app.locale.StringProvider;

import filters.repository.FiltersRepository;

import subscription.storage.StorageSubscriptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceProvider implements Factory {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;

    public final int kind;

    public ServiceProvider(
            Provider firstProvider,
            Provider secondProvider,
            Provider thirdProvider,
            Provider fourthProvider,
            Provider fifthProvider,
            Provider sixthProvider,
            int kind
    ) {
        this.kind = kind;

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            // Although listed first, this branch runs only when kind is not 0, because a switch
            // matches case labels no matter where default sits. Here the string provider comes
            // from the first slot and the filters repository from the second, and the remaining
            // four slots are also read in a different order from case 0.
            default: {
                StringProvider stringProvider = (StringProvider) firstProvider.get();
                FiltersRepository filtersRepository = (FiltersRepository) secondProvider.get();
                LaunchDarklyServiceImpl launchDarklyService = (LaunchDarklyServiceImpl) thirdProvider.get();
                StorageSubscriptionsRepository storageSubscriptionsRepository = (StorageSubscriptionsRepository) fourthProvider.get();
                CustomTagRepository customTagRepository = (CustomTagRepository) fifthProvider.get();
                FreeInsidersClubTrialHelper trialHelper = (FreeInsidersClubTrialHelper) sixthProvider.get();

                // Arguments are rearranged into the constructor's parameter order, which puts the
                // trial helper from the sixth slot first.
                return new FilterHelper(
                    trialHelper,
                    launchDarklyService,
                    stringProvider,
                    filtersRepository,
                    storageSubscriptionsRepository,
                    customTagRepository
                );
            }
            // For kind 0 the filters repository comes from the first slot and the string provider
            // from the second; wiring providers in the default branch's order would fail with a
            // ClassCastException on the first cast.
            case 0: {
                FiltersRepository filtersRepository = (FiltersRepository) firstProvider.get();
                StringProvider stringProvider = (StringProvider) secondProvider.get();
                StorageSubscriptionsRepository storageSubscriptionsRepository = (StorageSubscriptionsRepository) thirdProvider.get();
                CustomTagRepository customTagRepository = (CustomTagRepository) fourthProvider.get();
                LaunchDarklyServiceImpl launchDarklyService = (LaunchDarklyServiceImpl) fifthProvider.get();
                FreeInsidersClubTrialHelper trialHelper = (FreeInsidersClubTrialHelper) sixthProvider.get();

                return new GallerySpeciesHelper(
                    trialHelper,
                    launchDarklyService,
                    stringProvider,
                    filtersRepository,
                    storageSubscriptionsRepository,
                    customTagRepository
                );
            }
        }
    }
}
