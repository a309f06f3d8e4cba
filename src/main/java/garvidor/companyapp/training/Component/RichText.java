/*
 * Renders HTML in a text view, sending list markup to AlnTagHandler together with the view's
 * current text size and color.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Pattern;

/**
 * Shows HTML. List tags are renamed so that Html hands them to AlnTagHandler, which numbers and
 * bullets them for right-to-left text, instead of laying them out itself.
 */
public class RichText extends AppCompatTextView {

    /**
     * Matches an opening or closing ul, ol or li tag name in any case, and \b keeps a name such as
     * "<link" from matching. For example, "<LI>" becomes "<vLI>" and "</ul>" becomes "</vul>".
     */
    private static final Pattern LIST_TAGS = Pattern.compile("(?i)<(/?)(ul|ol|li)\\b");

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String text, Context context) {
        String html = text == null ? "" : LIST_TAGS.matcher(text).replaceAll("<$1v$2");
        // Size and color are read at this call, so a later style change needs another setRichText
        // call to take effect.
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, null,
                new AlnTagHandler(getTextSize(), getCurrentTextColor())));
    }
}
