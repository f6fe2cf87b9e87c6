/*
 * Extends ParsedEntry and exposes the shared EmptyHolder instance as a constant.
 */
package app.adapter;

public abstract interface StateHolder extends ParsedEntry {
   EmptyHolder holder = EmptyHolder.instance;
}
