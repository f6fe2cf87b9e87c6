package app.ui

/** An item that a list keys by [key] (SelectorFunction's kind 2 reads it). */
class KeyedItem(val key: Any)
