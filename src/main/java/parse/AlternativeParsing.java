/*
 * Marker subtype of Parsing with no members of its own.
 */
package parse;

public interface AlternativeParsing extends Parsing {}
