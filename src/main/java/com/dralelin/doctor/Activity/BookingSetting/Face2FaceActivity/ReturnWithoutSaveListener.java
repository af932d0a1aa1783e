/*
 * Negative button of the missing-place dialog: dismisses it and finishes the activity with an
 * empty address, an empty id and count 0, discarding the count the user picked.
 */
package com.dralelin.doctor.Activity.BookingSetting.Face2FaceActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

class ReturnWithoutSaveListener implements DialogInterface.OnClickListener {
    private final Face2FacePresenter presenter;

    ReturnWithoutSaveListener(Face2FacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Same keys as finishWithResult, so the caller reads this like any other result.
        bundle.putString("address", "");
        bundle.putString("count_people", "0");
        bundle.putString("addressId", "");
        intent.putExtras(bundle);
        presenter.activity.setResult(0, intent);
        presenter.activity.finish();
    }
}
