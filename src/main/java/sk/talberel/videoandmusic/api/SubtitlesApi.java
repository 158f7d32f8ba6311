/*
 * Declares a Retrofit service for a subtitles API: a streamed download from a given URL and two
 * searches, one by movie file size and hash and one by text query. Each search is filtered by a
 * language id and returns a raw JSON array. The companion builds one shared client lazily, and
 * Language is a plain value type for language entries.
 */
package sk.talberel.videoandmusic.api;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.Retrofit;

import network.ApiInterceptor;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import app.callbacks2.AppPrefs;
import retrofit2.converter.gson.GsonConverterFactory;
import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.R;

@Keep
public interface SubtitlesApi {
	/**
	 * Paths are templates: each {name} is filled from the parameter whose @Path value matches.
	 */
	SubtitlesApiCompanion Companion = SubtitlesApiCompanion.INSTANCE;
	
	@GET @Streaming Call<ResponseBody> downloadFile(@Url String downloadUrl);
	
	@GET(value = "search/moviebytesize-{size}/moviehash-{hash}/sublanguageid-{language}") Call<JsonArray> searchByMovieHash(@Path(value = "size") long movieSize, @Path(value = "hash") String movieHash, @Path(value = "language") String language);
	
	@GET(value = "search/query-{query}/sublanguageid-{language}") Call<JsonArray> searchByQuery(@Path(value = "query") String query, @Path(value = "language") String language);
	
	static final class SubtitlesApiCompanion {
		/**
		 * Volatile, so a thread that sees a non-null value outside the lock also sees a fully
		 * built service.
		 */
		public static volatile SubtitlesApi instance;
		
		public static final SubtitlesApiCompanion INSTANCE = new SubtitlesApiCompanion();
		
		public final SubtitlesApi getInstance() {
			SubtitlesApi api = instance;
			if (api != null)
				return api;
			synchronized (this) {
				// Another thread may have built it while this one waited for the lock.
				api = instance;
				if (api != null)
					return api;
				OkHttpClient.Builder builder = new OkHttpClient.Builder();
				builder.addInterceptor(new ApiInterceptor());
				Retrofit.Builder builder2 = new Retrofit.Builder();
				// The base URL stored under 'subtitles_api_url' in AppPrefs takes precedence over
				// the string resource; because the service is cached, a later change to that
				// preference does not reach an instance already built.
				builder2.baseUrl(AppPrefs.prefs.getString("subtitles_api_url", App.Companion.getInstance().getString(R.string.subtitles_api_url)));
				builder2.client(builder.build());
				Gson gson = new Gson();
				GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
				builder2.addConverterFactory(converterFactory);
				api = builder2.build().create(SubtitlesApi.class);
				instance = api;
			}
			return api;
		}
	}
	
	@Keep
	public final class Language {
		
		private final String language_code;
		
		private final String language_name;
		
		public Language(String language_code, String language_name) {
			super();
			this.language_code = language_code;
			this.language_name = language_name;
		}
		
		public final String getLanguage_code() {
			return this.language_code;
		}
		
		public final String getLanguage_name() {
			return this.language_name;
		}
		
		@java.lang.Override
		public String toString() {
			// Formats as the name followed by the code in brackets, e.g. "English [en]".
			return this.language_name + " [" + this.language_code + ']';
		}
	}
}
