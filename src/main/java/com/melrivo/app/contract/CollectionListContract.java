/*
 * Covers three favourites lists (news, products and projects), each fetched by a Model method
 * taking a token and a parameter string and shown by its own View2 method. Presenter methods keep
 * the Model signatures unchanged.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.HomeSearchBean;
import com.melrivo.app.bean.ProductCollectBean;
import com.melrivo.app.bean.ProjectChanceBean;
import com.melrivo.app.bean.entitiy.NewsCollectBean;

import java.util.List;

public interface CollectionListContract {
    interface Model {


        /**
         * News results arrive as NewsCollectBean, but showNewsCollectList takes
         * HomeSearchBean.ListDetailRespons items, so the displayed type is not a NewsCollectBean
         * type.
         */
        io.reactivex.Observable<BaseGenericResult<NewsCollectBean>> getNewsCollectList(String token,String parame);

        io.reactivex.Observable<BaseGenericResult<ProductCollectBean>> getProductCollectList(String token, String parame);

        io.reactivex.Observable<BaseGenericResult<ProjectChanceBean>> getProjectCollectList(String token, String parame);
     }
    interface View2 extends BaseView{
        void showNewsCollectList(List<HomeSearchBean.ListDetailRespons> data);

        void showProductCollectList(List<ProductCollectBean.DataBean> data);

        void showProjectCollectList(List<ProjectChanceBean.DataDetailRespons> data);

        void getDataList();

        void showErrorViewPage(int errorType);

        void showRecyclerViewEmpty(int errorType);
    }
    interface  Presenter{
        void getNewsCollectList(String token,String parame);

        void getProductCollectList(String token, String parame);

        void getProjectCollectList(String token, String parame);
    }
}
