/*
 * Converts an elapsed tick count into seconds left. With totalSeconds 5, tick 0 maps to 5 and tick
 * 4 maps to 1.
 */
package com.melrivo.app.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class RemainingSecondsMapper implements Function<Long, Long> {
    final SplashPresenter presenter;
    final int totalSeconds;

    RemainingSecondsMapper(SplashPresenter presenter, int totalSeconds) {
        this.presenter = presenter;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public Long apply(@NonNull Long aLong) throws Exception {
        return totalSeconds - aLong;
    }
}
