/*
 * Shows the app's label as the only view, giving the example splash a screen to open.
 */
package com.game.ads.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The example game's main screen, which the splash opens.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // The label is loaded through the package manager from the application info.
        text.setText(getApplicationInfo().loadLabel(getPackageManager()));
        setContentView(text);
    }
}
