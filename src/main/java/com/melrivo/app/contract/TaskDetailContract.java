/*
 * Loads one task's detail by token and API path, with identical Presenter and Model arguments.
 * View2 receives the whole BaseGenericResult wrapper or an error type.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.TaskDetailBean;

public interface TaskDetailContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<TaskDetailBean>> getTaskDetail(String token, String taskDetailApi);
    }

    interface View2 extends BaseView {
        void showView(BaseGenericResult<TaskDetailBean> taskDetailBean);

        void showErrorViewPage(int errorType);
    }

    interface Presenter{

        void getTaskDetail(String token, String taskDetailApi);
    }
}
