/*
 * Plain Activity subclass that overrides nothing.
 */
package com.lanvatra.tjzx.ui.inputinvitecode;

import android.app.Activity;

public class InputInviteCodeActivity extends Activity {
}
