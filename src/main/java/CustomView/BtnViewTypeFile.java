/*
 * A text view that becomes a file button through setFile. setFile stores the url and MIME type and
 * then installs a ClickDispatcher with case 1, so a click reaches handleClick, which builds a view
 * intent from the stored pair.
 */
package CustomView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button that opens a file with the app the system picks for the file's type.
 */
public class BtnViewTypeFile extends AppCompatTextView {

    private String url;
    private String mimeType;

    public BtnViewTypeFile(Context context) {
        super(context);
    }

    public BtnViewTypeFile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** ClickDispatcher case 1: opens the button's file. */
    public static void handleClick(BtnViewTypeFile button, Context context, View view) {
        // setDataAndType is used because setData and setType each clear the other; the url string
        // is parsed into a Uri only at click time.
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(button.url), button.mimeType));
    }

    /** The button is clickable from the moment it has a file to open. */
    public void setFile(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
        setOnClickListener(new ClickDispatcher(1, this, getContext()));
    }
}
