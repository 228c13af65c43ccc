/*
 * Maps each counter value to what remains of 60: 0 gives 60, 59 gives 1, and inputs above 60 give
 * negative values.
 */
package com.melrivo.app.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class AccountCountdownMapper implements Function<Long,Long>{

    final UserInfoPresenter presenter;

    AccountCountdownMapper(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Long apply(@NonNull Long aLong) throws Exception {
        return 60L-aLong;
    }
}
