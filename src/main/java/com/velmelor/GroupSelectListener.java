package com.velmelor;

import android.widget.Toast;

import com.bc.widget.OptionSelectListener;

class GroupSelectListener implements OptionSelectListener {
    final BbsAddActivity activity;

    GroupSelectListener( BbsAddActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onSelect( String value, String text, int index, String extra ) {
        if ( ( value == null ) || ( value == "" ) ) {
            Toast.makeText( activity.getApplicationContext(), "请选择显示项目！", Toast.LENGTH_LONG ).show();
        } else {
            activity.groupText.setText( text );
            activity.groupId = value;
            activity.groupDialog.hide();
        }
    }
}
