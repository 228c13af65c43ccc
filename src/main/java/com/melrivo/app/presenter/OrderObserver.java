/*
 * Turns the server's direct-purchase settlement response into the cart-shaped ConfirmOrderBean
 * that OrderPresenter's view displays, or into error page 1 when the response is empty or the
 * request fails. On subscribe it hands its Disposable to the presenter's addSubscription. Loading
 * is hidden by onComplete or onError, whichever ends the stream.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.ConfirmOrderBean;
import com.melrivo.app.bean.DirectComfirmOrderBean;
import com.melrivo.app.net.error.ApiError;
import com.melrivo.app.utils.ErrorMessageUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Delivers the settlement data of a direct purchase to the view of OrderPresenter, turned into the
 * cart form the view shows: the single product becomes a one-row product list without a cart id.
 */
class OrderObserver implements Observer<BaseGenericResult<DirectComfirmOrderBean>> {
    final OrderPresenter presenter;

    OrderObserver(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addSubscription(d);
    }

    @Override
    public void onNext(BaseGenericResult<DirectComfirmOrderBean> result) {
        // A null result and a result with null data both show error page 1. The loading indicator
        // stays until onComplete runs.
        if (result != null && result.getData() != null) {
            presenter.view.showView(toConfirmOrderBean(result.getData()));
        } else {
            presenter.view.showErrorViewPage(1);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.hideLoading();
        // Only an ApiError gets a toast with text from ErrorMessageUtils. Any other throwable goes
        // straight to error page 1.
        if (e instanceof ApiError) {
            presenter.view.showToast(ErrorMessageUtils.getErrorMessage(e));
        }
        presenter.view.showErrorViewPage(1);
    }

    @Override
    public void onComplete() {
        presenter.view.hideLoading();
    }

    /**
     * Copies the fields one by one. A missing address or price block leaves that part of the bean
     * unset, while the product list is always set. Example: a product with product_num "2" becomes
     * a one-element list whose row carries product_num "2".
     */
    private static ConfirmOrderBean toConfirmOrderBean(DirectComfirmOrderBean direct) {
        ConfirmOrderBean bean = new ConfirmOrderBean();
        DirectComfirmOrderBean.AddrInfoDetailRespons addr = direct.getAddrInfo();
        if (addr != null) {
            ConfirmOrderBean.AddrInfoDetailRespons a = new ConfirmOrderBean.AddrInfoDetailRespons();
            a.setAddr_content(addr.getAddr_content());
            a.setAddr_id(addr.getAddr_id());
            a.setReceive_name(addr.getReceive_name());
            a.setReceive_phone(addr.getReceive_phone());
            bean.setAddrInfo(a);
        }
        DirectComfirmOrderBean.OrderPdDetailRespons pd = direct.getOrderPd();
        if (pd != null) {
            ConfirmOrderBean.OrderPdDetailRespons o = new ConfirmOrderBean.OrderPdDetailRespons();
            o.setHeji_price(pd.getHeji_price());
            o.setIntegral_value(pd.getIntegral_value());
            o.setTotal_price(pd.getTotal_price());
            o.setYun_fee(pd.getYun_fee());
            bean.setOrderPd(o);
        }
        // The list is created even when there is no product, so the view gets an empty list rather
        // than null.
        List<ConfirmOrderBean.ProListDetailRespons> proList = new ArrayList<>();
        DirectComfirmOrderBean.ProInfoDetailRespons pro = direct.getProInfo();
        if (pro != null) {
            ConfirmOrderBean.ProListDetailRespons p = new ConfirmOrderBean.ProListDetailRespons();
            p.setCurrent_selling_price(pro.getCurrent_selling_price());
            p.setPk_pa(pro.getPk_pa());
            p.setPk_ps(pro.getPk_ps());
            p.setProduct_id(pro.getProduct_id());
            p.setProduct_img(pro.getProduct_img());
            p.setProduct_name(pro.getProduct_name());
            p.setProduct_num(pro.getProduct_num());
            proList.add(p);
        }
        bean.setProList(proList);
        return bean;
    }
}
