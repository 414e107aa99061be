package app.channel;

import app.messaging.MultiRoleHandler;

/**
 * Doubly linked node. data never changes; previous and next start null.
 */
public final class LinkedNode {
   public final MultiRoleHandler data;
   public LinkedNode previous;
   public LinkedNode next;

   public LinkedNode(MultiRoleHandler data) {
      this.data = data;
   }
   
}
