// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.data.model.local.file_download;

/**
 * A file the quiz module downloads, shown by its title.
 */
public class FileDownload {
    private final String title;

    public FileDownload(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
