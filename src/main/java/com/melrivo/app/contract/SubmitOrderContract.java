/*
 * Previews and submits orders, either for a single product or for cart contents. Unlike the other
 * contracts, these Model methods return nothing and take a caller-supplied io.reactivex.Observer
 * of a raw BaseGenericResult, so results arrive in the Observer passed in. View2 receives
 * submitSuccess and receiveBuyShop as Strings and can finish the screen.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;

public interface SubmitOrderContract {
    interface Model {
        /**
         * Takes a String productId and an int areaId, while Presenter.detailsubmitorder orders and
         * types its arguments differently. The raw Observer type leaves the result's data type
         * unchecked by the compiler.
         */
        void detailsubmitorder(String token, String provideProductId, String productId, int product_type, int areaId,
                               String built_org, String pro_contacts_phone, int contactsType, String orderType,
                               int qty, int receiveMethod, int receiveAddressId, io.reactivex.Observer<BaseGenericResult> h);

        void detailprevieworder(String token, String productId, int product_type, String orderType, int qty, int receiveMethod, int is_default, int receiveAddressId, io.reactivex.Observer<BaseGenericResult> h);

        void cartsprevieworder(String token, String cartsOrderGuid, int areaId, String receiveAddres, String built_org, int receiveMethod, String orderType, int is_default, io.reactivex.Observer<BaseGenericResult> h);

        void cartssubmitorder(String token, String orderGuids, String provideProductIds, String cartsOrderGuid, int areaId, int receiveMethod, String pro_contacts_phone, String built_org, int contactsType, String orderType, int receiveAddressId, io.reactivex.Observer<BaseGenericResult> h);
    }
    interface View2 extends BaseView {
        void submitSuccess(String baseGenericResult);

        void finishActivity();

        void receiveBuyShop(String data);
    }
    interface Presenter{

        void detailsubmitorder(String token, int addressId, int orderType, String built_org, String pro_contacts_phone, int contactsType, String productId, int receiveMethod, int qty, int guid);

        /**
         * Takes ints for the product id and total amount, while Model.detailprevieworder takes a
         * String productId and a qty.
         */
        void detailprevieworder(int productId,int receiveMethod, int product_type, int total_amount, String token, int receiveAddressId);

        void cartsprevieworder(String cartsOrderGuid, int receiveMethod, int is_default, String token, int receiveAddressId);

        void cartssubmitorder(String token, String cartsOrderGuid, int receiveNethod, int contactsType, String pro_contactName, String pro_contacts_phone, int guid, String orderNo, int receiveAddressId);
    }
}
