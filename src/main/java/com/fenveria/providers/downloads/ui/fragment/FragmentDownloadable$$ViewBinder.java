/*
 * Attaches FragmentDownloadable's status text and list views from the inflated root, and clears
 * both fields again on unbind.
 */
package com.fenveria.providers.downloads.ui.fragment;

import android.view.View;

import browser.internetbrowser.browsergo.R;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class FragmentDownloadable$$ViewBinder implements ButterKnife.ViewBinder<FragmentDownloadable> {
  @Override public void bind(final ButterKnife.Finder finder, final FragmentDownloadable target, Object source) {
    View view;
    // findRequiredView fails when no view has the id, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.text_status, "field 'mStatusText'");
    target.mStatusText = finder.castView(view, R.id.text_status, "field 'mStatusText'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
  }

  /**
   * After unbind both fields are null, so the fragment must not touch them until the next bind.
   */
  @Override public void unbind(FragmentDownloadable target) {
    target.mStatusText = null;
    target.mList = null;
  }
}
