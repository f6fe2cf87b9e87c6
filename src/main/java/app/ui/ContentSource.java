package app.ui;

/**
 * Empty abstract class with no members, so it can only be subclassed.
 */
public abstract class ContentSource {}
