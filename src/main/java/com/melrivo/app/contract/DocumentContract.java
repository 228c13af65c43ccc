/*
 * Declares roles for listing documents by type, keyword and group id, all passed as Strings. The
 * FileBean result holds the DataDetailRespons type that showList takes. The view also has a
 * callback for an empty list and one for an int error code.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.FileBean;

import java.util.List;

import io.reactivex.Observable;

public interface DocumentContract {
    interface View2 extends BaseView {
        void showList(List<FileBean.DataDetailRespons> datas);

        void showErrorViewPage(int code);

        void showRecyclerViewEmpty();
    }

    interface Model {
        Observable<BaseGenericResult<FileBean>> getDocumentList(String type, String keyword, String groupId);
    }

    interface Presenter {
        void getDocumentList(final String type, final String key, final String groupId);
    }
}
