/*
 * Format piece that writes with its main format but parses with the main format or any of the
 * alternatives. parser builds a structure that performs no operations itself and branches to one
 * follow-up per format, main first, then the alternatives in list order. formatter ignores the
 * alternatives, while equals compares both the main format and the list.
 */
package parse;

import kotlin.collections.builders.ListBuilder;

import kotlin.collections.EmptyList;

import kotlinx.datetime.internal.format.formatter.FormatterStructure;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlinx.datetime.internal.format.parser.ParserStructure;

public final class AlternativesParsing implements AlternativeParsing {
    public final MainFormat mainFormat;
    public final ArrayList alternatives;

    public AlternativesParsing(MainFormat mainFormat, ArrayList alternatives) {
        this.mainFormat = mainFormat;
        this.alternatives = alternatives;
    }

    @Override
    public final ParserStructure parser() {
        // The main format's parser goes in first, so it is listed ahead of every alternative.
        ListBuilder collectVarargs = (ListBuilder) CollectionsKt.createListBuilder();
        collectVarargs.add(this.mainFormat.parser());
        Iterable iterable = this.alternatives;
        Iterable source = iterable;
        for (Object element : source) {
            Object current = element;
            Parsing parsing = (Parsing) current;
            collectVarargs.add(parsing.parser());
        }
        // An empty operation list with these follow-ups lets parsing branch into each format; with
        // no alternatives there is a single branch, the main one.
        ParserStructure result = new ParserStructure(EmptyList.INSTANCE, CollectionsKt.build(collectVarargs));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        boolean res = false;
        if (!(o instanceof AlternativesParsing)) {
            return res;
        }
        Object obj = o;
        if (this.mainFormat.equals(((AlternativesParsing) obj).mainFormat)) {
            res = this.alternatives.equals(((AlternativesParsing) obj).alternatives);
        }
        return res;
    }

    @Override
    public final int hashCode() {
        // Multiplying by 31 mixes the two parts; for example, a formats hash of 3 and an
        // alternatives hash of 5 give 5 + 3 * 31 = 98.
        return this.alternatives.hashCode() + (this.mainFormat.formats.hashCode() * 31);
    }

    @Override
    public final FormatterStructure formatter() {
        return this.mainFormat.formatter();
    }

    @Override
    public final String toString() {
        return "AlternativesParsing(" + this.alternatives + ')';
    }
}
