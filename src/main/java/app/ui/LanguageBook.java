/*
 * Holds a default base string and an ordered list of LanguageDef. At construction it derives two
 * filtered lists: the enabled languages and the visible ones. Both are new ArrayLists that keep
 * the source order, and a language may appear in both or in neither. They are filled once, so
 * later changes to the source list do not reach them.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LanguageBook {
    public final String defaultBase;
    public final List<LanguageDef> languages;
    public final ArrayList<LanguageDef> enabledLanguages;
    public final ArrayList<LanguageDef> visibleLanguages;

    public LanguageBook(String defaultBase, List<LanguageDef> languages) {
        this.defaultBase = defaultBase;
        this.languages = languages;
        // A LanguageDef is kept when its enabled flag is true. The loop below does the same with
        // the visible flag.
        ArrayList enabled = new ArrayList<>();
        Iterator iterator = languages.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((LanguageDef) item).enabled) {
                enabled.add(item);
            }
        }
        enabledLanguages = enabled;
        ArrayList visible = new ArrayList<>();
        Iterator iterator1 = ((Iterable) this.languages).iterator();
        while (iterator1.hasNext()) {
            Object item = iterator1.next();
            if (((LanguageDef) item).visible) {
                visible.add(item);
            }
        }
        visibleLanguages = visible;
    }

    public final List getLanguages() {
        return (List) languages;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LanguageBook) {
                LanguageBook book = (LanguageBook) other;
                // Equality and hashing use only defaultBase and languages. The filtered lists
                // follow from languages and are left out.
                if (defaultBase.equals(book.defaultBase) && languages.equals(book.languages)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = defaultBase.hashCode() * 31;
        return languages.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "LanguageBook(defaultBase=" + defaultBase + ", languages=" + languages + ")";
    }
}
