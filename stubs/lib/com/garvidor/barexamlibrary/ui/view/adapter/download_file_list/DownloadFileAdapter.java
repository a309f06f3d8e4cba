// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.ui.view.adapter.download_file_list;

import android.view.View;
import android.widget.TextView;

import com.garvidor.barexamlibrary.data.model.local.file_download.FileDownload;
import com.garvidor.barexamlibrary.ui.view.adapter.SelectAdapter;

import java.util.List;

/**
 * The files the quiz module downloads; a click selects the file.
 */
public class DownloadFileAdapter extends SelectAdapter<FileDownload> {

    public DownloadFileAdapter(List<FileDownload> items) {
        super(items, 4);
    }

    /** CustomView.ClickDispatcher case 4: selects the clicked row. */
    public static void onFileDownloadClick(DownloadFileAdapter adapter, FileDownload file, View view) {
        adapter.select(file);
    }

    @Override
    protected void show(View row, FileDownload file) {
        ((TextView) row).setText(file.getTitle());
    }
}
