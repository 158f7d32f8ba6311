package app.listeners;

import android.content.DialogInterface;

/**
 * Stores the language code taken from the chosen list item into lang.t.
 */
public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final lb.o_2 lang;
    public final sb.f_2 regex;
    public final String[] items;

    public LanguageSelectListener(lb.o_2 lang, sb.f_2 regex, String[] items) {
        this.lang = lang;
        this.regex = regex;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        lb.o_2 lang = this.lang;
        lb.h_2.f(lang, "$lang");
        sb.f_2 regex = this.regex;
        lb.h_2.f(regex, "$regex");
        String[] items = this.items;
        lb.h_2.f(items, "$items");
        String item = items[which];
        lb.h_2.e(item, "items[which]");
        sb.e_2 matchEntire = sb.f_2.a(regex, item);
        sb.d_2 groups;
        sb.c_2 group;
        String str;
        // If the item does not match fully, or group 1 is missing, "en" is used.
        if (matchEntire == null || (groups = matchEntire.b) == null || (group = groups.g(1)) == null
                || (str = group.a) == null) {
            str = "en";
        }
        lang.t = str;
    }
}
