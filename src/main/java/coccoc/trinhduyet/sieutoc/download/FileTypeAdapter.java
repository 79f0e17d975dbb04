package coccoc.trinhduyet.sieutoc.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import browser.internetbrowser.browsergo.R;

import java.io.File;
import java.util.List;

/**
 * Grid cells showing the names of the files of one type; a tap hands the file to the listener.
 */
public final class FileTypeAdapter extends ArrayAdapter<File> {
    OnFileClickListener listener;

    /**
     * The grid looks the same for every type, so fileType is not needed to draw it.
     */
    public FileTypeAdapter(Context context, List<File> files, String fileType) {
        super(context, R.layout.grid_file_type_item, files);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final File file = getItem(position);
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.grid_file_type_item, parent, false));
        view.setText(file.getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openFile(file);
            }
        });
        return view;
    }
}
