package app.ui

/** The kind of picked item ClassId (a class by its id) is; its callers only extend it. */
abstract class Selection

/** The base of the counted ranges ClosedInterval (from..to) and Tests (done of 40). */
abstract class PlaceholderBase

/** The base of ManyValues (several picked values). */
abstract class ValueGroup
