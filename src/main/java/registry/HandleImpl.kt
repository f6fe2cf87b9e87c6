package registry

/** The one handle Handles holds (R8's singleton of a class the tree doesn't identify; its callers only create it). */
class HandleImpl
