/*
 * Handles the JSON response of the homepage config request. It parses the "web" array into new app
 * settings, installs a grid adapter and click listener on the fragment, and only then caches the
 * raw response under home_json for the next onCreateView. A JSONException stops the remaining
 * steps and is logged, so nothing is cached and the grid stays empty.
 */
package coccoc.trinhduyet.sieutoc.myfragment;

import android.content.SharedPreferences;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import coccoc.trinhduyet.sieutoc.model.AppSettings;
import coccoc.trinhduyet.sieutoc.model.HomepageParser;

import org.json.JSONException;
import org.json.JSONObject;

final class HomepageJsonCallback
        extends JsonHttpResponseHandler
{
    HomepageJsonCallback(HomepageFragment fragment, SharedPreferences preferences)
    {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            AppSettings appSettings = new AppSettings();
            appSettings.setHomepageItems(HomepageParser.parseItems(response.getJSONArray("web")));
            this.fragment.app.setAppSettings(appSettings);
            // The fragment set no grid adapter while the settings were missing, so fill it now.
            this.fragment.gridAdapter = new HomepageFragment.HomepageGridViewAdapter(this.fragment, this.fragment.activity, appSettings.getHomepageItems());
            this.fragment.mHomepageGridView.setAdapter(this.fragment.gridAdapter);
            this.fragment.mHomepageGridView.setOnItemClickListener(new GridItemClickListener(this.fragment));
            // Cached only after the grid is set up, so a response that failed to parse is never
            // stored.
            this.preferences.edit().putString("home_json", response.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final HomepageFragment fragment;
    final SharedPreferences preferences;
}
