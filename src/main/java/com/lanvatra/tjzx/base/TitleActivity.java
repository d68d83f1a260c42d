/*
 * Screen titled only by the "title" extra; without that extra the title is null.
 */
package com.lanvatra.tjzx.base;

import android.app.Activity;
import android.os.Bundle;

public class TitleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }
}
