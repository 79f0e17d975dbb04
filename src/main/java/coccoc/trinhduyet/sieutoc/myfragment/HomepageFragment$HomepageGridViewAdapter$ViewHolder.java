package coccoc.trinhduyet.sieutoc.myfragment;

import android.view.View;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of one grid cell, stored as the cell's tag so recycled cells skip the view lookup. Field
 * names must match the binder.
 */
class HomepageFragment$HomepageGridViewAdapter$ViewHolder
{
    public HomepageFragment$HomepageGridViewAdapter$ViewHolder(HomepageFragment$HomepageGridViewAdapter adapter, View view)
    {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @Bind({R.id.image_icon})
    RoundedImageView mIconImage;

    @Bind({R.id.text_name})
    TextView mNameText;

    final HomepageFragment$HomepageGridViewAdapter adapter;
}
