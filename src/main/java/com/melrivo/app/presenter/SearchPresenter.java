/*
 * Runs three kinds of paged search against SearchApi: customer service, home and shop products,
 * each with its own observer. All three follow one pattern. Without a network connection they show
 * error page 2 and stop. The loader is shown only when the view's current index is 0, and the
 * request runs on an IO thread with results delivered on the main thread. content, pageIndex and
 * pageSize pass through unchanged, plus a type for the first two searches.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.SearchApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.SearchContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenter extends BasePresenter<SearchContract.View2> implements SearchContract.Presenter {

    private final SearchApi repository = new SearchApi();

    /**
     * 客服搜索
     * @param content
     * @param pageIndex
     * @param pageSize
     * @param type
     */
    @Override
    public void customerSeviceSearch(String content, int pageIndex, int pageSize, int type) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        // For any other index, for example 2, no loader appears and the request is sent directly.
        if (view.getCurrentIndex() == 0) {
            view.showLoading(R.string.loading);
        }
        repository.customeServiceSearch(content, pageIndex, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomServiceSearchObserver(this));
    }

    /**
     * 首页的搜索
     * @param content
     * @param pageIndex
     * @param pageSize
     * @param type
     */
    @Override
    public void homeSearch(String content, int pageIndex, int pageSize, int type) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        if (view.getCurrentIndex() == 0) {
            view.showLoading(R.string.loading);
        }
        repository.homeSearch(content, pageIndex, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeSearchObserver(this));
    }

    /**
     * 商城搜索
     *
     * @param content
     * @param pageIndex
     * @param pageSize
     */
    @Override
    public void shopSearch(String content, int pageIndex, int pageSize) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }
        // shopSearch takes no type and calls shopProductSearch, whose results go to
        // ShopProductObserver.
        if (view.getCurrentIndex() == 0) {
            view.showLoading(R.string.loading);
        }
        repository.shopProductSearch(content, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopProductObserver(this));

    }


}
