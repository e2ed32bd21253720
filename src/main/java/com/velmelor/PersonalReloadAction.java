/*
 * A picture-select callback that forwards the user's choice to select a picture to
 * PersonalActivity.pickImage.
 */
package com.velmelor;

import com.bc.widget.PictureSelectCallback;

class PersonalReloadAction implements PictureSelectCallback {
    final PersonalActivity personalActivity;

    PersonalReloadAction(PersonalActivity activity) {
        personalActivity = activity;
    }

    @Override
    public void onSelect() {
        personalActivity.pickImage();
    }
}
