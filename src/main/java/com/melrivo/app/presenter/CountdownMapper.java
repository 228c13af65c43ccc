package com.melrivo.app.presenter;

import com.melrivo.app.base.BasePresenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class CountdownMapper implements Function<Long, Long> {
    final BasePresenter<?> presenter;

    CountdownMapper(BasePresenter<?> forgetPwdPresenter) {
        this.presenter = forgetPwdPresenter;
    }

    // Turns the elapsed tick count into the seconds left of a 60 second countdown.
    @Override
    public Long apply(@NonNull Long aLong) throws Exception {
        return Long.valueOf((long) 60 - aLong.longValue());
    }
}
