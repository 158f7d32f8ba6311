package sk.talberel.videoandmusic.api;

import androidx.annotation.Keep;

import nc.b_2;
import nc.e0_2;

import network.ApiInterceptor;

import pc.f_2;
import pc.s_2;
import pc.w_2;
import pc.y_2;

import sa.h_2;
import sa.j_2;

import xb.d0;
import xb.u_2;

@Keep
public interface SubtitlesApi {
	/**
	 * Paths are templates: each {name} is filled from the parameter whose s_2 value matches.
	 */
	SubtitlesApiCompanion Companion = SubtitlesApiCompanion.INSTANCE;
	
	@f_2 @w_2 b_2<d0> downloadFile(@y_2 String downloadUrl);
	
	@f_2(value = "search/moviebytesize-{size}/moviehash-{hash}/sublanguageid-{language}") b_2<j_2> searchByMovieHash(@s_2(value = "size") long movieSize, @s_2(value = "hash") String movieHash, @s_2(value = "language") String language);
	
	@f_2(value = "search/query-{query}/sublanguageid-{language}") b_2<j_2> searchByQuery(@s_2(value = "query") String query, @s_2(value = "language") String language);
	
	static final class SubtitlesApiCompanion {
		public static SubtitlesApi instance;
		
		public static final SubtitlesApiCompanion INSTANCE = new SubtitlesApiCompanion();
		
		/**
		 * The first call builds the client and caches it in instance. After that, calls return it
		 * without taking the lock.
		 */
		public final SubtitlesApi getApi() {
			SubtitlesApi api = instance;
			if (api != null)
				return api;
			synchronized ((this)) {
				u_2.b_2 builder = new u_2.b_2();
				// Every request made by this client passes through ApiInterceptor.
				builder.d.add(new ApiInterceptor());
				e0_2.a_2 builder2 = new e0_2.a_2();
				builder2.a();
				builder2.b = new u_2(builder);
				h_2 gson = new h_2();
				oc.a_2 converterFactory = new oc.a_2(gson);
				builder2.d.add(converterFactory);
				api = (SubtitlesApi) builder2.b().b();
				instance = api;
			};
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
			// Example: Language("en", "English") prints "English [en]".
			return (((this.language_name + " [") + this.language_code) + ']');
		}
	}
}
