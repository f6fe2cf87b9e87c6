// Shim: R8's name for the owner class that a function reference (j_2) names; R8 dropped the class
// itself, so it stands empty.
package kotlin.jvm.internal;

public final class k_2 {
    private k_2() {
    }
}
