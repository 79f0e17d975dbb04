/*
 * Base fragment that caches its host activity as a BrowserActivity and that activity's application
 * as a BrowserApp in protected fields, so subclasses can use both directly.
 */
package coccoc.trinhduyet.sieutoc.myfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import coccoc.trinhduyet.sieutoc.activity.BrowserActivity;
import coccoc.trinhduyet.sieutoc.app.BrowserApp;

public class BrowserFragment extends Fragment {

    protected View view;
    protected BrowserActivity activity;
    protected BrowserApp app;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        activity = (BrowserActivity) getActivity();
        // getActivity can return null here, in which case app also stays null.
        if (activity != null) {
            app = (BrowserApp) activity.getApplication();
        }
	}
}
