/*
 * Shows a tabbed pager of downloads together with a bar and text for the external storage in use.
 * The starting page comes from the "current_index" extra, in onCreate and again in onNewIntent. A
 * "from_notification" extra makes back navigation open MainActivity instead of returning to the
 * previous screen. Storage figures come from StatFs block counts times block size, shown as a
 * percentage used plus formatted sizes.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import coccoc.trinhduyet.sieutoc.BaseActivity;
import coccoc.trinhduyet.sieutoc.activity.MainActivity;
import coccoc.trinhduyet.sieutoc.utils.PagerSlidingTabStrip;

public class DownloadableActivity extends BaseActivity {

    @Bind(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @Bind(R.id.pager)
    ViewPager mViewPager;

    @Bind(R.id.ad_title)
    TextView mAdTitleText;

    @Bind(R.id.ad_body)
    TextView mAdBodyText;

    @Bind(R.id.image_ad)
    ImageView mAdImage;

    @Bind(R.id.ad_button)
    Button mAdButton;

    @Bind(R.id.progress_free_space)
    ProgressBar mFreeSpaceProgress;
    @Bind(R.id.text_free_space)
    TextView mFreeSpaceText;
    @Bind(R.id.ad_layout)
    View mAdLayout;


    private int initialIndex;
    private DownloadPagerAdapter pagerAdapter;
    private boolean fromNotification;

    @Override
    public void onBackPressed() {
        // When the activity was opened from a notification there may be no screen behind it, so
        // back starts MainActivity, finishes this one, and sets the exit animation.
        if (fromNotification) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            overridePendingTransition(R.anim.fade_in_scale, R.anim.slide_out_to_right);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadable);
        ButterKnife.bind(this);

        // A missing extra defaults to 0, the first page.
        initialIndex = getIntent().getIntExtra("current_index", 0);
        //check click notification
        fromNotification = getIntent().getBooleanExtra("from_notification", false);

        String url = getIntent().getStringExtra("url");

        setScreenTitle(getString(R.string.activity_download_title));

        //init pager adapter
        pagerAdapter = new DownloadPagerAdapter(getFragmentManager(), url);
        mViewPager.setAdapter(pagerAdapter);

        // The page is chosen after setAdapter, because before that the pager has no pages to
        // select.
        mViewPager.setCurrentItem(initialIndex);

        float density = this.getResources().getDisplayMetrics().density;


        // The strip is linked after the adapter is set so it can build its tabs from the pager's
        // pages.
        mTabs.setViewPager(mViewPager);
        mTabs.setTextColor(Color.parseColor("#ffffff"));
        // The text size is scaled by screen density; for example density 2.0 gives 24.
        mTabs.setTextSize((int) (12 * density));


        //space available
        mFreeSpaceProgress.setMax(100);


            /* Total storage */
        StatFs statInternalTotal = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        long totalInternalBlock = statInternalTotal.getBlockCount();
        long blockSizeInternalTotal = statInternalTotal.getBlockSize();
        // Both factors are longs before they are multiplied, so large volumes do not overflow an
        // int; for example 1,000,000 blocks of 4096 bytes is 4,096,000,000, which is past the int
        // range.
        long totalTotal = totalInternalBlock * blockSizeInternalTotal;

            /* Free storage */
        StatFs statInternalFree = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        // Available blocks are the ones this app can use, which can be fewer than the free blocks.
        long freeInternalBlock = statInternalFree.getAvailableBlocks();
        long blockSizeInternalFree = statInternalFree.getBlockSize();
        long freeTotal = freeInternalBlock * blockSizeInternalFree;

        // The zero check avoids division by zero; the bar and text keep their defaults when the
        // total is 0.
        if(totalTotal != 0) {
            // The bar shows the percentage used; for example 25 GB free of 100 GB gives 100 - 25 =
            // 75. Integer division truncates the free share, so 33.9% free shows as 67.
            mFreeSpaceProgress.setProgress(100 - (int) ((freeTotal * 100) / totalTotal));
            mFreeSpaceText.setText("Available: " + FileSizeFormatter.formatSize(freeTotal) + "/" + "Total: " + FileSizeFormatter.formatSize(totalTotal));
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the page index is read again; fromNotification keeps the value from onCreate, and
        // getIntent() still returns the old intent because setIntent is not called.
        initialIndex = intent.getIntExtra("current_index", 0);
        mViewPager.setCurrentItem(initialIndex);
    }

}
