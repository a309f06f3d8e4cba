// Stand-in for the dictionary module (ir.welnevo.dictionarymodule), which this app embeds.
package ir.welnevo.dictionarymodule.utils.option;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The dictionary module's screen, standing in: it shows what OptionDic.start opened it with.
 */
public class DictionaryStandInActivity extends AppCompatActivity {

    public static final String BASE_URL = "base_url";
    public static final String APP_KEY = "app_key";
    public static final String COUNT = "count";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        String[] lines = {BASE_URL + ": " + getIntent().getStringExtra(BASE_URL),
                APP_KEY + ": " + getIntent().getStringExtra(APP_KEY),
                COUNT + ": " + getIntent().getIntExtra(COUNT, 0)};
        for (String text : lines) {
            TextView line = new TextView(this);
            line.setText(text);
            root.addView(line);
        }
        setContentView(root);
    }
}
