/*
 * Dagger provider that builds one of three objects from a single DelegateFactory, chosen by type.
 * Type 0 resolves a PhotoViewerController and builds an AnimationCommonHelper, and type 1 resolves
 * an AccountRepository and builds a DeleteAccountRepository. Any other type builds a
 * PhotoViewerState from a lazy wrapper and does not resolve the source. Each get call returns a
 * new object.
 */
package app.factories;

import dagger.internal.DelegateFactory;

import app.account.AccountRepository;
import app.deleteaccount.DeleteAccountRepository;
import app.photoviewer.PhotoViewerController;
import app.photoviewer3.PhotoViewerState;

public final class ProviderFactory implements dagger.internal.Provider {
    public final DelegateFactory source;
    /**
     * Any value other than 0 or 1 selects the PhotoViewerState branch.
     */
    public final int type;

    public ProviderFactory(DelegateFactory source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object get() {
        ProviderFactory self = this;

        switch (self.type) {
            case 0:
                {
                    DelegateFactory source = self.source;
                    PhotoViewerController controller = (PhotoViewerController) source.get();
                    return new AnimationCommonHelper(controller);
                }
            case 1:
                {
                    DelegateFactory source = self.source;

                    AccountRepository repo = (AccountRepository) source.get();

                    return new DeleteAccountRepository(repo);
                }
            default:
                {
                    DelegateFactory source = self.source;
                    // This branch never calls source.get itself; DoubleCheck.lazy resolves the
                    // source on first use and returns that same value afterwards, so the
                    // DelegateFactory's delegate only has to be set by then.
                    dagger.Lazy provider = dagger.internal.DoubleCheck.lazy(source);
                    return new PhotoViewerState(provider);
                }
        }
    }
}
