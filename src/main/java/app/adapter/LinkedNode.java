/*
 * Node of a singly linked chain: a z_2 event and a final link to the next node.
 */
package app.adapter;

import za.z_2;

public final class LinkedNode {
   public final z_2 event;
   public final LinkedNode next;

   public LinkedNode(z_2 event, LinkedNode next) {
      super();
      this.event = event;
      this.next = next;
   }
}
