/*
 * Works as a dagger Provider whose get() builds one of nine objects (a weather mapper, a gallery
 * header behaviour, two repositories, two onboarding controllers, a plan adapter, a camera view
 * model or a photo result handler) from eight stored providers. get() casts each field back to the
 * wrapper type that the matching constructor took, then calls get() on it, so a provider of
 * another type stored under that selector fails with ClassCastException only when get() runs.
 * Every call creates a new object and asks each provider again. Any sharing therefore comes from
 * the providers passed in, apart from the Lazy that case 1 creates.
 */
package app.weather;

import app.account.AccountRepository;

import validation.EmailValidator;

import app.camera.banner.DateStringHelper;
import app.camera.banner.LoadingOverlayHelper;
import app.camera.banner.SnackbarHelper;

import app.base.BaseActivity;

import app.cache.local.LocalCacheDao;
import app.cache.local.LocalCacheEntityFactory;

import app.camera.viewmodel2.CameraViewModel;

import camera.api.CameraListNetworkService;

import app.cameralist.controller.CameraListRepository;

import app.cameralist.CameraAlertHelper;
import app.cameralist.CameraLevelBinder;
import app.cameralist.CameraStatusViewHelper;
import app.cameralist.CameraListStatusZalmeVexHelper;

import app.choreo.RootFragmentChoreographer;

import clock.TimeProvider;

import connectivity.ConnectivityState;
import connectivity.LevelChangePlanHelperProvider;

import app.device.repository.DeviceRepository;

import di.ChangePlanHelperProvider;
import app.di.ProviderWrapperB;

import kotlinx.coroutines.CoroutineDispatcher;

import app.di.ProviderWrapperT;

import gallery.GalleryNavigationDelegate;
import gallery.GalleryRepository;
import gallery.SharedGalleryRepository;

import gallery.mapping.GalleryPhotoMapper;

import app.gallery.model.GalleryPhotoModelValidator;

import app.gallery.network.GalleryNetworkDelegates;

import app.gallery5.GalleryFragment2;

import app.home.OwnedGalleryHeaderBehavior;

import app.onboarding.flow.DeviceActivationSubmitHelper;
import app.onboarding.flow.DeviceIdentificationController;

import app.callbacks2.CallbacksSupplierHolder;
import dagger.internal.DelegateFactory;
import jobs.RenderPageJobProvider;

import app.locale.StringProvider;

import modules.ModuleProvider;

import onboarding.PresenterView;

import app.photo.save.PhotoViewerResultHandler;

import app.dranenex.level2.DraneNexLevel2Adapter;
import app.dranenex.level2.DraneNexLevel2ChangePlanHelper;

import app.applink.prefs.DeveloperPropertiesService;
import app.applink.prefs.ImageLoaderHelper;
import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;

import app.profile.helper.ProfileCurrencyHelper;

import network.PromoNetworkService;

import app.di.providers.DependencyProvider;
import app.di.providers.WeatherMoshiConverter;

import app.onboarding.referral.DeviceActivationReferralController2;

import app.schedulers.SchedulerHolder;

import app.serial.SerialValidator;

import app.zalmevex.ZalmeVexRepository;

import storage.StorageSubscriptionsNetworkService;

import factories.StorageSubscriptionsModelAssembler;

import subscription.storage.StorageSubscriptionsRepository;

import app.dranenex.DraneNexChangePlanHelper;

import dalritor.applink.app.home.HomeActivity;
import dalritor.applink.gallery.db.GalleryPhotoDatabase;
import dalritor.applink.gallery.db.GallerySharedPhotoDatabase;
import dalritor.applink.gallery.db.UnfilteredGallerySharedPhotoCacheDatabase;
import dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment;
import dalritor.applink.onboarding.third_deviceidentification.DeviceIdentificationFragment;

/**
 * Builds one of nine objects chosen by selector. Each typed constructor fixes the selector and,
 * with it, the provider type held in each field. Field names carry no meaning across selectors:
 * owner is a ProviderWrapperB under 0, an dagger.internal.InstanceFactory under 1, 4, 5 and 8, and a
 * DependencyProvider under 2.
 */
public final class ViewModelFactory implements dagger.internal.Provider {
    /**
     * Set once by a constructor. Values 0 to 7 pick a case in get(), and any other value, 8
     * included, reaches the default branch.
     */
    public final int selector;
    /**
     * The eight providers are read only in get(). Which dependency each one supplies changes with
     * the selector, so find a field's role from the case that reads it, not from its name.
     */
    public final dagger.internal.Provider primary;
    public final dagger.internal.Provider secondary;
    public final dagger.internal.Provider owner;
    public final dagger.internal.Provider source;
    public final dagger.internal.Provider secondary2;
    public final dagger.internal.Provider tertiary;
    public final dagger.internal.Provider quaternary;
    public final dagger.internal.Provider last;

    /**
     * The only constructor that takes the selector as an argument. Its owner is already an
     * InstanceFactory, which fits cases 1 and 5. For get()'s casts to succeed, secondary2 must
     * still be a DelegateFactory under 1 and a ModuleProvider under 5. Arguments arrive in a
     * different order from the fields: secondary is sixth and source is seventh.
     */
    public ViewModelFactory(dagger.internal.InstanceFactory owner, dagger.internal.Provider primary, dagger.internal.Provider secondary2, dagger.internal.Provider tertiary, dagger.internal.Provider quaternary, dagger.internal.Provider secondary, dagger.internal.Provider source, dagger.internal.Provider last, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.primary = primary;
        this.secondary2 = secondary2;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.secondary = secondary;
        this.source = source;
        this.last = last;
    }

    /**
     * Selector 8 has no case of its own and is served by the default branch, which builds a
     * PhotoViewerResultHandler. Both dagger.internal.InstanceFactory arguments are read through their instance
     * field rather than get().
     */
    public ViewModelFactory(dagger.internal.InstanceFactory owner, dagger.internal.InstanceFactory secondary2, dagger.internal.Provider primary, dagger.internal.Provider tertiary, dagger.internal.Provider quaternary, app.lines.network.ServiceFactory secondary, dagger.internal.Provider source, dagger.internal.Provider last) {
        this.selector = 8;
        this.owner = owner;
        this.secondary2 = secondary2;
        this.primary = primary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        // Cast back to app.lines.network.ServiceFactory in the default branch to supply the
        // SnackbarHelper.
        this.secondary = secondary;
        this.source = source;
        this.last = last;
    }

    /**
     * Feeds case 0: owner and source are ProviderWrapperB, secondary2 is a DelegateFactory,
     * secondary is a ProviderWrapperT, and last is the same-package ProviderFactory, not
     * factories.ProviderFactory.
     */
    public ViewModelFactory(dagger.internal.Provider primary, ProviderWrapperB owner, DelegateFactory secondary2, ProviderWrapperT secondary, ProviderWrapperB source, dagger.internal.Provider tertiary, dagger.internal.Provider quaternary, ProviderFactory last) {
        this.selector = 0;
        this.primary = primary;
        this.owner = owner;
        this.secondary2 = secondary2;
        this.secondary = secondary;
        this.source = source;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.last = last;
    }

    /**
     * Feeds case 7, where owner is cast to ProviderWrapperB and source to RenderPageJobProvider.
     * The other six fields are read through plain get() calls.
     */
    public ViewModelFactory(dagger.internal.Provider primary, dagger.internal.Provider tertiary, dagger.internal.Provider quaternary, dagger.internal.Provider secondary2, dagger.internal.Provider secondary, ProviderWrapperB owner, RenderPageJobProvider source, dagger.internal.Provider last) {
        this.selector = 7;
        this.primary = primary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.secondary2 = secondary2;
        this.secondary = secondary;
        this.owner = owner;
        this.source = source;
        this.last = last;
    }

    /**
     * Feeds case 2: owner must be a DependencyProvider, secondary a ProviderWrapperT and
     * secondary2 a DelegateFactory, matching the casts in that branch.
     */
    public ViewModelFactory(dagger.internal.Provider primary, ProviderWrapperT secondary, DelegateFactory secondary2, dagger.internal.Provider tertiary, dagger.internal.Provider quaternary, DependencyProvider owner, dagger.internal.Provider source, dagger.internal.Provider last) {
        this.selector = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.secondary2 = secondary2;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.owner = owner;
        this.source = source;
        this.last = last;
    }

    /**
     * Feeds case 4: owner is an InstanceFactory holding the referral fragment, secondary2 is a
     * DelegateFactory for the account repository, and secondary is a ProviderWrapperB for the
     * promo service.
     */
    public ViewModelFactory(dagger.internal.InstanceFactory owner, DelegateFactory secondary2, dagger.internal.Provider primary, ProviderWrapperB secondary, dagger.internal.Provider tertiary, dagger.internal.Provider quaternary, dagger.internal.Provider source, dagger.internal.Provider last) {
        this.selector = 4;
        this.owner = owner;
        this.secondary2 = secondary2;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.source = source;
        this.last = last;
    }

    /**
     * Feeds case 3. Here secondary is the imported factories.ProviderFactory, not the same-package
     * ProviderFactory that the selector-0 constructor takes, and last is a ProviderWrapperB. owner
     * and secondary2 stay plain providers.
     */
    public ViewModelFactory(dagger.internal.Provider primary, dagger.internal.Provider tertiary, dagger.internal.Provider quaternary, dagger.internal.Provider owner, dagger.internal.Provider secondary2, factories.ProviderFactory secondary, dagger.internal.Provider source, ProviderWrapperB last) {
        this.selector = 3;
        this.primary = primary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.owner = owner;
        this.secondary2 = secondary2;
        this.secondary = secondary;
        this.source = source;
        this.last = last;
    }

    /**
     * Feeds case 6, which needs four wrapper types: DelegateFactory in secondary2,
     * LevelChangePlanHelperProvider in secondary, ProviderWrapperB in owner and
     * ChangePlanHelperProvider in last.
     */
    public ViewModelFactory(dagger.internal.Provider primary, DelegateFactory secondary2, LevelChangePlanHelperProvider secondary, ProviderWrapperB owner, dagger.internal.Provider tertiary, dagger.internal.Provider quaternary, dagger.internal.Provider source, ChangePlanHelperProvider last) {
        this.selector = 6;
        this.primary = primary;
        this.secondary2 = secondary2;
        this.secondary = secondary;
        this.owner = owner;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.source = source;
        this.last = last;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                // owner and tertiary are each read twice: once for the mapper's own arguments and
                // once for the WeatherLastUpdatedHelper built inline. Whether both reads give the
                // same instance depends on those providers. A new WeatherMoshiConverter is also
                // created on every call.
                return new WeatherOverviewMapper((TimeProvider) this.primary.get(), new WeatherMoshiConverter(), (DateStringHelper) ((ProviderWrapperB) this.owner).get(), (AccountRepository) ((DelegateFactory) this.secondary2).get(), (LocalCacheEntityFactory) ((ProviderWrapperT) this.secondary).get(), new WeatherLastUpdatedHelper((StringProvider) this.tertiary.get(), (DateStringHelper) ((ProviderWrapperB) this.owner).get()), (StringProvider) this.tertiary.get(), (PreferenceService) this.quaternary.get(), (LocaleContext) ((ProviderFactory) this.last).get());
            // secondary2 is wrapped by DoubleCheck.lazy instead of being called, so the behaviour
            // receives a Lazy. The DelegateFactory is then resolved on the first read of that
            // Lazy, and only once for that Lazy.
            case 1:
                // The HomeActivity is the dagger.internal.InstanceFactory's stored instance. The callbacks
                // supplier is resolved through CallbacksSupplierHolder from secondary2 instead of
                // calling its get() here.
                return new OwnedGalleryHeaderBehavior((HomeActivity) ((dagger.internal.InstanceFactory) this.owner).get(), (RootFragmentChoreographer) this.primary.get(), dagger.internal.DoubleCheck.lazy((DelegateFactory) this.secondary2), (StringProvider) this.tertiary.get(), (ConnectivityState) this.quaternary.get(), (SnackbarHelper) this.secondary.get(), (GalleryRepository) this.source.get(), (LoadingOverlayHelper) this.last.get());
            // Under this selector, owner, as a DependencyProvider, supplies the
            // StorageSubscriptionsModelAssembler, and last supplies the GalleryPhotoDatabase. The
            // order the fields are read in does not follow constructor parameter order.
            case 2:
                // The CoroutineDispatcher comes from SchedulerHolder.INSTANCE, not from any field; cases
                // 2 and 3 both take it from there.
                return new StorageSubscriptionsRepository((CoroutineDispatcher) SchedulerHolder.INSTANCE.get(), (LocalCacheDao) this.primary.get(), (LocalCacheEntityFactory) ((ProviderWrapperT) this.secondary).get(), (AccountRepository) ((DelegateFactory) this.secondary2).get(), (TimeProvider) this.tertiary.get(), (StorageSubscriptionsNetworkService) this.quaternary.get(), (StorageSubscriptionsModelAssembler) ((DependencyProvider) this.owner).get(), (PreferenceService) this.source.get(), (GalleryPhotoDatabase) this.last.get());
            case 3:
                // Here owner and secondary2 give the PreferenceService and the TimeProvider, while
                // in case 2 the same fields give the model assembler and the account repository.
                return new SharedGalleryRepository((CoroutineDispatcher) SchedulerHolder.INSTANCE.get(), (GalleryNetworkDelegates) this.primary.get(), (GallerySharedPhotoDatabase) this.tertiary.get(), (UnfilteredGallerySharedPhotoCacheDatabase) this.quaternary.get(), (PreferenceService) this.owner.get(), (TimeProvider) this.secondary2.get(), (GalleryPhotoModelValidator) ((factories.ProviderFactory) this.secondary).get(), (ConnectivityState) this.source.get(), (GalleryPhotoMapper) ((ProviderWrapperB) this.last).get());
            // owner's InstanceFactory returns the fragment instance it was built with, so every
            // controller made by this factory receives that same fragment.
            case 4:
                // The e-mail validator is built inline here and is not supplied by any provider.
                return new DeviceActivationReferralController2((DeviceActivationReferralFragment) ((dagger.internal.InstanceFactory) this.owner).get(), (AccountRepository) ((DelegateFactory) this.secondary2).get(), (CameraListNetworkService) this.primary.get(), (PromoNetworkService) ((ProviderWrapperB) this.secondary).get(), new EmailValidator(), (StringProvider) this.tertiary.get(), (CameraListRepository) this.quaternary.get(), (LoadingOverlayHelper) this.source.get(), (PresenterView) this.last.get());
            case 5:
                // secondary2 is cast to ModuleProvider to obtain the SerialValidator, so building
                // selector 5 through the general constructor needs a ModuleProvider in that
                // position.
                return new DeviceIdentificationController((DeviceIdentificationFragment) ((dagger.internal.InstanceFactory) this.owner).get(), (StringProvider) this.primary.get(), (SerialValidator) ((ModuleProvider) this.secondary2).get(), (DeviceRepository) this.tertiary.get(), (ImageLoaderHelper) this.quaternary.get(), (DeveloperPropertiesService) this.secondary.get(), (PresenterView) this.source.get(), (DeviceActivationSubmitHelper) this.last.get());
            case 6:
                // Eight arguments come from providers, four of them through wrapper-specific
                // casts. A ProfileCurrencyHelper is created inline on each call.
                return new DraneNexLevel2Adapter((PreferenceService) this.primary.get(), (AccountRepository) ((DelegateFactory) this.secondary2).get(), (DraneNexLevel2ChangePlanHelper) ((LevelChangePlanHelperProvider) this.secondary).get(), (DateStringHelper) ((ProviderWrapperB) this.owner).get(), (TimeProvider) this.tertiary.get(), new ProfileCurrencyHelper(), (StorageSubscriptionsRepository) this.quaternary.get(), (StringProvider) this.source.get(), (DraneNexChangePlanHelper) ((ChangePlanHelperProvider) this.last).get());
            case 7:
                // source is cast to RenderPageJobProvider only to call its get(), and the result
                // is then cast to CameraListStatusZalmeVexHelper.
                return new CameraViewModel((StringProvider) this.primary.get(), (ZalmeVexRepository) this.tertiary.get(), (CameraLevelBinder) this.quaternary.get(), (CameraStatusViewHelper) this.secondary2.get(), (CameraAlertHelper) this.secondary.get(), (DateStringHelper) ((ProviderWrapperB) this.owner).get(), (CameraListStatusZalmeVexHelper) ((RenderPageJobProvider) this.source).get(), (LaunchDarklyServiceImpl) this.last.get());
            default:
                // Reached by selector 8 and by any selector outside 0 to 7. owner and secondary2
                // must both be InstanceFactory and secondary a ServiceFactory, so another selector
                // from the general constructor fails here unless it was given those types.
                return new PhotoViewerResultHandler((BaseActivity) ((dagger.internal.InstanceFactory) this.owner).get(), (GalleryFragment2) ((dagger.internal.InstanceFactory) this.secondary2).get(), (StringProvider) this.primary.get(), (LoadingOverlayHelper) this.tertiary.get(), (GalleryNavigationDelegate) this.quaternary.get(), (SnackbarHelper) ((app.lines.network.ServiceFactory) this.secondary).get(), (GalleryRepository) this.source.get(), (StorageSubscriptionsRepository) this.last.get());
        }
    }
}
