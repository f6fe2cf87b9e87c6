package parse;

import formatting.FormatterStructure;

import parsing.ParserStructure;

/**
 * Pairs a formatter with a parser for the same format.
 */
public interface Parsing {
    FormatterStructure formatter();

    ParserStructure parser();
}
