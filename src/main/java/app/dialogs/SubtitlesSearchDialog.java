/*
 * Dialog that lets the user pick a subtitle language and start a subtitle search for the video
 * held in the activity-scoped FilterViewModel. onCreateView inflates and binds the layout.
 * onViewCreated fills the language spinner from a built-in JSON list and wires the checkbox,
 * button and link, and searchSubtitles sends the request. The spinner listener writes the language
 * field and searchSubtitles reads it, so each search uses the language stored most recently. The
 * binding field is set in onCreateView, and onViewCreated and searchSubtitles throw if it is still
 * null.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import retrofit2.Call;

import sk.talberel.videoandmusic.api.LanguageListToken;
import sk.talberel.videoandmusic.api.SubtitlesApi;

import adapters.SwitchableClickListener;
import app.callbacks2.ApiCallback;
import app.callbacks2.FormatUtils;
import app.databinding.SubtitlesSearchBinding;
import app.listeners.IndexedClickListener;
import app.listeners.SubtitleSearchResultListener;
import model.VideoItem;
import videos.update.FilterViewModel;

public final class SubtitlesSearchDialog extends DialogFragment {
   /**
    * Set only in onCreateView. Every read below checks it and throws Kotlin's
    * uninitialized-property exception naming "binding" when it is null.
    */
   public SubtitlesSearchBinding binding;
   /**
    * Lazy holder built from the store, factory and extras providers, all taken from the host
    * activity, so getValue returns the activity's FilterViewModel rather than one owned by this
    * dialog.
    */
   public final ViewModelLazy viewModel;
   /**
    * Code sent with every search. It starts as the two-letter "en"; the spinner listener replaces
    * it with a three-letter ISO code or, when Locale has none, with the list's own code.
    */
   public String language = "en";

   public SubtitlesSearchDialog() {
      // Nothing is resolved here. The providers call requireActivity only on the first getValue,
      // so building the dialog before it is attached does not throw.
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FilterViewModel.class), new SearchDialogStoreProvider(this), new SearchDialogFactoryProvider(this), new SearchDialogExtrasProvider(this));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(sk.talberel.videoandmusic.R.layout.dialog_subtitles_search, container, false);
      // Each lookup stores its view id in id first, so when a lookup returns null the chain falls
      // through with id naming that view. Example: with the button and checkbox found but the link
      // missing, id is R.id.link and the exception below names it.
      int id = sk.talberel.videoandmusic.R.id.button_search;
      MaterialButton button = ViewBindings.findChildViewById(view, sk.talberel.videoandmusic.R.id.button_search);
      if (button != null) {
         id = sk.talberel.videoandmusic.R.id.checkbox;
         MaterialCheckBox checkBox = ViewBindings.findChildViewById(view, sk.talberel.videoandmusic.R.id.checkbox);
         if (checkBox != null) {
            id = sk.talberel.videoandmusic.R.id.link;
            TextView link = ViewBindings.findChildViewById(view, sk.talberel.videoandmusic.R.id.link);
            if (link != null) {
               id = sk.talberel.videoandmusic.R.id.search_query;
               AppCompatEditText searchQuery = ViewBindings.findChildViewById(view, sk.talberel.videoandmusic.R.id.search_query);
               if (searchQuery != null) {
                  id = sk.talberel.videoandmusic.R.id.spinner_languages;
                  AppCompatSpinner spinner = ViewBindings.findChildViewById(view, sk.talberel.videoandmusic.R.id.spinner_languages);
                  if (spinner != null) {
                     // The layout's root is cast to LinearLayout; a root of another type throws
                     // ClassCastException before the binding is stored.
                     LinearLayout root = (LinearLayout) view;
                     this.binding = new SubtitlesSearchBinding(root, button, checkBox, link, searchQuery, spinner);
                     Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                     return root;
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. getResourceName turns the recorded id into the
      // name used in the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onStart() {
      super.onStart();
      // getDialog is null when the fragment is not shown as a dialog, and the window may also be
      // null, so the size is set only when both exist.
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // Sets full width and a height that fits the content. Because this is in onStart, it
            // is applied again every time the dialog starts.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         }
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // With no selected video the method returns before the adapter or any listener is set. The
      // spinner then stays empty and the button, checkbox and link do nothing.
      VideoItem video = ((FilterViewModel) this.viewModel.getValue()).selectedVideo;
      if (video == null) {
         return;
      }

      SubtitlesApi.Companion.getClass();
      // The token carries the generic list type to Gson, so the elements come back as typed
      // objects. The listener and the preselect loop below cast them to SubtitlesApi.Language.
      TypeToken type = new LanguageListToken();
      // The list is parsed on every onViewCreated. Its order becomes the spinner order, with
      // English at index 18.
      Object parsed = new Gson().fromJson("[{\"language_code\":\"af\",\"language_name\":\"Afrikaans\"},{\"language_code\":\"sq\",\"language_name\":\"Albanian\"},{\"language_code\":\"ar\",\"language_name\":\"Arabic\"},{\"language_code\":\"an\",\"language_name\":\"Aragonese\"},{\"language_code\":\"hy\",\"language_name\":\"Armenian\"},{\"language_code\":\"at\",\"language_name\":\"Asturian\"},{\"language_code\":\"eu\",\"language_name\":\"Basque\"},{\"language_code\":\"be\",\"language_name\":\"Belarusian\"},{\"language_code\":\"bn\",\"language_name\":\"Bengali\"},{\"language_code\":\"bs\",\"language_name\":\"Bosnian\"},{\"language_code\":\"br\",\"language_name\":\"Breton\"},{\"language_code\":\"bg\",\"language_name\":\"Bulgarian\"},{\"language_code\":\"my\",\"language_name\":\"Burmese\"},{\"language_code\":\"ca\",\"language_name\":\"Catalan\"},{\"language_code\":\"zh-CN\",\"language_name\":\"Chinese (simplified)\"},{\"language_code\":\"cs\",\"language_name\":\"Czech\"},{\"language_code\":\"da\",\"language_name\":\"Danish\"},{\"language_code\":\"nl\",\"language_name\":\"Dutch\"},{\"language_code\":\"en\",\"language_name\":\"English\"},{\"language_code\":\"eo\",\"language_name\":\"Esperanto\"},{\"language_code\":\"et\",\"language_name\":\"Estonian\"},{\"language_code\":\"fi\",\"language_name\":\"Finnish\"},{\"language_code\":\"fr\",\"language_name\":\"French\"},{\"language_code\":\"ka\",\"language_name\":\"Georgian\"},{\"language_code\":\"de\",\"language_name\":\"German\"},{\"language_code\":\"gl\",\"language_name\":\"Galician\"},{\"language_code\":\"el\",\"language_name\":\"Greek\"},{\"language_code\":\"he\",\"language_name\":\"Hebrew\"},{\"language_code\":\"hi\",\"language_name\":\"Hindi\"},{\"language_code\":\"hr\",\"language_name\":\"Croatian\"},{\"language_code\":\"hu\",\"language_name\":\"Hungarian\"},{\"language_code\":\"is\",\"language_name\":\"Icelandic\"},{\"language_code\":\"id\",\"language_name\":\"Indonesian\"},{\"language_code\":\"it\",\"language_name\":\"Italian\"},{\"language_code\":\"ja\",\"language_name\":\"Japanese\"},{\"language_code\":\"kk\",\"language_name\":\"Kazakh\"},{\"language_code\":\"km\",\"language_name\":\"Khmer\"},{\"language_code\":\"ko\",\"language_name\":\"Korean\"},{\"language_code\":\"lv\",\"language_name\":\"Latvian\"},{\"language_code\":\"lt\",\"language_name\":\"Lithuanian\"},{\"language_code\":\"lb\",\"language_name\":\"Luxembourgish\"},{\"language_code\":\"mk\",\"language_name\":\"Macedonian\"},{\"language_code\":\"ml\",\"language_name\":\"Malayalam\"},{\"language_code\":\"ms\",\"language_name\":\"Malay\"},{\"language_code\":\"ma\",\"language_name\":\"Manipuri\"},{\"language_code\":\"mn\",\"language_name\":\"Mongolian\"},{\"language_code\":\"no\",\"language_name\":\"Norwegian\"},{\"language_code\":\"oc\",\"language_name\":\"Occitan\"},{\"language_code\":\"fa\",\"language_name\":\"Persian\"},{\"language_code\":\"pl\",\"language_name\":\"Polish\"},{\"language_code\":\"pt-PT\",\"language_name\":\"Portuguese\"},{\"language_code\":\"ru\",\"language_name\":\"Russian\"},{\"language_code\":\"sr\",\"language_name\":\"Serbian\"},{\"language_code\":\"si\",\"language_name\":\"Sinhalese\"},{\"language_code\":\"sk\",\"language_name\":\"Slovak\"},{\"language_code\":\"sl\",\"language_name\":\"Slovenian\"},{\"language_code\":\"es\",\"language_name\":\"Spanish\"},{\"language_code\":\"sw\",\"language_name\":\"Swahili\"},{\"language_code\":\"sv\",\"language_name\":\"Swedish\"},{\"language_code\":\"sy\",\"language_name\":\"Syriac\"},{\"language_code\":\"ta\",\"language_name\":\"Tamil\"},{\"language_code\":\"te\",\"language_name\":\"Telugu\"},{\"language_code\":\"tl\",\"language_name\":\"Tagalog\"},{\"language_code\":\"th\",\"language_name\":\"Thai\"},{\"language_code\":\"tr\",\"language_name\":\"Turkish\"},{\"language_code\":\"uk\",\"language_name\":\"Ukrainian\"},{\"language_code\":\"ur\",\"language_name\":\"Urdu\"},{\"language_code\":\"uz\",\"language_name\":\"Uzbek\"},{\"language_code\":\"vi\",\"language_name\":\"Vietnamese\"},{\"language_code\":\"ro\",\"language_name\":\"Romanian\"},{\"language_code\":\"pt-BR\",\"language_name\":\"Portuguese (Brazilian)\"},{\"language_code\":\"me\",\"language_name\":\"Montenegrin\"},{\"language_code\":\"zh-TW\",\"language_name\":\"Chinese (traditional)\"},{\"language_code\":\"ze\",\"language_name\":\"Chinese bilingual\"},{\"language_code\":\"pm\",\"language_name\":\"Portuguese (MZ)\"},{\"language_code\":\"se\",\"language_name\":\"Northern Sami\"}]\n", type.getType());
      Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(LANGUAGES_JSON, type)");
      List languages = (List) parsed;
      SubtitlesSearchBinding views = this.binding;
      if (views == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // ArrayAdapter shows each element through its toString(). It uses simple_spinner_item for
      // the closed spinner and item_language for the drop-down rows.
      ArrayAdapter adapter = new ArrayAdapter<>(this.requireContext(), android.R.layout.simple_spinner_item, languages);
      adapter.setDropDownViewResource(sk.talberel.videoandmusic.R.layout.item_language);
      AppCompatSpinner spinner = views.spinner;
      spinner.setAdapter(adapter);
      // Only a selected SubtitlesApi.Language changes the language field; a null parent or an item
      // of another type leaves the previous value.
      spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Object item = parent != null ? parent.getItemAtPosition(position) : null;
            if (item instanceof SubtitlesApi.Language) {
               // The two-letter code from the list becomes a three-letter ISO code, the form sent
               // to the search API. Codes such as "zh-CN" are read as language tags ("zho").
               try {
                  // Example: selecting German reads "de" and stores "deu".
                  String iso3Language = Locale.forLanguageTag(((SubtitlesApi.Language) item).getLanguage_code()).getISO3Language();
                  Intrinsics.checkNotNullExpressionValue(iso3Language, "Locale(item.language_code).isO3Language");
                  SubtitlesSearchDialog.this.language = iso3Language;
               } catch (MissingResourceException e) {
                  // A code that ISO 639 lacks, such as "at", is sent as the list gives it.
                  SubtitlesSearchDialog.this.language = ((SubtitlesApi.Language) item).getLanguage_code();
               }
            }

         }

         @Override
         public final void onNothingSelected(AdapterView<?> parent) {
         }
      });

      // preselect English in the spinner
      Locale english = new Locale("en");
      // Finds the first entry whose code, passed through new Locale, reports the language "en". In
      // this list only the "en" entry matches, so the loop stops at index 18.
      Iterator iterator = ((Iterable) languages).iterator();
      Object selected;
      SubtitlesApi.Language entry;
      // When the iterator runs out, selected becomes null and break leaves the loop without
      // testing the condition.
      do {
         if (!iterator.hasNext()) {
            selected = null;
            break;
         }

         selected = iterator.next();
         entry = (SubtitlesApi.Language) selected;
      } while (!Intrinsics.areEqual(english.getLanguage(), new Locale(entry.getLanguage_code()).getLanguage()));

      spinner.setSelection(languages.indexOf(selected));
      views = this.binding;
      if (views == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // The checkbox, button and link listeners each receive this dialog so they can call back
      // into it.
      views.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
      views = this.binding;
      if (views == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // The button listener keeps the video read once at the top, so it does not see any later
      // change to selectedVideo.
      views.button.setOnClickListener(new SwitchableClickListener(this, video, 1));
      views = this.binding;
      if (views == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      views.link.setOnClickListener(new IndexedClickListener(1, this));
   }

   /**
    * Starts one search and returns at once; the outcome reaches SubtitleSearchResultListener when
    * the task completes. The button is disabled and the keyboard hidden before the request is
    * queued, and query is used only when the hash search is not chosen.
    */
   public final void searchSubtitles(long movieHash, String query, String fileName) {
      SubtitlesSearchBinding views = this.binding;
      if (views == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      View button = views.button;
      button.setEnabled(false);
      views = this.binding;
      if (views == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      AppCompatEditText searchQuery = views.searchQuery;
      Intrinsics.checkNotNullExpressionValue(searchQuery, "binding.searchQuery");
      FormatUtils.hideKeyboard(searchQuery);
      // Example: a hash of 0 with any file name, or a positive hash with an empty file name, goes
      // to searchByQuery. Only a positive hash with a non-empty name uses searchByMovieHash.
      Call call;
      // search by the file's hash when it is known, otherwise by the typed query
      if (movieHash > 0L && fileName.length() > 0) {
         // Both calls pass the current language field, so a search made before any spinner
         // selection callback has run sends "en".
         call = SubtitlesApi.Companion.getInstance().searchByMovieHash(movieHash, fileName, this.language);
      } else {
         call = SubtitlesApi.Companion.getInstance().searchByQuery(query, this.language);
      }

      Intrinsics.checkNotNullParameter(call, "call");
      // The TaskCompletionSource links Retrofit's asynchronous enqueue to a Task. ApiCallback
      // receives the source, and the source's task is what the result listener watches.
      TaskCompletionSource source = new TaskCompletionSource<>();
      call.enqueue(new ApiCallback(source));
      Task task = source.getTask();
      Intrinsics.checkNotNullExpressionValue(task, "source.task");
      // addOnCompleteListener without an executor runs the listener on the main thread, so the
      // listener may update views.
      task.addOnCompleteListener(new SubtitleSearchResultListener(2, this));
   }
}
