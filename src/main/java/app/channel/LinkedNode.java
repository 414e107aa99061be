/*
 * Doubly linked node around a CacheEntry; prev and next start null.
 */
package app.channel;

public final class LinkedNode {
   public final CacheEntry data;
   public LinkedNode prev;
   public LinkedNode next;

   public LinkedNode(CacheEntry data) {
      this.data = data;
   }
   
}
