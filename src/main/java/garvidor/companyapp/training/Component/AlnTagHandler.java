/*
 * Turns list tags passed to Html's custom tag handler into paragraph spans: ul/vul and ol/vol open
 * and close lists, and li/vli mark each item and, when it closes, cover its text with a bullet or
 * a numbered margin. Three stacks hold the shared state: listStack gives the innermost list's type
 * and the nesting depth, counters gives that list's running number, and itemStarts gives where
 * each open item began. Items nested deeper than one level also get a plain indent per extra
 * level. Gap, bullet radius, indent and number width all scale from the text size passed to the
 * constructor.
 */
package garvidor.companyapp.training.Component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class AlnTagHandler implements Html.TagHandler {

    /**
     * Top is the innermost open list ("ul" or "ol"); the stack size is the nesting depth used for
     * indenting.
     */
    private final Deque<String> listStack = new ArrayDeque<>();
    /**
     * One single-element array per open list, changed in place so the count carries from item to
     * item; pushed and popped together with listStack.
     */
    private final Deque<int[]> counters = new ArrayDeque<>();
    /**
     * Output offsets where open items began; a stack so an item nested inside another item pairs
     * with its own closing tag.
     */
    private final Deque<Integer> itemStarts = new ArrayDeque<>();
    private final Paint measurePaint;

    private final int gap;
    private final int markerColor;
    private final int bulletRadius;
    private final int indentUnit;
    private final int numberReserve;

    public AlnTagHandler() {
        // Defaults: 42 px text with a dark grey marker.
        this(42f, Color.parseColor("#444444"));
    }

    public AlnTagHandler(float textSizePx, int markerColor) {
        this.markerColor = markerColor;
        // At 42 px: gap 19 (18.9 rounded), bullet radius 6 (5.88, above the floor of 4), indent 50
        // (50.4), number reserve 71 (71.4).
        this.gap = Math.round(textSizePx * 0.45f);
        this.bulletRadius = Math.max(4, Math.round(textSizePx * 0.14f));
        this.indentUnit = Math.round(textSizePx * 1.2f);
        this.numberReserve = Math.round(textSizePx * 1.7f);
        // Used only to measure number labels, so a label wider than numberReserve widens its
        // margin.
        this.measurePaint = new Paint();
        this.measurePaint.setAntiAlias(true);
        this.measurePaint.setTextSize(textSizePx);
    }

    /**
     * Empty output gets nothing appended, so a list at the very start does not open with a blank
     * line.
     */
    private static void ensureNewline(Editable output) {
        int len = output.length();
        if (len > 0) {
            char last = output.charAt(len - 1);
            if (last != '\n') {
                output.append("\n");
            }
        }
    }

    private void handleItem(boolean opening, Editable output) {
        if (opening) {
            // The item must begin its own line, since margin spans apply to whole lines.
            ensureNewline(output);
            itemStarts.push(output.length());
            return;
        }

        // A closing item tag with no matching opening tag is ignored.
        if (itemStarts.isEmpty()) return;
        int start = itemStarts.pop();
        // The item also ends its own line: Html marks margin spans SPAN_PARAGRAPH, which must end
        // after a newline.
        ensureNewline(output);
        int end = output.length();
        // An item with no text gets no span.
        if (end <= start) return;

        // An item outside any list is drawn as a bullet at depth 1.
        String type = listStack.isEmpty() ? "ul" : listStack.peek();
        int depth = Math.max(1, listStack.size());

        if ("ol".equals(type)) {
            int n = 1;
            if (!counters.isEmpty()) {
                int[] c = counters.peek();
                // Example: on the third item of an ol, c[0] goes from 2 to 3 and the label is "3."
                // in converted digits.
                n = c[0] + 1;
                c[0] = n;
            }
            String label = toPersianDigits(n + ".");
            // The margin is the larger of the fixed reserve and the measured label, e.g. 71 px at
            // 42 px text unless the label is wider.
            int reserve = Math.max(numberReserve, Math.round(measurePaint.measureText(label)));
            output.setSpan(
                    new NumberMarginSpan(label, gap, reserve, markerColor),
                    start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            output.setSpan(makeBulletSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // At 42 px, depth 2 adds a 50 px indent and depth 3 adds 100 px, on top of the bullet or
        // number margin.
        if (depth > 1) {
            LeadingMarginSpan indent = new LeadingMarginSpan.Standard((depth - 1) * indentUnit);
            output.setSpan(indent, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    private void handleList(boolean opening, Editable output, String type) {
        if (opening) {
            ensureNewline(output);
            listStack.push(type);
            // A fresh counter per list makes a nested ol restart at 1, and the outer count resumes
            // once the nested one is popped.
            counters.push(new int[]{0});
        } else {
            if (!listStack.isEmpty()) listStack.pop();
            if (!counters.isEmpty()) counters.pop();
            // Text after the list starts on a new line instead of joining the last item.
            ensureNewline(output);
        }
    }

    /**
     * A bullet with an explicit radius is only available from API 28 on.
     */
    private Object makeBulletSpan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new BulletSpan(gap, markerColor, bulletRadius);
        }
        return new BulletSpan(gap, markerColor);
    }

    /**
     * Replaces each ASCII digit with the Extended Arabic-Indic digit at the same index and keeps
     * other characters, e.g. "12." becomes "۱۲.".
     */
    static String toPersianDigits(String s) {
        char[] map = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') c = map[c - '0'];
            sb.append(c);
        }
        return sb.toString();
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag == null) return;
        // Lower-casing with Locale.ROOT makes upper-case tags match on any device locale; tags not
        // listed fall through and are ignored.
        switch (tag.toLowerCase(Locale.ROOT)) {
            case "ul":
            case "vul":
                handleList(opening, output, "ul");
                break;
            case "ol":
            case "vol":
                handleList(opening, output, "ol");
                break;
            case "li":
            case "vli":
                handleItem(opening, output);
                break;
        }
    }

    /**
     * Leading margin that reserves reserve + gap pixels and draws the item's label inside that
     * space.
     */
    public static class NumberMarginSpan implements LeadingMarginSpan {
        private final String label;
        private final int gap;
        private final int reserve;
        private final int color;

        public NumberMarginSpan(String label, int gap, int reserve, int color) {
            this.label = label;
            this.gap = gap;
            this.reserve = reserve;
            this.color = color;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            // Every line gets the same margin, so wrapped lines line up with the first line's
            // text.
            return reserve + gap;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                      int top, int baseline, int bottom,
                                      CharSequence text, int start, int end,
                                      boolean first, Layout layout) {
            if (!(text instanceof Spanned)) return;
            // Called once per line; drawing only on the line where the span starts puts the label
            // on the item's first line alone.
            if (((Spanned) text).getSpanStart(this) != start) return;

            // The paint is shared with the text itself, so its color and alignment are restored
            // after drawing.
            int prevColor = p.getColor();
            Paint.Align prevAlign = p.getTextAlign();
            p.setColor(color);
            // For right-to-left text x is the margin's right edge, so right alignment keeps the
            // label inside the margin.
            p.setTextAlign(dir < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            c.drawText(label, x, baseline, p);
            p.setColor(prevColor);
            p.setTextAlign(prevAlign);
        }
    }
}
