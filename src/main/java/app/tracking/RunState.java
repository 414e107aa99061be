/*
 * Global nesting counter for an active state: every activate must be paired with a deactivate.
 * isActive is true while any activation is still open or forced is set, and only when DEBUG holds,
 * which the static initializer sets to true.
 */
package app.tracking;

import app.logging.LogLevel;
import app.logging.Logger2;

public abstract class RunState {
   public static int depth;
   public static boolean enabled;
   public static boolean forced;
   public static final boolean DEBUG;
   public static final Runnable RESET_FORCED_TASK;

   static {
      LogLevel level = LogLevel.NONE;
      new Logger2(level, true, 6);
      DEBUG = true;
      RESET_FORCED_TASK = () -> forced = false;
   }

   public static final void activate() {
      ++depth;
      enabled = true;
   }

   public static final boolean isActive() {
      boolean active = false;
      if (DEBUG) {
         if (enabled || forced) {
            active = true;
         }
      }

      return active;
   }

   public static final void deactivate() {
      int current = depth;
      // depth never drops below zero, and enabled is cleared only once depth is zero. For example,
      // two activate calls need two deactivate calls before isActive turns false, unless forced is
      // set.
      if (current > 0) {
         current += -1;
         depth = current;
      }

      if (depth == 0) {
         enabled = false;
      }

   }
}
