package app.listeners;

import android.content.DialogInterface;

import app.callbacks2.AppPrefs;
import sk.talberel.videoandmusic.App;

/**
 * Saves the chosen language and recreates the activity so the new locale is applied.
 */
public final class LanguageRecreateListener implements DialogInterface.OnClickListener {
    public final lb.o_2 lang;
    public final MainActivity owner;

    public LanguageRecreateListener(lb.o_2 lang, MainActivity mainActivity) {
        this.lang = lang;
        this.owner = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        lb.o_2 lang = this.lang;
        lb.h_2.f(lang, "$lang");
        MainActivity this$0 = this.owner;
        lb.h_2.f(this$0, "this$0");
        App app = App.instance;
        String lang2 = (String) lang.t;
        lb.h_2.f(lang2, "lang");
        // Saved before recreate so the rebuilt activity reads the new value.
        AppPrefs.setPrefString("app_language", lang2);
        this$0.recreate();
    }
}
