/*
 * On a dialog click, saves the language held in lang under the "app_language" preference and then
 * recreates the owning MainActivity.
 */
package app.listeners;

import android.content.DialogInterface;

import app.callbacks2.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LanguageRecreateListener implements DialogInterface.OnClickListener {
    public final Ref.ObjectRef lang;
    public final MainActivity owner;

    public LanguageRecreateListener(Ref.ObjectRef lang, MainActivity mainActivity) {
        this.lang = lang;
        this.owner = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Ref.ObjectRef lang = this.lang;
        Intrinsics.checkNotNullParameter(lang, "$lang");
        MainActivity mainActivity = this.owner;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // lang.element must be a non-null String when the click arrives. Any other type throws
        // ClassCastException, and null fails the check below. LanguageSelectListener writes such a
        // value into its own ObjectRef.
        String language = (String) lang.element;
        Intrinsics.checkNotNullParameter(language, "lang");
        AppPrefs.setPrefString("app_language", language);
        // This runs only after the preference is written, so the recreated activity can read the
        // new value.
        mainActivity.recreate();
    }
}
