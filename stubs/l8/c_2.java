// Shim: l8.c_2 is kotlin.io.FilesKt; n0 = copyTo with its defaults (no overwrite, default buffer).
package l8;

import java.io.File;
import kotlin.io.FilesKt;

public final class c_2 {
    private c_2() {
    }

    public static File n0(File source, File target) {
        return FilesKt.copyTo(source, target, false, 8 * 1024);
    }
}
