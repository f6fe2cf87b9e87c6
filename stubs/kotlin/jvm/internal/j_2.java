// Shim: R8's name for kotlin.jvm.internal.FunctionReferenceImpl (a reference to a function, such as a
// composable's local function handed on as a callback), for the classes that extend it. It keeps what
// the reference names; the served class isn't its base, since its raw Function type clashes with the
// Function1<Any?, Any> that the extending classes implement.
package kotlin.jvm.internal;

public class j_2 {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;

    public j_2(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
