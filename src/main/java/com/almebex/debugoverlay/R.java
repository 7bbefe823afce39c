package com.almebex.debugoverlay;

public final class R {
  private R() {}

  public static final class id {
    public static final int debugoverlay_overlay_text = 0x7f0901cf;

    private id() {}
  }

  public static final class style {
    public static final int debugoverlay_OverlayText = 0x7f13036c;

    private style() {}
  }
}
