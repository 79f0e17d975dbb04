/*
 * Fills the four fields of a HistoryAdapter row holder from the row's views with ids text_title,
 * text_url, image_icon and image_delete. Each lookup is required, so a row layout lacking any of
 * these ids fails in bind, and castView converts each found view to its field's type. unbind sets
 * all four back to null so the holder keeps no views.
 */
package coccoc.trinhduyet.sieutoc.myactivity;

import android.view.View;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class HistoryActivity$HistoryAdapter$ViewHolder$$ViewBinder<T extends HistoryActivity.HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.text_title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.text_url, "field 'mUrlText'");
    target.mUrlText = finder.castView(view, R.id.text_url, "field 'mUrlText'");
    view = finder.findRequiredView(source, R.id.image_icon, "field 'mIconImage'");
    target.mIconImage = finder.castView(view, R.id.image_icon, "field 'mIconImage'");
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
