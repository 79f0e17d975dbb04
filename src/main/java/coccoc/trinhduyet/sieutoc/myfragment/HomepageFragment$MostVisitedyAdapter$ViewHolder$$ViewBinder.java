/*
 * Binds the four views of a most-visited row (title, URL, icon and delete button) into the row's
 * ViewHolder, each found as a required view and cast to its field type; unbind sets all four back
 * to null.
 */
package coccoc.trinhduyet.sieutoc.myfragment;

import android.view.View;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class HomepageFragment$MostVisitedyAdapter$ViewHolder$$ViewBinder<T extends HomepageFragment.MostVisitedyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.text_title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.text_url, "field 'mUrlText'");
    target.mUrlText = finder.castView(view, R.id.text_url, "field 'mUrlText'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'mIconImage'");
    target.mIconImage = finder.castView(view, R.id.image_icon, "field 'mIconImage'");
    // The adapter attaches a MostVisitedDeleteListener to this delete image every time it renders
    // a row.
    view = finder.findRequiredView(source, R.id.image_delete, "field 'mDeleteImage'");
    target.mDeleteImage = finder.castView(view, R.id.image_delete, "field 'mDeleteImage'");
  }

  @Override public void unbind(T target) {
    target.mTitleText = null;
    target.mUrlText = null;
    target.mIconImage = null;
    target.mDeleteImage = null;
  }
}
