/*
 * Navigation target carrying one integer topic, where instances with the same topic are equal and
 * hash alike; EventForwarder builds one from the argument of its kind 2 branch.
 */
package app.ui;

public final class ToGalaxyEvent implements NavTarget {

    public final int topic;


    public ToGalaxyEvent(int i) {
        this.topic = i;
    }


    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ToGalaxyEvent) && this.topic == ((ToGalaxyEvent) other).topic;
    }


    public final int hashCode() {
        return Integer.hashCode(this.topic);
    }


    public final String toString() {
        return l1.a_2.k("ToGalaxy(topic=", this.topic, ")");
    }
}
