/*
 * A node holding a character code and a list of child nodes. Its constructor scans the children to
 * index each one by its code across the 256 single-byte values.
 */
package pooling;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CharTable {
    public final char code;
    public final ArrayList entries;

    /**
     * Every element of entries must be a CharTable, because the scan casts each one. Children with
     * codes of 256 or above are never indexed, and the scan walks the whole list once for each of
     * the 256 slots.
     */
    public CharTable(char c, List unpairedHighSurrogates, ArrayList entries) {
        this.code = c;
        this.entries = entries;
        // A slot keeps the entry with a matching code only when exactly one entry matches.
        CharTable[] table = new CharTable[256];
        for (int i = 0; i < 256; i++) {
            Iterator it = ((Iterable) this.entries).iterator();
            CharTable entry = null;
            boolean found = false;
            CharTable match = null;
            while (true) {
                if (!it.hasNext()) {
                    if (found) {
                        entry = match;
                    }
                    break;
                }
                Object result = it.next();
                if (((CharTable) result).code == i) {
                    // A second match breaks out before entry is assigned. Example: with children
                    // coded 'a', 'a' and 'b', slot 97 stays null while slot 98 holds the 'b'
                    // child.
                    if (found) {
                        break;
                    } else {
                        match = (CharTable) result;
                        found = true;
                    }
                }
            }
            table[i] = entry;
        }
    }
}
