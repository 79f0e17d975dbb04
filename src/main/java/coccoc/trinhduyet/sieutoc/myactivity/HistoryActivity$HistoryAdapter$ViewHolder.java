package coccoc.trinhduyet.sieutoc.myactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.Bind;
import butterknife.ButterKnife;

// Provide a reference to the views for each data item
// Complex data items may need more than one view per item, and
// you provide access to all the views for a data item in a view holder
class HistoryActivity$HistoryAdapter$ViewHolder {
  @Bind(R.id.text_title)
  TextView mTitleText;
  @Bind(R.id.text_url)
  TextView mUrlText;
  @Bind(R.id.image_icon)
  ImageView mIconImage;
  @Bind(R.id.image_delete)
  ImageView mDeleteImage;
  final HistoryActivity$HistoryAdapter adapter;

  public HistoryActivity$HistoryAdapter$ViewHolder(HistoryActivity$HistoryAdapter adapter, View v) {
    this.adapter = adapter;
    // Binds against the row view, not the activity, so each holder points at its own row's
    // children.
    ButterKnife.bind(this, v);
  }
}
