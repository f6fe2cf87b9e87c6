/*
 * Value object for a topic placed in 3D space: an id, x, y and z coordinates, a radius, a size
 * count, a word list, a name map and a list of sub-items. equals compares all nine fields, the
 * floats with Float.compare and the collections by their own equals. hashCode passes the same
 * fields in the same order, ending with the three collections, each multiplied in by 31 directly.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class Topic {
   public final int id;
   public final float x;
   public final float y;
   public final float z;
   public final float radius;
   public final int size;
   /**
    * words and subs are typed Object, but the constructor accepts only Lists for them.
    */
   public final Object words;
   public final Map name;
   public final Object subs;

   public Topic(int id, float x, float y, float z, float radius, int size, List words, Map name, List subs) {
      this.id = id;
      this.x = x;
      this.y = y;
      this.z = z;
      this.radius = radius;
      this.size = size;
      this.words = words;
      this.name = name;
      this.subs = subs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Topic) {
            Topic topic = (Topic)other;
            // The collections are compared last with their own equals, so a null words, name or
            // subs throws here rather than returning false.
            if (this.id == topic.id && Float.compare(this.x, topic.x) == 0 && Float.compare(this.y, topic.y) == 0 && Float.compare(this.z, topic.z) == 0 && Float.compare(this.radius, topic.radius) == 0 && this.size == topic.size && this.words.equals(topic.words) && this.name.equals(topic.name) && this.subs.equals(topic.subs)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int hash = Integer.hashCode(this.id) * 31;
      int withX = l1.a_2.c(this.x, hash, 31);
      int withY = l1.a_2.c(this.y, withX, 31);
      int withZ = l1.a_2.c(this.z, withY, 31);
      int withRadius = l1.a_2.c(this.radius, withZ, 31);
      int withSize = l1.a_2.d(this.size, withRadius, 31);
      // Example: with the running hash h after size and a words hash w, the value becomes (w + h)
      // * 31 before the name's hash is added.
      int withWords = (this.words.hashCode() + withSize) * 31;
      int withName = (this.name.hashCode() + withWords) * 31;
      return this.subs.hashCode() + withName;
   }

   @Override
   public final String toString() {
      return "Topic(id=" + this.id + ", x=" + this.x + ", y=" + this.y + ", z=" + this.z + ", radius=" + this.radius + ", size=" + this.size + ", words=" + this.words + ", name=" + this.name + ", subs=" + this.subs + ")";
   }
}
