package com.cyvara.bt.resources;

public final class R {
	public static final class attr {
        public static final int fixdBug=0x7f010000;
	}
	public static final class drawable {
		public static final int bg=0x7f040001;
		public static final int ic_launcher=0x7f04002c;
		public static final int login_close=0x7f040031;
		public static final int super_float_dark=0x7f04003a;
		public static final int super_float_dark_left=0x7f04003b;
		public static final int super_float_dark_right=0x7f04003c;
		public static final int super_float_light=0x7f04003d;
		public static final int super_menu_check=0x7f04003e;
		public static final int super_menu_exit=0x7f04003f;
		public static final int super_menu_logout=0x7f040040;
		public static final int super_menu_role=0x7f040041;
		public static final int toast_style=0x7f040042;
		public static final int toast_warn=0x7f040043;
		public static final int warn_style=0x7f040044;
	}
	public static final class layout {
		public static final int activity_main=0x7f060003;
		public static final int super_float_dialog=0x7f060011;
		public static final int super_float_left=0x7f060012;
		public static final int super_float_right=0x7f060013;
		public static final int super_login=0x7f060014;
		public static final int super_menu_check=0x7f060015;
		public static final int super_menu_logout=0x7f060016;
		public static final int super_menu_role=0x7f060017;
		public static final int super_menu_share=0x7f060018;
		public static final int super_notice_dialog=0x7f060019;
		public static final int super_toast=0x7f06001a;
		public static final int super_warn_dialog=0x7f06001b;
	}
	public static final class string {
		public static final int app_name=0x7f070001;
	}
	public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
		public static final int super_custom=0x7f080007;
		public static final int super_menu_layout=0x7f080009;
		public static final int super_menu_text=0x7f08000a;
	}
	public static final class id {
		public static final int btn_canenter=0x7f050002;
		public static final int btn_finish=0x7f050003;
		public static final int btn_login=0x7f050004;
		public static final int btn_logout=0x7f050005;
		public static final int btn_pay=0x7f050006;
		public static final int btn_uploadUserInfo=0x7f050008;
		public static final int edit_pay=0x7f05000f;
		public static final int img_line=0x7f050026;
		public static final int iv_custom_service=0x7f050027;
		public static final int iv_logout=0x7f050028;
		public static final int super_content_tv=0x7f050044;
		public static final int super_custom_check=0x7f050045;
		public static final int super_custom_exit=0x7f050046;
		public static final int super_custom_logout=0x7f050047;
		public static final int super_custom_role=0x7f050048;
		public static final int super_ico=0x7f050049;
		public static final int super_iknow_tv=0x7f05004a;
		public static final int super_layout_left=0x7f05004b;
		public static final int super_login_btn=0x7f05004c;
		public static final int super_login_help=0x7f05004d;
		public static final int super_login_iv=0x7f05004e;
		public static final int super_login_password=0x7f05004f;
		public static final int super_login_user=0x7f050050;
		public static final int super_menu=0x7f050051;
		public static final int super_notice_web=0x7f050052;
		public static final int super_parent=0x7f050053;
		public static final int super_title_tv=0x7f050054;
		public static final int super_toast_text=0x7f050055;
		public static final int super_warn_dialog_cancle=0x7f050057;
		public static final int super_warn_dialog_ok=0x7f050058;
		public static final int super_warn_dialog_text=0x7f050059;
		public static final int super_warn_dialog_title=0x7f05005a;
		public static final int tool_bar=0x7f05005f;
		public static final int tv_custom_service=0x7f050061;
		public static final int tv_float_popup_protect=0x7f050062;
		public static final int tv_logout=0x7f050063;
		public static final int tv_userInfo=0x7f050064;
	}
	public static final class styleable {
        public static final int[] FixdBugViewHHH={
        	0x7f010000
        };
		/** Offset of the fixdBug attribute in {@link #FixdBugViewHHH}. */
		public static final int FixdBugViewHHH_fixdBug = 0;
	};
}
