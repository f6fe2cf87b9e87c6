/*
 * Wraps a single CardInfo as a read-only property.
 */
package app.ui

class RowHolder(val row: CardInfo)
