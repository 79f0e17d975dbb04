package coccoc.trinhduyet.sieutoc.myfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Views of one most-visited row, stored as the row's tag. Field names must match the binder.
 */
class HomepageFragment$MostVisitedyAdapter$ViewHolder
{
    public HomepageFragment$MostVisitedyAdapter$ViewHolder(HomepageFragment$MostVisitedyAdapter adapter, View view)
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

    final HomepageFragment$MostVisitedyAdapter adapter;
}
