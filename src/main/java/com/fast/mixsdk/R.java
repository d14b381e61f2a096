package com.fast.mixsdk;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int fast_mixsdk_bg_dark = 0x7f030006;
        public static int fast_mixsdk_bg_white = 0x7f030007;
        public static int fast_mixsdk_button_content_white_color = 0x7f030008;
        public static int fast_mixsdk_dark_color = 0x7f030009;
        public static int fast_mixsdk_default_dialog_bg = 0x7f03000a;
        public static int fast_mixsdk_gray_color = 0x7f03000b;
        public static int fast_mixsdk_loading_bg_dark = 0x7f03000c;
        public static int fast_mixsdk_main_color = 0x7f03000d;
        public static int fast_mixsdk_split_line = 0x7f03000e;
        public static int fast_mixsdk_text_color = 0x7f03000f;
        public static int fast_mixsdk_tint_color = 0x7f030010;
        public static int fast_mixsdk_tips_content_color = 0x7f030011;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int fast_mixsdk_dialog_tittle_size = 0x7f04000f;
        public static int fast_mixsdk_option_btn_text_size = 0x7f040010;
        public static int fast_mixsdk_tips_content_size = 0x7f040011;
        public static int fast_mixsdk_tips_title_size = 0x7f040012;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int fast_mixsdk_agree_btn_bg = 0x7f050004;
        public static int fast_mixsdk_cancel_button_bg = 0x7f050005;
        public static int fast_mixsdk_cancel_button_bg_selector = 0x7f050006;
        public static int fast_mixsdk_cancel_button_normal_shape = 0x7f050007;
        public static int fast_mixsdk_cancel_button_pressed_shape = 0x7f050008;
        public static int fast_mixsdk_confirm_button_bg_selector = 0x7f050009;
        public static int fast_mixsdk_confirm_button_normal_shape = 0x7f05000a;
        public static int fast_mixsdk_confirm_button_pressed_shape = 0x7f05000b;
        public static int fast_mixsdk_custom_dialog_bg = 0x7f05000c;
        public static int fast_mixsdk_loading = 0x7f05000d;
        public static int fast_mixsdk_permission_title_shape = 0x7f05000e;
        public static int fast_mixsdk_progress_bar = 0x7f05000f;
        public static int permissionx_default_dialog_bg = 0x7f050022;
        public static int permissionx_ic_alert = 0x7f050023;
        public static int permissionx_ic_install = 0x7f050024;
        public static int permissionx_ic_notification = 0x7f050025;
        public static int permissionx_ic_setting = 0x7f050026;
    }

    public static final class id {
        private id() {
        }

        public static int fast_mixsdk_btn_agree = 0x7f06003b;
        public static int fast_mixsdk_btn_back = 0x7f06003c;
        public static int fast_mixsdk_btn_bar_cancel = 0x7f06003d;
        public static int fast_mixsdk_btn_denied = 0x7f06003e;
        public static int fast_mixsdk_btn_forward = 0x7f06003f;
        public static int fast_mixsdk_btn_main_cancel = 0x7f060040;
        public static int fast_mixsdk_btn_refresh = 0x7f060041;
        public static int fast_mixsdk_double_btn_dialog_left_btn = 0x7f060042;
        public static int fast_mixsdk_double_btn_dialog_msg = 0x7f060043;
        public static int fast_mixsdk_double_btn_dialog_right_btn = 0x7f060044;
        public static int fast_mixsdk_double_btn_dialog_title = 0x7f060045;
        public static int fast_mixsdk_ll_parent = 0x7f060046;
        public static int fast_mixsdk_privacy_progress_bar = 0x7f060047;
        public static int fast_mixsdk_privacy_tittle = 0x7f060048;
        public static int fast_mixsdk_progress_dialog_center_view = 0x7f060049;
        public static int fast_mixsdk_progress_dialog_progress_bar = 0x7f06004a;
        public static int fast_mixsdk_progress_dialog_progress_msg = 0x7f06004b;
        public static int fast_mixsdk_progress_dialog_progress_tv = 0x7f06004c;
        public static int fast_mixsdk_single_btn_dialog_btn = 0x7f06004d;
        public static int fast_mixsdk_single_btn_dialog_msg = 0x7f06004e;
        public static int fast_mixsdk_single_btn_dialog_title = 0x7f06004f;
        public static int fast_mixsdk_tv_tittle = 0x7f060050;
        public static int fast_mixsdk_view_fastwebview = 0x7f060051;
        public static int fast_mixsdk_webview_bar = 0x7f060052;
        public static int fast_mixsdk_wv_cus = 0x7f060053;
        public static int fast_mixsdk_wv_privacy = 0x7f060054;
        public static int fast_mixsdk_wv_progress_bar = 0x7f060055;
        public static int fast_permission_button_black = 0x7f060056;
        public static int fast_permission_cancel_bt = 0x7f060057;
        public static int fast_permission_confirm_bt = 0x7f060058;
        public static int fast_permission_settings_bt = 0x7f060059;
        public static int fast_permission_tips_tv = 0x7f06005a;
        public static int fast_permission_title_tv = 0x7f06005b;
        public static int fast_root_permission_activity = 0x7f06005c;
        public static int ll_bar = 0x7f0600ac;
        public static int ll_container_btn = 0x7f0600ad;
        public static int messageText = 0x7f0600af;
        public static int negativeBtn = 0x7f0600b3;
        public static int negativeLayout = 0x7f0600b4;
        public static int permissionIcon = 0x7f0600ba;
        public static int permissionText = 0x7f0600bb;
        public static int permissionsLayout = 0x7f0600bc;
        public static int positiveBtn = 0x7f0600bd;
        public static int positiveLayout = 0x7f0600be;
    }

    public static final class layout {
        private layout() {
        }

        public static int fast_mixsdk_activity_permission = 0x7f080003;
        public static int fast_mixsdk_activity_privacy_agr = 0x7f080004;
        public static int fast_mixsdk_bar_webview = 0x7f080005;
        public static int fast_mixsdk_cus_webview = 0x7f080006;
        public static int fast_mixsdk_dialog_cus_webview = 0x7f080007;
        public static int fast_mixsdk_dialog_privacy_agr = 0x7f080008;
        public static int fast_mixsdk_double_btn_dialog = 0x7f080009;
        public static int fast_mixsdk_progress_dialog = 0x7f08000a;
        public static int fast_mixsdk_single_btn_dialog = 0x7f08000b;
        public static int permissionx_default_dialog_layout = 0x7f08001c;
        public static int permissionx_permission_item = 0x7f08001d;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int fast_mixsdk_icon_big_close = 0x7f090001;
        public static int fast_mixsdk_icon_close = 0x7f090002;
        public static int fast_mixsdk_icon_left = 0x7f090003;
        public static int fast_mixsdk_icon_refresh = 0x7f090004;
        public static int fast_mixsdk_icon_right = 0x7f090005;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f0a0005;
        public static int fast_mixsdk_access_background_location = 0x7f0a000e;
        public static int fast_mixsdk_body_sensor_background = 0x7f0a000f;
        public static int fast_mixsdk_custom_dialog_message = 0x7f0a0010;
        public static int fast_mixsdk_custom_dialog_title = 0x7f0a0011;
        public static int fast_mixsdk_dialog_option_agree = 0x7f0a0012;
        public static int fast_mixsdk_dialog_option_denied = 0x7f0a0013;
        public static int fast_mixsdk_dialog_tittle_privacy_agr = 0x7f0a0014;
        public static int fast_mixsdk_manage_external_storage = 0x7f0a0015;
        public static int fast_mixsdk_permission_cancel_button = 0x7f0a0016;
        public static int fast_mixsdk_permission_confirm_button = 0x7f0a0017;
        public static int fast_mixsdk_permission_settings_button = 0x7f0a0018;
        public static int fast_mixsdk_permission_title = 0x7f0a0019;
        public static int fast_mixsdk_post_notification = 0x7f0a001a;
        public static int fast_mixsdk_request_install_packages = 0x7f0a001b;
        public static int fast_mixsdk_system_alert_window = 0x7f0a001c;
        public static int fast_mixsdk_write_settings = 0x7f0a001d;
    }

    public static final class style {
        private style() {
        }

        public static int PermissionXDefaultDialog = 0x7f0b000d;
        public static int fast_mixsdk_custom_dialog_fullScreen = 0x7f0b001d;
        public static int fast_mixsdk_custom_dialog_style = 0x7f0b001e;
    }

    public static final class xml {
        private xml() {
        }

        public static int fast_file_paths = 0x7f0d0000;
    }
}
