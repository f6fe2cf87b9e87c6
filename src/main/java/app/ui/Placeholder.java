/*
 * Empty abstract class that declares no members and holds no behaviour.
 */
package app.ui;

public abstract class Placeholder {}
