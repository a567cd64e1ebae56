/*
 * Shows a fixed payment notice as an alert dialog with a title, a message and a single confirm
 * button.
 */
package com.synolio.anxin.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.synolio.anxin.R;

public class MsgDialogFragment extends DialogFragment {

    /**
     * Creates a fresh instance on each call and shows it under the tag "MsgDialogFragment" in the
     * given manager.
     */
    public static void showMsgDialog(FragmentManager manager) {
        MsgDialogFragment dialog = new MsgDialogFragment();
        if (!dialog.isAdded()) {
            dialog.show(manager, "MsgDialogFragment");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.string_payment_dialog_title_text);
        builder.setMessage(R.string.string_payment_dialog_cold_water_fee_text);
        // A null listener means the button only dismisses the dialog.
        builder.setNegativeButton(R.string.string_common_confirm_text, null);
        return builder.create();
    }

}
