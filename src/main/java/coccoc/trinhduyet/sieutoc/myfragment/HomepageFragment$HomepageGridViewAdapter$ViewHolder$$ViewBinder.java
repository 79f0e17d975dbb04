/*
 * Binds a homepage grid cell's icon and name views into its ViewHolder, which runs this through
 * ButterKnife.bind in its constructor; unbind nulls both fields.
 */
package coccoc.trinhduyet.sieutoc.myfragment;

import android.view.View;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class HomepageFragment$HomepageGridViewAdapter$ViewHolder$$ViewBinder<T extends HomepageFragment.HomepageGridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_icon, "field 'mIconImage'");
    // castView casts to the holder's declared type, so image_icon in the cell layout must be a
    // RoundedImageView.
    target.mIconImage = finder.castView(view, R.id.image_icon, "field 'mIconImage'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.text_name, "field 'mNameText'");
  }

  @Override public void unbind(T target) {
    target.mIconImage = null;
    target.mNameText = null;
  }
}
