package com.belderex.delnet;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f050021;

    public static int colorSplashScreen = 0x7f050030;

    public static int colorSurfaceContainerHigh = 0x7f050031;

    public static int md_theme_light_primary = 0x7f0502b6;

    public static int white = 0x7f050306;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_connections_lost = 0x7f070091;

    public static int ic_dot = 0x7f070092;

    public static int ic_instructions = 0x7f070093;

    public static int ic_launcher_background = 0x7f070095;

    public static int ic_log_out = 0x7f070096;

    public static int ic_refresh = 0x7f07009e;

    public static int ic_round_close_24 = 0x7f07009f;

    public static int ic_supported_by_jadwalin = 0x7f0700a1;

    public static int ic_web_error = 0x7f0700a2;

    public static int icon = 0x7f0700a3;

    public static int icon_splash_screen = 0x7f0700a5;

    public static int logo = 0x7f0700a6;

    public static int round_button = 0x7f0700ee;
  }

  public static final class id {
    private id() {}

    public static int btn_login = 0x7f080063;

    public static int button_connect = 0x7f080065;

    public static int container_error = 0x7f080080;

    public static int et_passcode = 0x7f0800b7;

    public static int fragment_container_view = 0x7f0800c9;

    public static int layout_no_connection = 0x7f0800ee;

    public static int menu_close = 0x7f080112;

    public static int menu_refresh = 0x7f080113;

    public static int progress_indicator = 0x7f08016d;

    public static int toolbar = 0x7f0801dd;

    public static int web_view = 0x7f0801f7;
  }

  public static final class layout {
    private layout() {}

    public static int activity_exam_browser = 0x7f0b001c;

    public static int dialog_no_connections = 0x7f0b002d;

    public static int dialog_passcode = 0x7f0b002e;

    public static int dialog_reconnect = 0x7f0b002f;

    public static int fragment_greeting = 0x7f0b0030;

    public static int fragment_webview = 0x7f0b0031;

    public static int webview_error = 0x7f0b0070;
  }

  public static final class menu {
    private menu() {}

    public static int menu_webview = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_foreground = 0x7f0e0001;

    public static int ic_launcher_round = 0x7f0e0002;
  }

  public static final class raw {
    private raw() {}

    public static int loading = 0x7f100002;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f11001c;

    public static int cancel = 0x7f11002b;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f110030;

    public static int dialog_verification_message = 0x7f110032;

    public static int dialog_verification_title = 0x7f110033;

    public static int gcm_defaultSenderId = 0x7f110039;

    public static int google_api_key = 0x7f11003a;

    public static int google_app_id = 0x7f11003b;

    public static int google_crash_reporting_api_key = 0x7f11003c;

    public static int google_storage_bucket = 0x7f11003d;

    public static int greeting_malam = 0x7f11003e;

    public static int greeting_opening = 0x7f11003f;

    public static int greeting_pagi = 0x7f110040;

    public static int greeting_siang = 0x7f110041;

    public static int greeting_sore = 0x7f110042;

    public static int hint_text_login = 0x7f110044;

    public static int instruksi1 = 0x7f110046;

    public static int instruksi2 = 0x7f110047;

    public static int internet_lost = 0x7f110048;

    public static int menu_close = 0x7f110070;

    public static int ok = 0x7f1100af;

    public static int project_id = 0x7f1100b5;

    public static int title_instruksi = 0x7f1100bd;

    public static int webview_title = 0x7f1100be;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f12000b;

    public static int Theme_App_Starting = 0x7f120213;
  }

  public static final class xml {
    private xml() {}

    public static int device_admin_receiver = 0x7f140000;

    public static int network_security_config = 0x7f140001;
  }
}
