package com.melrivo.app.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

// Maps elapsed seconds to the seconds remaining of a 60 second countdown
class BindUserCountdownMapper implements Function<Long,
      Long> {
   final AccountPresenter presenter;

   BindUserCountdownMapper(AccountPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
      public Long apply(@NonNull Long aLong) throws Exception {
         // Tick 0 gives 60 and tick 59 gives 1. take(60) stops before 0.
         return 60L - aLong;
      }
}
