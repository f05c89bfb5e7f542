package com.vk.id.captcha;

public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static int fade_in = 0x7f010022;

    public static int fade_out = 0x7f010023;
  }

  public static final class color {
    private color() {
    }

    public static int vk_background_accent = 0x7f0603dc;

    public static int vk_background_modal = 0x7f0603dd;

    public static int vk_background_tint = 0x7f0603de;

    public static int vk_text_contrast = 0x7f0603df;

    public static int vk_text_primary = 0x7f0603e0;

    public static int vk_text_subhead = 0x7f0603e1;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int antenna = 0x7f080077;

    public static int logo_vkid = 0x7f0800bf;

    public static int vk_button_bg = 0x7f080151;

    public static int vk_captcha_dialog_bg = 0x7f080152;

    public static int vk_captcha_dialog_bg_inset = 0x7f080153;

    public static int vk_captcha_progress_bar = 0x7f080154;
  }

  public static final class id {
    private id() {
    }

    public static int antenna = 0x7f090068;

    public static int error_description = 0x7f0900ec;

    public static int error_title = 0x7f0900ed;

    public static int progress_bar = 0x7f0901d1;

    public static int retry_btn = 0x7f0901df;

    public static int vkid_logo = 0x7f090281;

    public static int webview = 0x7f090282;
  }

  public static final class layout {
    private layout() {
    }

    public static int vk_captcha_no_internet_fragment = 0x7f0c0091;

    public static int vkcaptcha_activity = 0x7f0c0092;
  }

  public static final class string {
    private string() {
    }

    public static int vk_loading_error = 0x7f120195;

    public static int vk_loading_error_description = 0x7f120196;

    public static int vk_retry = 0x7f120197;
  }

  public static final class style {
    private style() {
    }

    public static int VKCaptchaTheme = 0x7f130404;
  }
}
