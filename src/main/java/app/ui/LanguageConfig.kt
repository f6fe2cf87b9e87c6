package app.ui

/** The server's language book: its default base and its languages. */
typealias LanguageConfig = LanguageBook
