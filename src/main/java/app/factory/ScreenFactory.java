/*
 * Builds a ValdaRaDialog for a given fragment. The IO dispatcher comes from AppProviderFactory.
 * The snackbar helper, plan repository and string provider come from the providers in deps, asked
 * again on every create call. Each provider result is cast to the type the dialog constructor
 * expects.
 */
package app.factory;

import app.actions.ValdaRaDialog;

import app.actions.LandeNexRepository;

import app.camera.banner.SnackbarHelper;

import app.di.providers.AppProviderFactory;

import app.lines.network.ServiceFactory;

import app.locale.StringProvider;

import app.messaging.client.ViewBindingDelegate;

import androidx.fragment.app.Fragment;

public final class ScreenFactory {

    public final ValdaRaDialogDependencies deps;

    public ScreenFactory(ValdaRaDialogDependencies deps) {
        this.deps = deps;
    }

    public final ValdaRaDialog create(Fragment fragment) {
        return new ValdaRaDialog(
            AppProviderFactory.ioDispatcher(),
            fragment,
            (SnackbarHelper) deps.snackbarHelperProvider.get(),
            (LandeNexRepository) deps.planRepositoryProvider.get(),
            (StringProvider) deps.stringProviderProvider.get()
        );
    }
}
