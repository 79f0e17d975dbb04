package coccoc.trinhduyet.sieutoc.myfragment;

import android.content.SharedPreferences;

import com.b.a.a.k;

import coccoc.trinhduyet.sieutoc.model.AppSettings;
import coccoc.trinhduyet.sieutoc.model.HomepageParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the homepage config fetched when no settings were available.
 */
final class HomepageJsonCallback
        extends k
{
    HomepageJsonCallback(HomepageFragment fragment, SharedPreferences preferences)
    {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public final void a(JSONObject response) {
        try {
            AppSettings appSettings = new AppSettings();
            appSettings.setHomepageItems(HomepageParser.parseItems(response.getJSONArray("web")));
            this.fragment.app.setAppSettings(appSettings);
            // The cache is written only after parsing succeeds, so a response without a "web"
            // array is never stored.
            this.preferences.edit().putString("home_json", response.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final HomepageFragment fragment;
    final SharedPreferences preferences;
}
