/*
 * Common contract for format pieces that produce both a formatter and a parser structure.
 */
package parse;

import kotlinx.datetime.internal.format.formatter.FormatterStructure;

import kotlinx.datetime.internal.format.parser.ParserStructure;

public interface Parsing {
    FormatterStructure formatter();

    ParserStructure parser();
}
