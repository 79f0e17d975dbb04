/*
 * Attaches the four row views of a downloadable item to a ViewHolder: the name text, url text,
 * size text and download button. Each view is looked up by id in the row and cast to its field's
 * type. unbind sets all four fields back to null.
 */
package com.fenveria.providers.downloads.ui.fragment;

import android.view.View;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class FragmentDownloadable$ListDownloadableAdapter$ViewHolder$$ViewBinder implements ButterKnife.ViewBinder<FragmentDownloadable.ListDownloadableAdapter.ViewHolder> {
  /**
   * Each lookup is required, so a row layout that lacks any of these ids fails at bind time
   * instead of later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final FragmentDownloadable.ListDownloadableAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.text_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.text_url, "field 'urlText'");
    target.urlText = finder.castView(view, R.id.text_url, "field 'urlText'");
    view = finder.findRequiredView(source, R.id.text_size, "field 'mSizeText'");
    target.mSizeText = finder.castView(view, R.id.text_size, "field 'mSizeText'");
    view = finder.findRequiredView(source, R.id.button_download, "field 'downloadButton'");
    // castView converts the found view to the field's type, so the view with this id must be
    // assignable to the button field's declared type.
    target.downloadButton = finder.castView(view, R.id.button_download, "field 'downloadButton'");
  }

  /**
   * After this call the holder's fields are null and must not be used until the holder is bound
   * again.
   */
  @Override public void unbind(FragmentDownloadable.ListDownloadableAdapter.ViewHolder target) {
    target.nameText = null;
    target.urlText = null;
    target.mSizeText = null;
    target.downloadButton = null;
  }
}
