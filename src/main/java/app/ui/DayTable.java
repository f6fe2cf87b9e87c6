/*
 * Value holder for a CardBody: a heading string and a list of rows, equal and hashed by content.
 */
package app.ui;

import java.util.ArrayList;

public final class DayTable implements CardBody {
    public final String head;
    public final ArrayList rows;

    public DayTable(String str, ArrayList arrayList) {
        this.head = str;
        this.rows = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayTable)) {
            return false;
        }
        DayTable dayTable = (DayTable) obj;
        // head must be non-null; rows compare element by element through ArrayList.equals.
        return this.head.equals(dayTable.head) && this.rows.equals(dayTable.rows);
    }

    @Override
    public final int hashCode() {
        // 31 times the head hash plus the rows hash, consistent with equals.
        return this.rows.hashCode() + (this.head.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DayTable(head=" + this.head + ", rows=" + this.rows + ')';
    }
}
