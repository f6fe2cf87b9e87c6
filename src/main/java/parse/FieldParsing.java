package parse;

import formatting.FormatterStructure;

import parsing.ParserStructure;

/**
 * A parsing bound to a single field description.
 */
public interface FieldParsing {
    FormatterStructure formatter();

    ParserStructure parser();

    FieldDescription field();
}
