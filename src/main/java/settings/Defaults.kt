package settings

/** Initialized before DefaultInstanceSupplier hands out the configuration (R8's holder the tree doesn't identify). */
object Defaults
