/*
 * Pairs a child MenuNode with the coordinate it was added under.
 */
package app.menu;

import org.locationtech.jts.geom.Coordinate;

public final class ChildEntry {
  public MenuNode node;
  public Coordinate value;

}
