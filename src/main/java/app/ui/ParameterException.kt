package app.ui

// The extra arguments of some constructors do not change the message or the cause.
class ParameterException : IllegalArgumentException {
    constructor(message: String, code: Int) : super(message, null)

    constructor(message: String, cause: Exception) : super(message, cause)

    constructor(message: String, flag: Boolean, kind: Int) : super(message)

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)
}
