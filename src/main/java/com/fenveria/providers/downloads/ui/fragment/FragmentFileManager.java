/*
 * Inflates the category rows and starts a background thread that runs LoadFileCategoriesTask on
 * this fragment. The rows do nothing until onFileCategoriesLoaded makes this fragment their click
 * listener. A tap maps the row's position in CATEGORY_ROWS to the same position in the scanner's
 * CATEGORIES and in CATEGORY_TITLES. It then hands that category's files to FileTypeStore and
 * opens ManageTypeFileActivity titled with the category name. The three arrays must therefore keep
 * one order.
 */
package com.fenveria.providers.downloads.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import coccoc.trinhduyet.sieutoc.download.FileSizeFormatter;
import coccoc.trinhduyet.sieutoc.download.FileTypeStore;
import coccoc.trinhduyet.sieutoc.download.ManageTypeFileActivity;

import java.io.File;

/**
 * File manager tab: counts the files on external storage by category and opens the files of a
 * tapped category in ManageTypeFileActivity.
 */
public class FragmentFileManager extends Fragment implements View.OnClickListener {

    // Same order as FileCategoryScanner.CATEGORIES.
    private static final int[] CATEGORY_ROWS = { R.id.layout_apk, R.id.layout_rar, R.id.layout_videos, R.id.layout_music, R.id.layout_images, R.id.layout_documents };
    private static final int[] CATEGORY_TITLES = { R.string.category_apk, R.string.category_rar, R.string.category_videos, R.string.category_music, R.string.category_images, R.string.category_documents };

    /**
     * Package-visible, as are the views below, so code in this package that holds the fragment,
     * such as the task it is given, can reach them.
     */
    final FileCategoryScanner fileScanner = new FileCategoryScanner();
    File scanRoot;
    Activity activity;
    TextView mAPKText;
    TextView mRarText;
    TextView mVideoText;
    TextView mMusicText;
    TextView mImagesText;
    TextView mDocumentsText;
    ProgressBar mLoadingProgress;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_file_manager, container, false);
        activity = getActivity();
        // The scan covers all of shared external storage, not just the download folder.
        scanRoot = Environment.getExternalStorageDirectory();
        mAPKText = (TextView) rootView.findViewById(R.id.text_apk);
        mRarText = (TextView) rootView.findViewById(R.id.text_rar);
        mVideoText = (TextView) rootView.findViewById(R.id.text_videos);
        mMusicText = (TextView) rootView.findViewById(R.id.text_music);
        mImagesText = (TextView) rootView.findViewById(R.id.text_images);
        mDocumentsText = (TextView) rootView.findViewById(R.id.text_documents);
        mLoadingProgress = (ProgressBar) rootView.findViewById(R.id.progress_loading);
        // The scan walks the whole storage, so it runs off the UI thread.
        new Thread(new LoadFileCategoriesTask(this)).start();
        return rootView;
    }

    final String getReadableFileSize(long size) {
        return FileSizeFormatter.formatSize(size);
    }

    /**
     * Categories can be opened only once their files are known.
     */
    final void onFileCategoriesLoaded() {
        for (int row : CATEGORY_ROWS) {
            rootView.findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Row ids are distinct, so at most one position matches even though the loop checks every
        // row.
        for (int i = 0; i < CATEGORY_ROWS.length; i++) {
            if (v.getId() == CATEGORY_ROWS[i]) {
                String category = FileCategoryScanner.CATEGORIES[i];
                // Example: tapping layout_videos gives i = 2, so the "videos" list is stored and
                // the title is R.string.category_videos; the list passed is the scanner's own.
                FileTypeStore.setFiles(fileScanner.getCategoryFiles().get(category), category);
                startActivity(new Intent(activity, ManageTypeFileActivity.class).putExtra("name", getString(CATEGORY_TITLES[i])));
            }
        }
    }
}
