/*
 * Declares view, model and presenter roles for loading a channel list by an int type. The
 * ChannelBean result holds the DataDetailRespons type that showChannel takes as a list, and errors
 * reach showErrorViewPage as an int code.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ChannelBean;

import java.util.List;

import io.reactivex.Observable;

public interface ChannelContract {
    interface View2 extends BaseView {
        void showChannel(List<ChannelBean.DataDetailRespons> data);

        void showErrorViewPage(int code);
    }

    interface Model{
        Observable<BaseGenericResult<ChannelBean>> getChannelList(int type);

    }

    interface Presenter{
        void getChannelList(int type);

    }
}
