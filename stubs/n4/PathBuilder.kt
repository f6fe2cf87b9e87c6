// Shim: R8's name for Compose's PathParser (androidx.compose.ui.graphics.vector), as ShadowUtils calls it:
// parse = parsePathString, toPath the parsed path; the constructor's int is R8's and unused.
package n4

import androidx.compose.ui.graphics.vector.PathParser

class PathBuilder(flags: Int) {
    private val parser = PathParser()

    fun parse(pathData: String) = parser.parsePathString(pathData)

    companion object {
        @JvmStatic fun toPath(builder: PathBuilder) = builder.parser.toPath()
    }
}
