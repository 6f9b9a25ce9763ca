package com.tencent.tcgsdk;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int cursor = 2131230828;

    private drawable() {}
  }

  public static final class string {
    public static final int app_name = 2131886140;

    private string() {}

    public static final int pref_speakerphone_default = 2131886674;

    public static final int pref_speakerphone_dlg = 2131886675;

    public static final int pref_speakerphone_key = 2131886676;

    public static final int pref_speakerphone_title = 2131886677;
  }
}
