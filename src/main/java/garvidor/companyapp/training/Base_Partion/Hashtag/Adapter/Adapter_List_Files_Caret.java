/*
 * Shows hashtag course rows on the shared data-row base with its own row layout, and caps each
 * description at the line count given to the constructor. The cap is set once when a row is made
 * rather than at every bind, because the field never changes.
 */
package garvidor.companyapp.training.Base_Partion.Hashtag.Adapter;

import android.content.Context;

import garvidor.companyapp.training.Component.Adapter_DataRows;
import garvidor.companyapp.training.R;

/**
 * Rows of a hashtag's course list: picture, title and the first lines of the description.
 */
public class Adapter_List_Files_Caret extends Adapter_DataRows {

    /**
     * How many lines of each description are shown.
     */
    private final int summaryLines;

    public Adapter_List_Files_Caret(Context context, int summaryLines) {
        super(context, R.layout.item_list_files_caret);
        this.summaryLines = summaryLines;
    }

    @Override
    protected void onNewRow(DataRow row) {
        row.description.setMaxLines(summaryLines);
    }
}
