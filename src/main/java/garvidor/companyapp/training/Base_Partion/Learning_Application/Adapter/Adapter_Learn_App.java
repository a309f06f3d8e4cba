/*
 * Shows learning rows on the shared data-row base with its own layout. It sizes each row's picture
 * once, when the row is made, and after every bind it hides the description if the bound text is
 * empty.
 */
package garvidor.companyapp.training.Base_Partion.Learning_Application.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import garvidor.companyapp.training.Component.Adapter_DataRows;
import garvidor.companyapp.training.R;

/**
 * Rows of the learning list: a picture sized from the screen width, the title and the description.
 */
public class Adapter_Learn_App extends Adapter_DataRows {

    /**
     * The picture is a quarter of the screen wide, at 4:3.
     */
    private final int imageWidth;

    public Adapter_Learn_App(Context context, int sizeScreen) {
        super(context, R.layout.item_learn_app);
        // Integer division: a 1080-pixel screen gives a width of 270, and 270 * 3 / 4 gives a
        // height of 202 once the fraction is dropped.
        this.imageWidth = sizeScreen / 4;
    }

    @Override
    protected void onNewRow(DataRow row) {
        ViewGroup.LayoutParams params = row.image.getLayoutParams();
        params.width = imageWidth;
        params.height = imageWidth * 3 / 4;
        row.image.setLayoutParams(params);
    }

    /** An empty description is hidden. */
    @Override
    public void onBindViewHolder(@NonNull DataRow holder, int position) {
        // The base binds the text first, so the check sees this row's description; rows are
        // recycled, so visibility is set on every bind, not only when the text is empty.
        super.onBindViewHolder(holder, position);
        holder.description.setVisibility(TextUtils.isEmpty(holder.description.getText()) ? View.GONE : View.VISIBLE);
    }
}
