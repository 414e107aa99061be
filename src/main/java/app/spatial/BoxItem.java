/*
 * Pairs a bounding box with a payload; toString prints only the box.
 */
package app.spatial;

import app.geometry.BoundingBox;

public final class BoxItem {

    public BoundingBox box;

    public Object payload;

    @Override
    public final String toString() {
        return "Item: " + box.toString();
    }
}
