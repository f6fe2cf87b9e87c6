/*
 * Format piece bound to one field: formatter, parser and that field's FieldDescription.
 */
package parse;

import kotlinx.datetime.internal.format.formatter.FormatterStructure;

import kotlinx.datetime.internal.format.parser.ParserStructure;

public interface FieldParsing {
    FormatterStructure formatter();

    ParserStructure parser();

    FieldDescription field();
}
