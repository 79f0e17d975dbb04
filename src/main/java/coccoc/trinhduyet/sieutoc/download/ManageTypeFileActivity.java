/*
 * Shows one category of files in a grid and opens a tapped file through an app chooser. The file
 * list and its type are read from the static FileTypeStore, and the grid only gets an adapter when
 * that list is non-null. This activity registers itself as the adapter's OnFileClickListener, so
 * file taps reach openFile. The screen title comes from the "name" extra, and the ad layout starts
 * hidden while the ad is set up.
 */
package coccoc.trinhduyet.sieutoc.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import coccoc.trinhduyet.sieutoc.BaseActivity;

import com.facebook.ads.n;

import java.io.File;

public class ManageTypeFileActivity extends BaseActivity implements OnFileClickListener{

    private FileTypeAdapter fileAdapter;
    n nativeAd;

    @Bind(android.R.id.list)
    GridView mGridView;

    @Bind(R.id.ad_title)
    TextView mAdTitleText;

    @Bind(R.id.ad_body)
    TextView mAdBodyText;

    @Bind(R.id.image_ad)
    ImageView mAdImage;

    @Bind(R.id.ad_button)
    Button mAdButton;

    @Bind(R.id.ad_layout)
    View mAdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_type_file);
        ButterKnife.bind(this);

        // get name of folder
        String folderName = getIntent().getStringExtra("name");
        setScreenTitle(folderName);

        // build the file grid
        if (FileTypeStore.getFiles() != null) {
            // Both the files and the file type are read from FileTypeStore each time, so they must
            // be stored there before this activity starts.
            fileAdapter = new FileTypeAdapter(this, FileTypeStore.getFiles(), FileTypeStore.getFileType());
            // Registering this activity as the listener routes the adapter's file clicks to
            // openFile.
            fileAdapter.listener = this;
            mGridView.setAdapter(fileAdapter);
        }

        mAdLayout.setVisibility(View.INVISIBLE);

        // Load the native ad
        nativeAd = new n(this, "YOUR_FB_PLACEMENT_ID_FILES");
        nativeAd.a(new ManageAdListener(this));
        nativeAd.a();
    }

    @Override
    public final void openFile(File file) {
        Intent fileIntent = com.michaldabski.a.l.a(file);
        // createChooser makes the system ask which app to use on every open, and the chooser title
        // is the open_file_with_ string filled in with the file's name.
        startActivity(Intent.createChooser(fileIntent, getString(R.string.open_file_with_, file.getName())));
    }
}
