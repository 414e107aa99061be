/*
 * Tree node keyed by an int. It holds a ring geometry and a map, created on the first add, from
 * child key to ChildEntry. toString gives the ring as text and throws NullPointerException if item
 * is unset.
 */
package app.menu;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.LinearRing;

import java.util.HashMap;

public final class MenuNode {
  public int key;
  public MenuNode next;
  public LinearRing item;
  public MenuNode parent;
  public HashMap children;

  public void addChild(MenuNode node, Coordinate coordinate) {
    if (this.children == null) {
      this.children = new HashMap<>();
    }
    // The first child added under a key is kept; a later node with the same key is ignored,
    // together with its coordinate.
    if (this.children.get(node.key) == null) {
      ChildEntry childEntry = new ChildEntry();
      childEntry.node = node;
      childEntry.value = coordinate;
      this.children.put(node.key, childEntry);
    }
  }

  @Override
  public String toString() {
    return item.toText();
  }
}
