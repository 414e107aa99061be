/*
 * Receives flow emissions for a GalleryRepository; the variant fixed at construction decides the
 * reaction. Variant 0 publishes an emitted photo list as valid data, and variant 1 deletes the
 * history-limit photo id record when connectivity returns. Any other variant refreshes the gallery
 * on each emission.
 */
package gallery;

import flow.FlowCollector;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import coroutines.CoroutineLauncher;

import connectivity.ConnectivityStatus;
import connectivity.StateTransition;

import history.HistoryLimitPhotoIdProvider;

public final class GalleryCollector implements FlowCollector {
    public final int variant;
    public final GalleryRepository repository;

    public GalleryCollector(GalleryRepository galleryRepository, int variant) {
        this.variant = variant;
        this.repository = galleryRepository;
    }

    @Override // flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int variant = this.variant;
        GalleryRepository galleryRepository = this.repository;
        switch (variant) {
            case 0:
                Object emit = galleryRepository.loadEvents.emit(new GalleryData(GalleryLoadState.VALID, (List) obj), continuation);
                // Returning the suspension marker lets the caller suspend until loadEvents accepts
                // the value; otherwise Unit reports completion.
                return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
            case 1:
                CoroutineLauncher.checkContext(continuation.getContext());
                StateTransition stateTransition = (StateTransition) obj;
                // Only a move from NETWORK_OFFLINE or SERVER_NOT_REACHABLE to ONLINE passes. For
                // example, NETWORK_OFFLINE to ONLINE deletes the record, while ONLINE to ONLINE,
                // or NETWORK_OFFLINE to SERVER_NOT_REACHABLE, does nothing.
                if (stateTransition.previousState != ConnectivityStatus.NETWORK_OFFLINE && stateTransition.previousState != ConnectivityStatus.SERVER_NOT_REACHABLE) {
                    return Unit.INSTANCE;
                }
                if (stateTransition.currentState != ConnectivityStatus.ONLINE) {
                    return Unit.INSTANCE;
                }
                galleryRepository.logger.log("GalleryRepository connectivity is back. Removing end reached during offline mode");
                galleryRepository.photoDatabase.dao().delete(HistoryLimitPhotoIdProvider.instance.historyLimitPhotoId);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.checkContext(continuation.getContext());
                String str = (String) obj;
                // Any emitted string triggers the same REFRESH load, whatever its content.
                Object load = galleryRepository.load(GalleryFilterRequest.REFRESH, continuation);
                return load == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? load : Unit.INSTANCE;
        }
    }
}
