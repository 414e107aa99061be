/*
 * Source contract: an id, consumers added as LayerInfo but removed by id string, and a settable
 * time range.
 */
package app.tiles.geojson;

import app.event.EventDispatcherProvider;
import app.request.model.LayerInfo;

import kotlin.ranges.ClosedRange;

public interface GeoJsonSource extends EventDispatcherProvider {

    String getId();

    void addConsumer(LayerInfo target);

    void removeConsumer(String id);

    void setTimeRange(ClosedRange range);
}
