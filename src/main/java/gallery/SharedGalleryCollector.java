/*
 * Receives flow emissions for a SharedGalleryRepository, reacting by the variant fixed at
 * construction. Variant 0 writes the emitted list as valid data into pagingState, and variants
 * other than 0 and 1 start a REFRESH photo load. Both act only when the repository's filter, built
 * with null, has items. Variant 1 deletes the history-limit photo id record when connectivity
 * comes back.
 */
package gallery;

import flow.FlowCollector;
import flow.MutableStateFlow;

import coroutines.CoroutineLauncher;

import connectivity.ConnectivityStatus;
import connectivity.StateTransition;

import history.HistoryLimitPhotoIdProvider;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SharedGalleryCollector implements FlowCollector {
    public final int variant;
    public final SharedGalleryRepository repository;

    public SharedGalleryCollector(SharedGalleryRepository sharedGalleryRepository, int variant) {
        this.variant = variant;
        this.repository = sharedGalleryRepository;
    }

    @Override // flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                SharedGalleryRepository sharedGalleryRepository = this.repository;
                // With an empty filter the list is dropped and pagingState keeps its previous
                // value. The update never suspends, so Unit is returned directly.
                if (!((Collection) sharedGalleryRepository.buildFilter(null).items).isEmpty()) {
                    GalleryData galleryData = new GalleryData(GalleryLoadState.VALID, list);
                    MutableStateFlow mutableStateFlow = sharedGalleryRepository.pagingState;
                    mutableStateFlow.updateState(null, galleryData);
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineLauncher.checkContext(continuation.getContext());
                StateTransition stateTransition = (StateTransition) obj;
                // This follows the same rule as GalleryCollector: only NETWORK_OFFLINE or
                // SERVER_NOT_REACHABLE moving to ONLINE logs and deletes the record.
                if (stateTransition.previousState != ConnectivityStatus.NETWORK_OFFLINE && stateTransition.previousState != ConnectivityStatus.SERVER_NOT_REACHABLE) {
                    return Unit.INSTANCE;
                }
                if (stateTransition.currentState != ConnectivityStatus.ONLINE) {
                    return Unit.INSTANCE;
                }
                SharedGalleryRepository sharedGalleryRepository2 = this.repository;
                sharedGalleryRepository2.logger.log("SharedGalleryRepository connectivity is back. Removing end reached during offline mode");
                sharedGalleryRepository2.photoDatabase.dao().delete(HistoryLimitPhotoIdProvider.instance.historyLimitPhotoId);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.checkContext(continuation.getContext());
                String str = (String) obj;
                SharedGalleryRepository sharedGalleryRepository3 = this.repository;
                if (!((Collection) sharedGalleryRepository3.buildFilter(null).items).isEmpty()) {
                    Object loadPhotos = sharedGalleryRepository3.loadPhotos(GalleryFilterRequest.REFRESH, continuation);
                    // The suspension marker is passed up so the caller waits for loadPhotos; an
                    // empty filter skips the load entirely.
                    return loadPhotos == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? loadPhotos : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
