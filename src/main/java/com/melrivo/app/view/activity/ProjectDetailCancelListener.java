/*
 * A dialog button listener for the project detail screen; its click handler is empty, so the
 * button runs no code of its own.
 */
package com.melrivo.app.view.activity;

import android.content.DialogInterface;

class ProjectDetailCancelListener implements DialogInterface.OnClickListener {
    final ProjectDetailActivity activity;

    ProjectDetailCancelListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
