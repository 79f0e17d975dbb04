/*
 * Homepage screen showing a grid of shortcuts, a list of most-visited history entries and, on some
 * views, an ad block. The grid items come from app-wide settings. onCreateView rebuilds these from
 * JSON cached in shared preferences, or fetches them over HTTP through HomepageJsonCallback if
 * they are still null. The most-visited list is reloaded on every onResume. Listener classes in
 * the same package read and write the package-private fields here, so those fields are the state
 * they share.
 */
package coccoc.trinhduyet.sieutoc.myfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import coccoc.trinhduyet.sieutoc.data.HistoryEntry;
import coccoc.trinhduyet.sieutoc.history.HistoryManager;
import coccoc.trinhduyet.sieutoc.model.AppSettings;
import coccoc.trinhduyet.sieutoc.model.HomepageItem;
import coccoc.trinhduyet.sieutoc.model.HomepageParser;
import coccoc.trinhduyet.sieutoc.utils.ScreenUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.facebook.ads.n;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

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

	/**
	 * Set only when the random draw picks an ad; otherwise null. HomepageAdListener compares each
	 * callback against it.
	 */
	n nativeAd;

	private int screenColumns;
	HomepageGridViewAdapter gridAdapter;

	/**
	 * The adapter and MostVisitedDeleteListener share this same list instance, so a removal from
	 * it shows up after notifyDataSetChanged.
	 */
	List mostVisitedList;
	HistoryManager mostVisitedManager;
	MostVisitedyAdapter mostVisitedAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_homepage, null);
		// Must run before any @Bind field is used below; it fills them through the generated
		// binder.
		ButterKnife.bind(this, view);
		screenColumns = ScreenUtils.getScreenColumns(activity);
		mHomepageGridView.setNumColumns(screenColumns);

		mHomepageLayout.setVisibility(View.VISIBLE);
		// load homepage from cache
		SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
		// Written by HomepageJsonCallback after a successful fetch; null if nothing has been
		// stored under this key.
		String jsonCache = prefs.getString("home_json", null);
		if (jsonCache != null) {
			try {
				AppSettings appSettings = new AppSettings();

				JSONObject jsonObject = new JSONObject(jsonCache);
				// Only the "web" array is used. A missing key or malformed JSON throws
				// JSONException, which is logged and leaves the app settings unchanged, so the
				// network path below may still run.
				appSettings.setHomepageItems(HomepageParser.parseItems(jsonObject.getJSONArray("web")));
				app.setAppSettings(appSettings);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		AsyncHttpClient httpClient = new AsyncHttpClient();

		// With no settings, the grid has neither adapter nor click listener until the callback
		// installs both.
		if (app.getAppSettings() == null) {
			// A value stored under config_url overrides the default, which sends the device
			// language code (for example "en") as the lang parameter.
			String url = prefs.getString("config_url", "https://apps.example/browsergo/config.php?name=homepage&lang=" + Locale.getDefault().getLanguage());
			httpClient.get(activity, url, new HomepageJsonCallback(this, prefs));
		} else {
			gridAdapter = new HomepageGridViewAdapter(this, activity, app.getAppSettings().getHomepageItems());
			mHomepageGridView.setAdapter(gridAdapter);
			mHomepageGridView.setOnItemClickListener(new GridItemClickListener(this));
		}

		// Kept hidden until the ad listener makes it visible, so views without an ad never show
		// the block.
		mAdLayout.setVisibility(View.GONE);
		// load the native ad on about half of the views
		if (new Random().nextInt(2) == 1) {
			nativeAd = new n(activity, "YOUR_FACEBOOK_PLACEMENT_ID");
			nativeAd.a(new HomepageAdListener(this));
			nativeAd.a();
		}

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilt on each resume, and the adapter and click listener are replaced along with the
		// list.
		mostVisitedManager = HistoryManager.getInstance();
		mostVisitedList = mostVisitedManager.getMostVisited();
		mostVisitedAdapter = new MostVisitedyAdapter(this, activity, mostVisitedList);
		mMostVisitedListView.setAdapter(mostVisitedAdapter);
		mMostVisitedListView.setOnItemClickListener(new HomepageItemClickListener(this));
	}

	static final class HomepageGridViewAdapter extends ArrayAdapter<HomepageItem>
	{
		public HomepageGridViewAdapter(HomepageFragment fragment, Context context, List<HomepageItem> items)
		{
			super(context, R.layout.grid_homepage_item, items);
			this.fragment = fragment;
			this.context = context;
			this.layoutResId = R.layout.grid_homepage_item;
			this.inflater = LayoutInflater.from(context);
			this.density = context.getResources().getDisplayMetrics().density;
		}

		private final Context context;
		private final float density;
		private final LayoutInflater inflater;
		private final int layoutResId;

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			HomepageItem item = getItem(position);
			ViewHolder holder;
			// A new cell has its holder bound once and stored as the tag; a recycled cell reuses
			// that tag, so tags must only hold this ViewHolder type.
			if (convertView == null) {
				convertView = this.inflater.inflate(this.layoutResId, null);
				holder = new ViewHolder(this, convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}
			// Icon edge in pixels is 64 dp times density, truncated: 64 × 1.5 = 96 px, or 64 ×
			// 2.625 = 168 px.
			int size = (int)(64.0F * this.density);
			// On a reused cell Picasso replaces the earlier request for the same ImageView, so an
			// old icon does not land on the new item.
			Picasso.with(this.context).load(item.getIconUrl()).resize(size, size).centerCrop().into(holder.mIconImage);
			holder.mNameText.setText(item.getName());
			return convertView;
		}

		final HomepageFragment fragment;

		static class ViewHolder
		{
			public ViewHolder(HomepageGridViewAdapter adapter, View view)
			{
				this.adapter = adapter;
				ButterKnife.bind(this, view);
			}

			@Bind({R.id.image_icon})
			RoundedImageView mIconImage;

			@Bind({R.id.text_name})
			TextView mNameText;

			final HomepageGridViewAdapter adapter;
		}
	}

	static final class MostVisitedyAdapter extends ArrayAdapter<HistoryEntry>
	{
		public MostVisitedyAdapter(HomepageFragment fragment, Context context, List<HistoryEntry> items)
		{
			super(context, R.layout.list_most_visited_item, items);
			this.fragment = fragment;
			this.context = context;
			this.layoutResId = R.layout.list_most_visited_item;
			this.inflater = LayoutInflater.from(context);
		}

		private final Context context;
		private final LayoutInflater inflater;
		private final int layoutResId;

		@Override
		public final View getView(int position, View convertView, ViewGroup parent)
		{
			HistoryEntry item = getItem(position);
			ViewHolder holder;
			if (convertView == null) {
				convertView = this.inflater.inflate(this.layoutResId, null);
				holder = new ViewHolder(this, convertView);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder)convertView.getTag();
			}
			holder.mUrlText.setText(item.getUrl());
			holder.mTitleText.setText(item.getTitle());
			Picasso.with(this.context).load(Uri.parse("http://www.google.com/s2/favicons?domain=" + item.getUrl())).into(holder.mIconImage);

			// A fresh delete listener is set on each bind, so a recycled row's button acts on the
			// entry and position that row now shows.
			holder.mDeleteImage.setOnClickListener(new MostVisitedDeleteListener(this, item, position));
			return convertView;
		}

		final HomepageFragment fragment;

		static class ViewHolder
		{
			public ViewHolder(MostVisitedyAdapter adapter, View view)
			{
				this.adapter = adapter;
				ButterKnife.bind(this, view);
			}

			@Bind({R.id.image_delete})
			ImageView mDeleteImage;

			@Bind({R.id.image_icon})
			ImageView mIconImage;

			@Bind({R.id.text_title})
			TextView mTitleText;

			@Bind({R.id.text_url})
			TextView mUrlText;

			final MostVisitedyAdapter adapter;
		}
	}
}
