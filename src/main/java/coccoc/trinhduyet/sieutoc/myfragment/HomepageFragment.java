package coccoc.trinhduyet.sieutoc.myfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import coccoc.trinhduyet.sieutoc.history.HistoryManager;
import coccoc.trinhduyet.sieutoc.model.AppSettings;
import coccoc.trinhduyet.sieutoc.model.HomepageParser;
import coccoc.trinhduyet.sieutoc.utils.ScreenUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.facebook.ads.n;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Browser home screen: a grid of homepage items from the config, a most-visited list, and an ad
 * block that is shown only for some views.
 */
public class HomepageFragment extends BrowserFragment {

	@Bind(R.id.layout_homepage)
	View mHomepageLayout;

	@Bind(R.id.grid_home)
	GridView mHomepageGridView;

	@Bind(R.id.list_most_visited)
	ListView mMostVisitedListView;

	@Bind(R.id.ad_title)
	TextView mAdTitleText;

	@Bind(R.id.ad_body)
	TextView mAdBodyText;

	@Bind(R.id.image_ad)
	ImageView mAdImage;

	@Bind(R.id.ad_button)
	Button mAdButton;

	@Bind(R.id.ad_layout)
	View mAdLayout;

	n nativeAd;

	private int screenColumns;
	HomepageFragment$HomepageGridViewAdapter gridAdapter;

	List mostVisitedList;
	HistoryManager mostVisitedManager;
	HomepageFragment$MostVisitedyAdapter mostVisitedAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with a null parent, so layout params from the container are not applied.
		// activity and app are set in BrowserFragment.onCreate, which runs before this.
		view = inflater.inflate(R.layout.fragment_homepage, null);
		ButterKnife.bind(this, view);
		screenColumns = ScreenUtils.getScreenColumns(activity);
		mHomepageGridView.setNumColumns(screenColumns);

		mHomepageLayout.setVisibility(View.VISIBLE);
		// load homepage from cache
		SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
		// A cached "home_json" is parsed into fresh AppSettings that replace what app holds. On a
		// JSONException the app's settings are left unchanged.
		String jsonCache = prefs.getString("home_json", null);
		if (jsonCache != null) {
			try {
				AppSettings appSettings = new AppSettings();

				JSONObject jsonObject = new JSONObject(jsonCache);
				appSettings.setHomepageItems(HomepageParser.parseItems(jsonObject.getJSONArray("web")));
				app.setAppSettings(appSettings);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		AsyncHttpClient httpClient = new AsyncHttpClient();

		// The config is requested only when neither the cache nor an earlier load gave settings.
		// In that branch the grid adapter and click listener are not set here.
		if (app.getAppSettings() == null) {
			// Language is the default locale's lowercase ISO code, for example "vi" or "en".
			String url = prefs.getString("config_url", "https://apps.example/browsergo/config.php?name=homepage&lang=" + Locale.getDefault().getLanguage());
			httpClient.get(activity, url, new HomepageJsonCallback(this, prefs));
		} else {
			gridAdapter = new HomepageFragment$HomepageGridViewAdapter(this, activity, app.getAppSettings().getHomepageItems());
			mHomepageGridView.setAdapter(gridAdapter);
			mHomepageGridView.setOnItemClickListener(new GridItemClickListener(this));
		}

		// Stays hidden unless HomepageAdListener fills it.
		mAdLayout.setVisibility(View.GONE);
		// load the native ad on about half of the views
		if (new Random().nextInt(2) == 1) {
			nativeAd = new n(activity, "YOUR_FACEBOOK_PLACEMENT_ID");
			nativeAd.a(new HomepageAdListener(this));
			nativeAd.a();
		}

		return view;
	}

	/**
	 * Rebuilt on every resume so the list reflects history changes made elsewhere.
	 * MostVisitedDeleteListener removes from this same list object.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mostVisitedManager = HistoryManager.getInstance();
		mostVisitedList = mostVisitedManager.getMostVisited();
		mostVisitedAdapter = new HomepageFragment$MostVisitedyAdapter(this, activity, mostVisitedList);
		mMostVisitedListView.setAdapter(mostVisitedAdapter);
		mMostVisitedListView.setOnItemClickListener(new HomepageItemClickListener(this));
	}
}
