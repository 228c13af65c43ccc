package com.gyf.immersionbar;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int action_bar_container = 2131296273;

    public static final int immersion_fits_layout_overlap = 2131296592;

    public static final int immersion_navigation_bar_view = 2131296593;

    public static final int immersion_status_bar_view = 2131296594;

    private id() {
    }
  }
}
