/*
 * Declares a favourite toggle. Model.addCollection and Model.isCollection return Observables of
 * BaseGenericResult, and the Presenter takes the same arguments in the same order. View2 gets the
 * current state through showCollection and a change signal through changeCollection.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;

public interface CollectionContract {
    interface Model{
        io.reactivex.Observable<BaseGenericResult<String>> addCollection(String token, int contentType, int selectId,
                                                            int operationType);

        io.reactivex.Observable<BaseGenericResult<Boolean>> isCollection(String token, int contentType,int selectId);
    }

    interface View2 extends BaseView {
        void showCollection(Boolean isCollection);
        void changeCollection();
    }

    interface Presenter{

        void addCollection(String token, int contentType, int selectId, int operationType);

        void isCollection(String token, int contentType,int selectId);
    }
}
