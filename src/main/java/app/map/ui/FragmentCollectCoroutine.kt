package app.map.ui

import androidx.compose.runtime.snapshotFlow
import app.flow.CollectorAdapter
import app.textfield.PageState
import dalritor.applink.maps.mapbox.EvleRenFragment

// Collects the sheet's snapshot flow into the fragment's collector.
internal suspend fun fragmentCollectCoroutine(session: PageState, fragment: EvleRenFragment) {
    // Suspends while collecting; snapshotFlow emits again when state read by its block changes,
    // skipping equal values.
    snapshotFlow(MoonInfo(session, 0)).collect(CollectorAdapter(fragment, 5))
}
