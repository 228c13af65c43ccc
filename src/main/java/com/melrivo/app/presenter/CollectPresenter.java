/*
 * Loads the three saved-item lists (news, products, projects) for the collection screen. Each
 * method makes the same steps in the same order. With no connection it shows error page 2 and
 * returns before any loading dialog appears. Otherwise it shows the dialog, runs the request on
 * the IO scheduler and delivers the result on the main thread to a matching observer.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.R;
import com.melrivo.app.api.CollectionListApi;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.contract.CollectionListContract;
import com.melrivo.app.utils.NetUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CollectPresenter extends BasePresenter<CollectionListContract.View2> implements CollectionListContract.Presenter {

    /**
     * One API object serves all three requests of this presenter.
     */
    private final CollectionListApi model = new CollectionListApi();

    @Override
    public void getNewsCollectList(String token, String timeFlag) {

        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }

        view.showLoading(R.string.loading);
        // This method never hides the loading dialog; NewsCollectObserver does that in onComplete
        // or onError.
        model.getNewsCollectList(token, timeFlag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewsCollectObserver(this));

    }

    @Override
    public void getProductCollectList(String token, String timeFlag) {

        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }

        view.showLoading(R.string.loading);
        model.getProductCollectList(token, timeFlag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductCollectObserver(this));
    }

    @Override
    public void getProjectCollectList(String token, String timeFlag) {
        if (!NetUtils.isNetworkConnected(view.getMContext())) {
            view.showErrorViewPage(2);
            return;
        }

        view.showLoading(R.string.loading);
        model.getProjectCollectList(token, timeFlag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProjectCollectObserver(this));
    }
}
