/*
 * A stateless CardBody: every instance equals every other, and all instances share one constant
 * hash code and one fixed text.
 */
package app.ui;

public final class DayVoice implements CardBody {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof DayVoice;
    }

    @Override
    public final int hashCode() {
        return 1255913498;
    }

    @Override
    public final String toString() {
        return "DayVoice(word=Je veux un caf\u00e9., pct=62%)";
    }
}
