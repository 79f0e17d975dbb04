/*
 * Supplies three fragments to a tab pager: FragmentDownloading at index 0, FragmentFileManager at
 * 1 and FragmentDownloadable at 2, which receives the constructor's URL as its "url" argument. The
 * titles array sets both the page count and each tab label, so its order must match the switch in
 * getItem.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.fenveria.providers.downloads.ui.fragment.FragmentDownloadable;
import com.fenveria.providers.downloads.ui.fragment.FragmentDownloading;
import com.fenveria.providers.downloads.ui.fragment.FragmentFileManager;

public final class DownloadPagerAdapter extends android.support.v13.app.FragmentPagerAdapter
{
    private static String[] titles;
    private String url;
    
    static {
        DownloadPagerAdapter.titles = new String[] { "Downloading", "File Manager", "Links" };
    }
    
    public DownloadPagerAdapter(final FragmentManager fragmentManager, final String url) {
        super(fragmentManager);
        this.url = url;
    }
    
    @Override
    public final Fragment getItem(final int index) {
        Fragment fragment = null;
        // Each call builds a new fragment; an index outside 0..2 returns null, and getCount keeps
        // the pager inside that range.
        switch (index) {
            case 0: {
                fragment = new FragmentDownloading();
                break;
            }
            case 1: {
                fragment = new FragmentFileManager();
                break;
            }
            case 2: {
                fragment = new FragmentDownloadable();
                final Bundle arguments = new Bundle();
                arguments.putString("url", this.url);
                fragment.setArguments(arguments);
                break;
            }
        }
        return fragment;
    }
    
    @Override
    public final CharSequence getPageTitle(final int index) {
        // An index outside 0..2 throws ArrayIndexOutOfBoundsException.
        return DownloadPagerAdapter.titles[index];
    }
    
    @Override
    public final int getCount() {
        return DownloadPagerAdapter.titles.length;
    }
}
