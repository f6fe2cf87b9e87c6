/*
 * Immutable value that pairs an int block number with a raw ArrayList of words, and uses both
 * fields for equality, hashing and text.
 */
package app.ui;

import java.util.ArrayList;

public final class ActivityBlock {
    public final int block;
    /**
     * The list is stored exactly as passed, so any later change to it also changes what equals and
     * hashCode return.
     */
    public final ArrayList words;

    public ActivityBlock(int i, ArrayList arrayList) {
        this.block = i;
        this.words = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityBlock)) {
            return false;
        }
        ActivityBlock readingBlock = (ActivityBlock) obj;
        return this.block == readingBlock.block && this.words.equals(readingBlock.words);
    }

    @Override
    public final int hashCode() {
        // The hash is the list hash plus 31 times the block hash. For example, block 2 with an
        // empty list gives 1 + 62 = 63.
        return this.words.hashCode() + (Integer.hashCode(this.block) * 31);
    }

    @Override
    public final String toString() {
        return "ActivityBlock(block=" + this.block + ", words=" + this.words + ")";
    }
}
