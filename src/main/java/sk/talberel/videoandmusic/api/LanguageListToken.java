/*
 * Captures the List of SubtitlesApi.Language type so Gson can deserialize it.
 */
package sk.talberel.videoandmusic.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LanguageListToken
        extends TypeToken<List<? extends 
                SubtitlesApi.Language>> {

}
