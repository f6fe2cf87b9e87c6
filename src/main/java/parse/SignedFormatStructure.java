/*
 * Wraps a format so the sign of its signed fields is read and written once, in front of the whole
 * format. The constructor gathers the distinct non-null signs of the field parsings collected from
 * the format and rejects a format with none. parser puts a sign parser before the inner parser.
 * formatter gives the inner formatter a test that decides when the sign is written.
 */
package parse;

import kotlin.collections.builders.ListBuilder;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlinx.datetime.internal.format.FieldSign;

import format.FormatUtil;

import kotlinx.datetime.internal.format.formatter.FormatterStructure;
import kotlinx.datetime.internal.format.formatter.SignedFormatter;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlinx.datetime.internal.format.parser.ParserStructure;
import parsing.SignParser;

import kotlinx.datetime.internal.format.parser.ParserKt;

public final class SignedFormatStructure implements AlternativeParsing {
    public final BasicFormat format;
    public final Set fieldSigns;

    public SignedFormatStructure(BasicFormat format) {
        this.format = format;
        ListBuilder fieldParsings = (ListBuilder) CollectionsKt.createListBuilder();
        // collectFields fills the builder with the field parsings of the format, and the signs
        // below are taken from each of them.
        FormatUtil.collectFields(fieldParsings, this.format);
        Iterable builtParsings = CollectionsKt.build(fieldParsings);
        ArrayList signList = new ArrayList();
        for (Object element : builtParsings) {
            FieldSign sign = ((FieldParsing) element).field().getSign();
            if (sign != null) {
                signList.add(sign);
            }
        }
        // toSet drops duplicates, so a sign shared by several fields is checked only once in
        // allNegative.
        Set signs = CollectionsKt.toSet(signList);
        this.fieldSigns = signs;
        // A format whose fields are all unsigned, or that has no fields at all, fails here.
        if (this.fieldSigns.isEmpty()) {
            throw new IllegalArgumentException("Signed format must contain at least one field with a sign");
        }
    }

    @Override
    public final ParserStructure parser() {
        ParserStructure[] structures = new ParserStructure[2];
        // The sign parser is the first structure, so input must begin with the sign, matching
        // where formatter places it; its description names the whole sign set.
        structures[0] = new ParserStructure(CollectionsKt.listOf(new SignParser(new SignSetter(0, this), "sign for " + this.fieldSigns)), EmptyList.INSTANCE);
        structures[1] = this.format.inner.parser();
        // concat joins the two structures so the inner parser continues where the sign parser
        // stopped.
        return ParserKt.concat(CollectionsKt.listOf(structures));
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof SignedFormatStructure) && this.format.equals(((SignedFormatStructure) o).format);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true) + (this.format.inner.hashCode() * 31);
    }

    @Override
    public final FormatterStructure formatter() {
        // The inner formatter writes the fields; the sign goes before them when every signed field is negative.
        return new SignedFormatter(this.format.inner.formatter(), (Function1) value -> allNegative(value), false);
    }

    private boolean allNegative(Object value) {
        // Zero fields do not decide; at least one field must be negative and none positive.
        boolean seenNegative = false;
        for (Object element : this.fieldSigns) {
            FieldSign check = (FieldSign) element;
            // Boolean.TRUE.equals treats a null result from the getter as not negative, and then
            // isZero decides.
            if (Boolean.TRUE.equals(check.isNegative().getter(value))) {
                seenNegative = true;
            } else if (!check.isZero(value)) {
                return false;
            }
        }
        // Example: with signs A and B, A negative and B zero gives true; both zero gives false; A
        // negative and B positive returns false at B.
        return seenNegative;
    }

    @Override
    public final String toString() {
        return "SignedFormatStructure(" + this.format + ')';
    }
}
