/*
 * Pairs a format id with the composable body that renders it, and compares and hashes by both
 * values.
 */
package app.ui;

public final class FormatUi {
    public final String formatId;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl body;

    public FormatUi(String str, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda) {
        this.formatId = str;
        this.body = composableLambda;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both fields are dereferenced here and in hashCode, so a null formatId or body throws
        // NullPointerException.
        return (obj instanceof FormatUi) && formatId.equals(((FormatUi) obj).formatId) && this.body.equals(((FormatUi) obj).body);
    }

    @Override
    public final int hashCode() {
        return this.body.hashCode() + (formatId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FormatUi(id=" + formatId + ", body=" + this.body + ")";
    }
}
