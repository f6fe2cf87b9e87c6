/*
 * Text range from start to end, with a fixed Underline kind and an empty fix string. Equality and
 * hashing use start, end and fix, and toString always reports mine=false.
 */
package app.ui;

public final class TextMark
{
	public final int start;
	public final int end;
	public final String fix;
	
	public TextMark(int s, int e) {
		DecorationKind d = DecorationKind.Underline;
		this.start = s;
		this.end = e;
		this.fix = "";
	}
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof TextMark m) {
			if (this.start == m.start && this.end == m.end) {
				DecorationKind d1 = DecorationKind.Underline;
				return this.fix.equals(m.fix);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	public final int hashCode() {
		// Feeds start, end, the Underline hash and fix through the l1.a_2 helpers, then adds
		// Boolean.hashCode(false), matching the mine=false shown by toString.
		return Boolean.hashCode(false) + l1.a_2.e((DecorationKind.Underline.hashCode() + l1.a_2.d(this.end, Integer.hashCode(this.start) * 31, 31)) * 31, 31, this.fix);
	}
	public final String toString() {
		DecorationKind d = DecorationKind.Underline;
		return "TextMark(start=" + this.start + ", end=" + this.end + ", kind=" + d + ", fix=" + this.fix + ", mine=false)";
	}
}
