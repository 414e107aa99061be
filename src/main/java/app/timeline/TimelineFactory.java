package app.timeline;

import app.map.ui.EvleRenViewModel;
import evleren.TimelinePlayer;

/**
 * The map's weather timeline player (kind 5, over the map's view model), as the map screen's
 * injector builds it.
 */
public final class TimelineFactory implements dagger.internal.Factory {
    public final dagger.internal.Provider viewModelProvider;
    public final int kind;

    public TimelineFactory(dagger.internal.Provider viewModelProvider, int kind) {
        this.viewModelProvider = viewModelProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 5:
                return new TimelinePlayer((EvleRenViewModel) this.viewModelProvider.get());
            default:
                throw new AssertionError(this.kind);
        }
    }
}
