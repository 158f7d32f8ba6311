/*
 * Gson type token for a list of SubtitleFile elements.
 */
package app.dialogs;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import sk.talberel.videoandmusic.models.SubtitleFile;

public final class SubtitleListType extends TypeToken<List<? extends SubtitleFile>> {
}
