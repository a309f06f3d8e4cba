// Stand-in for the quiz module (com.garvidor.barexamlibrary), which this app embeds.
package com.garvidor.barexamlibrary.utils.option;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The quiz module's screen, standing in: it shows what Option.start opened it with.
 */
public class QuizStandInActivity extends AppCompatActivity {

    public static final String API_URL = "api_url";
    public static final String API_TOKEN = "api_token";
    public static final String UUID = "uuid";
    public static final String EXTRA = "extra";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        for (String key : new String[]{API_URL, API_TOKEN, UUID, EXTRA}) {
            TextView line = new TextView(this);
            line.setText(key + ": " + getIntent().getStringExtra(key));
            root.addView(line);
        }
        setContentView(root);
    }
}
