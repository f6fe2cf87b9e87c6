// Shim: a8.o_2 is kotlin.Result's companion after R8; its static `a` is Result.exceptionOrNull (a value-class
// member whose JVM name Java can't call), read here off Result.Failure as the stdlib does.
package a8;

import kotlin.Result;

public final class o_2 {
    private o_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
