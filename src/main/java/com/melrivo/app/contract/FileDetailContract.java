/*
 * Declares roles for a paged file detail list keyed by id and token, plus a file download. The
 * list result holds the type showList takes, and each refresh outcome has its own callback.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.FileDetailBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

public interface FileDetailContract {
    interface View2 extends BaseView {
        void showList(List<FileDetailBean.DataDetailRespons> datas);

        void resetDataNo();

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void showErrorViewPage(int code);
    }

    interface Model {
        Observable<BaseGenericResult<FileDetailBean>> getFileDetailList(String id, String token, int pageNo, int pageSize);

        /**
         * Unlike getFileDetailList, this returns the raw Retrofit Response wrapping an OkHttp
         * ResponseBody rather than a BaseGenericResult. The presenter declares no matching method.
         */
        Observable<retrofit2.Response<ResponseBody>> downloadFile(String url);
    }

    interface Presenter {
        void getListMessage(String id, String token, int pageNo, int pageSize);
    }
}
