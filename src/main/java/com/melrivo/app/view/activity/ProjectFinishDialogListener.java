/*
 * Dialog button callback that asks ProjectDetailActivity's presenter to mark the activity's
 * project finished for the logged-in user.
 */
package com.melrivo.app.view.activity;

import android.content.DialogInterface;

import com.melrivo.app.bean.UserManager;
import com.melrivo.app.presenter.ProjectManagerPresenter;

class ProjectFinishDialogListener implements DialogInterface.OnClickListener {

    final ProjectDetailActivity activity;

    ProjectFinishDialogListener(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so any button wired to this listener sends the
        // request.
        activity.presenter.setFinishProject(UserManager.getUserId(), activity.projectId);
    }
}
