/*
 * Wraps one fixed long and returns it unchanged from a().
 */
package app.chat.ui;

public final class LongHolder implements r0.k_2 {
    public final long value;


    public LongHolder(long value) {
        this.value = value;
    }

    @Override
    public final long a() {
        return this.value;
    }
}
