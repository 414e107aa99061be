/*
 * Base source holding a public TileFetcher; its final setTimeRange has an empty body, so ranges
 * are ignored.
 */
package app.tiles.geojson;

import app.request.TileFetcher;

import kotlin.ranges.ClosedRange;

public abstract class GeoJsonSourceBase extends com.jalrinex.mapsgl.sources.a_2 {
    public TileFetcher sourceHolder;

    @Override
    public final void setTimeRange(final ClosedRange timeRange) {
    }
}
