package app.adapter

/** The string joins the Java files of app.ui call under this name. */
object TextUtils {
    @JvmStatic
    fun concat(first: String, second: String) = first + second
}
