package config

/** The configuration DefaultInstanceSupplier hands out, made once on first use (R8's lazy singleton of a class the tree doesn't identify). */
class Configuration {
    companion object {
        @JvmField
        val lazyInstance: Lazy<Configuration> = lazy { Configuration() }
    }
}
