package sk.talberel.videoandmusic.api;

import java.util.List;

/**
 * The empty subclass fixes the List type argument in its superclass declaration, where reflection
 * can read it.
 */
public final class LanguageListToken
        extends ya.a_2<List<? extends 
                SubtitlesApi.Language>> {

}
