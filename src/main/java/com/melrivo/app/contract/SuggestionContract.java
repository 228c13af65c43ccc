/*
 * Saves a user suggestion. Presenter.saveSuggestions takes a token first, the Model takes object
 * id, contents, contacts and a phone, and View2 adds only cloaseActivity.
 */
package com.melrivo.app.contract;

import com.melrivo.app.base.BaseView;
import com.melrivo.app.bean.BaseGenericResult;

public interface SuggestionContract {
    interface Model {
        io.reactivex.Observable<BaseGenericResult<String>> saveSuggestions(String objectId, String contents, String contacts, String contactsPhone);
    }

    interface View2 extends BaseView {
        void cloaseActivity();
    }

    interface Presenter{

        void saveSuggestions(String token, String objectId, String contents, String contacts);
    }
}
