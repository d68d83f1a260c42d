package com.lanvatra.tjzx.ui.mainmine;

import android.view.View;

import java.lang.reflect.Field;

import org.junit.Test;

// The start, not a test: the Mine tab of MainActivity on the stand-in backend, its views printed.
public class Launch extends MineFragmentTest {

    @Test
    public void start() throws Exception {
        showMine();
        for (Field field : MineFragment.class.getFields()) {
            if (field.get(mFragment) instanceof View) System.out.println(field.getName() + " " + page((View) field.get(mFragment)));
        }
    }
}
