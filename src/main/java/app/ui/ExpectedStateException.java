package app.ui;

/**
 * IllegalStateException subtype that adds no fields, constructors or methods of its own.
 */
public final class ExpectedStateException extends IllegalStateException {
}
