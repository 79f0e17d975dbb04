/*
 * Binds HistoryActivity's mHistoryList to the view with id android.R.id.list in bind, failing if
 * that view is missing, and sets the field back to null in unbind.
 */
package coccoc.trinhduyet.sieutoc.myactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'mHistoryList'");
    target.mHistoryList = finder.castView(view, android.R.id.list, "field 'mHistoryList'");
  }

  @Override public void unbind(T target) {
    target.mHistoryList = null;
  }
}
