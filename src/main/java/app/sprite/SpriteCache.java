/*
 * Holds one process-wide, untyped HashMap in a static field, shared by all code that reads it.
 */
package app.sprite;

import java.util.HashMap;

public abstract class SpriteCache {
  public static final HashMap cache = new HashMap();
}
