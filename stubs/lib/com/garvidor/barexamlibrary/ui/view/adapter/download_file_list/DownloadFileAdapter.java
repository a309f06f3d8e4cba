// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.ui.view.adapter.download_file_list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.data.model.local.file_download.FileDownload;

import java.util.List;

import CustomView.ClickDispatcher;

/**
 * The files the quiz module downloads; a click selects the file.
 */
public class DownloadFileAdapter extends RecyclerView.Adapter<DownloadFileAdapter.Holder> {
    private final List<FileDownload> items;
    private FileDownload selected;

    public DownloadFileAdapter(List<FileDownload> items) {
        this.items = items;
    }

    /** CustomView.ClickDispatcher case 4: selects the clicked row. */
    public static void onFileDownloadClick(DownloadFileAdapter adapter, FileDownload file, View view) {
        adapter.selected = file;
        adapter.notifyDataSetChanged();
    }

    public FileDownload getSelected() {
        return selected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FileDownload file = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(file.getTitle());
        row.setSelected(file == selected);
        row.setOnClickListener(new ClickDispatcher(4, this, file));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
