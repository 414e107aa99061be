package app.injection

import app.applink.prefs.PreferenceService
import app.callbacks.GalleryOwnedFilterViewModel
import app.cameralist.SubscriptionDialogFactory
import app.di.providers.AppProviderFactory
import app.gallery.photodelete.GalleryAdapter
import app.gallery.photodelete.GallerySelectionHelper
import app.gallery.tagcorrection.TagCorrectionViewModel
import app.gallery.toolbar.GalleryToolbarController
import app.gallery.viewer.FullHdVideoRequestHandler
import app.gallery.viewer.PhotoViewerPresenter
import app.gallery5.GalleryLayoutChangeHelper
import app.home.wiring.FeatureProvider
import app.photo.save.PhotoViewerLocationHelper
import app.photoviewer.PhotoViewerController
import app.photoviewer2.PhotoviewerMenuController
import app.provider.GallerySharedController
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import gallery.GalleryPositionHelper
import gallery.species.AnimationHelper
import javax.inject.Provider

/*
 * The gallery tabs' factories: each builds one object of the gallery screens from the bindings
 * that the tabs' injectors pass, in the order of that object's constructor. Each get() builds a
 * new one; the injectors wrap them in DoubleCheck where one instance is shared.
 */

/** Binding [i] as the type that the constructor parameter it fills takes. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Array<out Provider<*>>.arg(i: Int): T = this[i].get() as T

/** The photo viewer's controller (24 bindings). */
class PhotoViewerControllerFactory(private vararg val bindings: Provider<*>) : Factory<Any?> {
    override fun get(): Any? = PhotoViewerController(
        bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4), bindings.arg(5), bindings.arg(6), bindings.arg(7), bindings.arg(8), bindings.arg(9), bindings.arg(10), bindings.arg(11),
        bindings.arg(12), bindings.arg(13), bindings.arg(14), bindings.arg(15), bindings.arg(16), bindings.arg(17), bindings.arg(18), bindings.arg(19), bindings.arg(20), bindings.arg(21), bindings.arg(22), bindings.arg(23),
    )
}

/** The gallery tab's toolbar controller (nine bindings); its animation helper is made for it. */
class GalleryToolbarControllerFactory(private vararg val bindings: Provider<*>) : Factory<GalleryToolbarController> {
    override fun get() = GalleryToolbarController(
        bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4), bindings.arg(5), bindings.arg(6), bindings.arg(7), bindings.arg(8), AnimationHelper(),
    )
}

/** The owned tab's filter sheet model (nine bindings), on the IO dispatcher. */
class GalleryOwnedFilterViewModelFactory(private vararg val bindings: Provider<*>) : Factory<GalleryOwnedFilterViewModel> {
    override fun get() = GalleryOwnedFilterViewModel(
        AppProviderFactory.provideIoDispatcher(),
        bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4), bindings.arg(5), bindings.arg(6), bindings.arg(7), bindings.arg(8),
    )
}

/** The tag correction model (eleven bindings), on the IO dispatcher. */
class TagCorrectionViewModelFactory(private vararg val bindings: Provider<*>) : Factory<TagCorrectionViewModel> {
    override fun get() = TagCorrectionViewModel(
        AppProviderFactory.provideIoDispatcher(),
        bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4), bindings.arg(5), bindings.arg(6), bindings.arg(7), bindings.arg(8), bindings.arg(9), bindings.arg(10),
    )
}

/** The gallery grid's adapter (eleven bindings). */
class GalleryAdapterFactory(private vararg val bindings: Provider<*>) : Factory<Any?> {
    override fun get(): Any? = GalleryAdapter(
        bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4), bindings.arg(5), bindings.arg(6), bindings.arg(7), bindings.arg(8), bindings.arg(9), bindings.arg(10),
    )
}

/** The photo viewer's presenter (activity, fragment, gallery repository, snackbar, loading overlay). */
class PhotoViewerPresenterFactory(private vararg val bindings: Provider<*>) : Factory<PhotoViewerPresenter> {
    override fun get() = PhotoViewerPresenter(bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4))
}

/** The grid's selection helper: the delete helper, and the adapter, read lazily (the adapter takes this helper). */
class GallerySelectionHelperFactory(
    private val deleteHelper: Provider<*>,
    private val adapter: DelegateFactory<*>,
) : Factory<GallerySelectionHelper> {
    @Suppress("UNCHECKED_CAST")
    override fun get() = GallerySelectionHelper(deleteHelper.get() as app.gallery.photodelete.PhotoDeleteHelper,
        DoubleCheck.lazy(adapter as dagger.internal.Provider<GalleryAdapter>))
}

/** The grid's column button helper, over the preferences; [kind] is the injectors' selector (3). */
class GalleryLayoutChangeHelperFactory(private val preferences: Provider<*>, val kind: Int) : Factory<GalleryLayoutChangeHelper> {
    override fun get() = GalleryLayoutChangeHelper(preferences.get() as PreferenceService)
}

/** The grid's position helper, which takes nothing. */
class GalleryPositionHelperFactory private constructor() : Factory<GalleryPositionHelper> {
    override fun get() = GalleryPositionHelper()

    companion object {
        @JvmField
        val INSTANCE = GalleryPositionHelperFactory()
    }
}

/**
 * The photo viewer's full-HD handlers, by the shape the injectors build it with: the video
 * request handler (dialog helpers, presenter, HD status, loading overlay, account) or the menu
 * controller (activity, fragment, gallery repository, incompatible-camera dialog, snackbar,
 * loading overlay).
 */
class InteractorFactory private constructor(private val bindings: Array<out Provider<*>>, private val menu: Boolean) : Factory<Any> {
    constructor(requestDialog: FeatureProvider, noneLeftDialog: Provider<*>, presenter: Provider<*>, hdStatus: Provider<*>,
                loadingOverlay: Provider<*>, accountRepository: DelegateFactory<*>) :
            this(arrayOf(requestDialog, noneLeftDialog, presenter, hdStatus, loadingOverlay, accountRepository), false)

    constructor(activity: InstanceFactory<*>, fragment: InstanceFactory<*>, galleryRepository: Provider<*>, incompatibleDialog: Provider<*>,
                snackbar: app.lines.network.ServiceFactory, loadingOverlay: Provider<*>) :
            this(arrayOf(activity, fragment, galleryRepository, incompatibleDialog, snackbar, loadingOverlay), true)

    override fun get(): Any =
        if (menu) PhotoviewerMenuController(bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4), bindings.arg(5))
        else FullHdVideoRequestHandler(bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4), bindings.arg(5))
}

/** The shared gallery tab's controller (eleven bindings). */
class GallerySharedControllerFactory(private vararg val bindings: Provider<*>) : Factory<GallerySharedController> {
    override fun get() = GallerySharedController(
        bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4), bindings.arg(5), bindings.arg(6), bindings.arg(7), bindings.arg(8), bindings.arg(9), bindings.arg(10),
    )
}


/**
 * The photo viewer's camera adapter (markers, activity, strings, cameras, gallery navigation), in
 * the shape the home activity's injector builds it with.
 */
class AccountControllerFactory(userMarkers: Provider<*>, activity: InstanceFactory<*>, strings: Provider<*>, cameras: Provider<*>,
                               navigation: Provider<*>) : Factory<PhotoViewerLocationHelper> {
    private val bindings = arrayOf(userMarkers, activity, strings, cameras, navigation)

    /** The same adapter, with the bindings in the order of the home activity's injector's second binding of it. */
    constructor(strings: Provider<*>, userMarkers: Provider<*>, activity: InstanceFactory<*>, cameras: Provider<*>, navigation: Provider<*>) :
            this(userMarkers, activity, strings, cameras, navigation)

    override fun get() = PhotoViewerLocationHelper(bindings.arg(0), bindings.arg(1), bindings.arg(2), bindings.arg(3), bindings.arg(4))
}

/** The camera tiles' subscription tooltip helper (activity, strings, dates), for the home activity's injector. */
class TripleProviderFactory(activity: InstanceFactory<*>, strings: Provider<*>, dates: Provider<*>) : Factory<SubscriptionDialogFactory> {
    private val bindings = arrayOf(activity, strings, dates)

    override fun get() = SubscriptionDialogFactory(bindings.arg(0), bindings.arg(1), bindings.arg(2))
}
