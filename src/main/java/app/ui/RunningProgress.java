/*
 * Immutable progress value holding done and total counts, compared field by field.
 */
package app.ui;

public final class RunningProgress implements ProgressState
{
	public final long done;
	public final long total;

	public RunningProgress(long done, long total) {
		this.done = done;
		this.total = total;
	}
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RunningProgress running)) {
			return false;
		}
		if (this.done != running.done) {
			return false;
		}
		return this.total == running.total;
	}
	public final int hashCode() {
		// Combines as 31 × hash(done) + hash(total); Long.hashCode of a small non-negative value
		// is the value itself, so done 1 and total 2 give 31 + 2 = 33.
		return Long.hashCode(this.total) + (Long.hashCode(this.done) * 31);
	}
	public final String toString() {
		return "Running(done=" + this.done + ", total=" + this.total + ")";
	}
}
