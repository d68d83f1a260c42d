/*
 * Shows a message-only dialog: the invite code saved in preferences, formatted into the
 * mine_placeholder_invite_code string.
 */
package com.lanvatra.tjzx.ui.invite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lanvatra.tjzx.R;
import com.lanvatra.tjzx.util.SpUtils;

public class InviteDialogFragment2 extends DialogFragment {

    public static void actionShow(FragmentManager manager) {
        new InviteDialogFragment2().show(manager, "invite");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With nothing saved under invite_code, the empty default is formatted in, so the dialog
        // still shows, just without a code.
        String inviteCode = SpUtils.getString(requireContext(), "invite_code", "");
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.mine_placeholder_invite_code, inviteCode))
                .create();
    }
}
