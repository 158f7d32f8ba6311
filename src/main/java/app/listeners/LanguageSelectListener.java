/*
 * Maps the clicked index to an entry of items, matches the whole entry against regex, and keeps
 * capture group 1 as the code, falling back to "en".
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Stores the language code taken from the chosen list item into lang.element.
 */
public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final Ref.ObjectRef lang;
    public final Regex regex;
    public final String[] items;

    public LanguageSelectListener(Ref.ObjectRef lang, Regex regex, String[] items) {
        this.lang = lang;
        this.regex = regex;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Ref.ObjectRef lang = this.lang;
        Intrinsics.checkNotNullParameter(lang, "$lang");
        Regex regex = this.regex;
        Intrinsics.checkNotNullParameter(regex, "$regex");
        String[] items = this.items;
        Intrinsics.checkNotNullParameter(items, "$items");
        // which indexes items directly, so items must list the dialog's entries in the same order;
        // an index past the end throws ArrayIndexOutOfBoundsException.
        String item = items[which];
        Intrinsics.checkNotNullExpressionValue(item, "items[which]");
        MatchResult matchEntire = regex.matchEntire(item);
        MatchGroupCollection groups;
        MatchGroup group;
        String code;
        // Falls back to "en" if the whole item does not match or if group 1 took no part in the
        // match. For example, if group 1 captures "de" the result is "de", while an item that
        // matches only in part gives "en".
        if (matchEntire == null || (groups = matchEntire.getGroups()) == null || (group = groups.get(1)) == null
                || (code = group.getValue()) == null) {
            code = "en";
        }
        // Only stores the code; this listener neither saves nor applies it.
        lang.element = code;
    }
}
