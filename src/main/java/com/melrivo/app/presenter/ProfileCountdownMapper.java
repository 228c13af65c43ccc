/*
 * Maps each counter value to 60 minus it, so 0 becomes 60, 60 becomes 0, and anything larger turns
 * negative.
 */
package com.melrivo.app.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class ProfileCountdownMapper implements Function<Long,Long>{

    final PersonalInfoPresenter presenter;

    ProfileCountdownMapper(PersonalInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Long apply(@NonNull Long aLong) throws Exception {
        return 60L-aLong;
    }
}
