/*
 * ButterKnife binder for HomepageFragment. bind looks up each required view by resource ID in the
 * given source and stores it in the fragment's package-private field, cast where the field type
 * needs it. unbind clears the same eight fields to null so the fragment stops referencing the old
 * view tree.
 */
package coccoc.trinhduyet.sieutoc.myfragment;

import android.view.View;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class HomepageFragment$$ViewBinder<T extends HomepageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if an ID is absent, so the inflated
    // layout must contain all eight IDs.
    view = finder.findRequiredView(source, R.id.layout_homepage, "field 'mHomepageLayout'");
    // The homepage and ad layout fields are typed View and are stored without a cast; the others
    // go through castView to their declared widget types.
    target.mHomepageLayout = view;
    view = finder.findRequiredView(source, R.id.grid_home, "field 'mHomepageGridView'");
    target.mHomepageGridView = finder.castView(view, R.id.grid_home, "field 'mHomepageGridView'");
    view = finder.findRequiredView(source, R.id.list_most_visited, "field 'mMostVisitedListView'");
    target.mMostVisitedListView = finder.castView(view, R.id.list_most_visited, "field 'mMostVisitedListView'");
    view = finder.findRequiredView(source, R.id.ad_title, "field 'mAdTitleText'");
    target.mAdTitleText = finder.castView(view, R.id.ad_title, "field 'mAdTitleText'");
    view = finder.findRequiredView(source, R.id.ad_body, "field 'mAdBodyText'");
    target.mAdBodyText = finder.castView(view, R.id.ad_body, "field 'mAdBodyText'");
    view = finder.findRequiredView(source, R.id.image_ad, "field 'mAdImage'");
    target.mAdImage = finder.castView(view, R.id.image_ad, "field 'mAdImage'");
    view = finder.findRequiredView(source, R.id.ad_button, "field 'mAdButton'");
    target.mAdButton = finder.castView(view, R.id.ad_button, "field 'mAdButton'");
    view = finder.findRequiredView(source, R.id.ad_layout, "field 'mAdLayout'");
    target.mAdLayout = view;
  }

  @Override public void unbind(T target) {
    target.mHomepageLayout = null;
    target.mHomepageGridView = null;
    target.mMostVisitedListView = null;
    target.mAdTitleText = null;
    target.mAdBodyText = null;
    target.mAdImage = null;
    target.mAdButton = null;
    target.mAdLayout = null;
  }
}
