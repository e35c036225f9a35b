package com.alritec.shenjindai;

public final class R {

	public static final class styleable {

		public final static int ActionSheet_actionSheetBackground = 0;

		public final static int ActionSheet_cancelButtonBackground = 1;

		public final static int ActionSheet_otherButtonBottomBackground = 4;

		public final static int ActionSheet_otherButtonMiddleBackground = 3;

		public final static int ActionSheet_otherButtonSingleBackground = 5;

		public final static int ActionSheet_otherButtonTopBackground = 2;

		public final static int ActionSheet_otherButtonTextColor = 7;

		public final static int ActionSheet_cancelButtonTextColor = 6;

		public final static int ActionSheet_actionSheetPadding = 8;

		public final static int ActionSheet_otherButtonSpacing = 9;

		public final static int ActionSheet_cancelButtonMarginTop = 10;

		public final static int ActionSheet_actionSheetTextSize = 11;

		public final static int ActionSheets_actionSheetStyle = 0;

		public final static int CardView_cardBackgroundColor = 0;

		public final static int CardView_cardCornerRadius = 1;

		public final static int CardView_cardElevation = 2;

		public final static int CardView_cardMaxElevation = 3;

		public final static int CardView_cardUseCompatPadding = 4;

		public final static int CardView_cardPreventCornerOverlap = 5;

		public final static int CardView_contentPadding = 6;

		public final static int CardView_contentPaddingLeft = 7;

		public final static int CardView_contentPaddingRight = 8;

		public final static int CardView_contentPaddingTop = 9;

		public final static int CardView_contentPaddingBottom = 10;

		public final static int ChangeColorIconWithText_color = 0;

		public final static int ChangeColorIconWithText_icon = 1;

		public final static int ChangeColorIconWithText_text = 2;

		public final static int ChangeColorIconWithText_text_size = 3;

		public final static int CircleImageView_border_width = 0;

		public final static int CircleImageView_border_color = 1;

		public final static int RoundProgressBar_roundColor = 0;

		public final static int RoundProgressBar_roundProgressColor = 1;

		public final static int RoundProgressBar_roundWidth = 2;

		public final static int RoundProgressBar_textColor = 3;

		public final static int RoundProgressBar_textSize = 4;

		public final static int RoundProgressBar_max = 5;

		public final static int RoundProgressBar_textIsDisplayable = 6;

		public final static int RoundProgressBar_style = 7;

		public final static int CircleProgressBar_mlpb_inner_radius = 0;

		public final static int CircleProgressBar_mlpb_background_color = 1;

		public final static int CircleProgressBar_mlpb_progress_color = 2;

		public final static int CircleProgressBar_mlpb_progress_stoke_width = 3;

		public final static int CircleProgressBar_mlpb_show_arrow = 4;

		public final static int CircleProgressBar_mlpb_enable_circle_background = 5;

		public final static int CircleProgressBar_mlpb_arrow_width = 6;

		public final static int CircleProgressBar_mlpb_arrow_height = 7;

		public final static int CircleProgressBar_mlpb_progress = 8;

		public final static int CircleProgressBar_mlpb_max = 9;

		public final static int CircleProgressBar_mlpb_progress_text_size = 10;

		public final static int CircleProgressBar_mlpb_progress_text_color = 11;

		public final static int CircleProgressBar_mlpb_progress_text_visibility = 12;

		public final static int CircularProgress_borderWidth = 0;

		public final static int LockPatternView_aspect = 0;

		public final static int LockPatternView_line = 1;

		public final static int LockPatternView_btnNormal = 2;

		public final static int LockPatternView_btnTouched = 3;

		public final static int LockPatternView_circleNormal = 4;

		public final static int LockPatternView_circleGreen = 5;

		public final static int LockPatternView_circleRed = 6;

		public final static int LockPatternView_arrowGreenUp = 7;

		public final static int LockPatternView_arrowRedUp = 8;

		public final static int MaterialRefreshLayout_overlay = 0;

		public final static int MaterialRefreshLayout_wave_height_type = 1;

		public final static int MaterialRefreshLayout_wave_color = 2;

		public final static int MaterialRefreshLayout_wave_show = 3;

		public final static int MaterialRefreshLayout_progress_colors = 4;

		public final static int MaterialRefreshLayout_progress_stoke_width = 5;

		public final static int MaterialRefreshLayout_progress_backgroud_color = 6;

		public final static int MaterialRefreshLayout_progress_show_arrow = 7;

		public final static int MaterialRefreshLayout_progress_arrow_width = 8;

		public final static int MaterialRefreshLayout_progress_arrow_height = 9;

		public final static int MaterialRefreshLayout_progress_show_circle_backgroud = 10;

		public final static int MaterialRefreshLayout_progress_value = 11;

		public final static int MaterialRefreshLayout_progress_max_value = 12;

		public final static int MaterialRefreshLayout_progress_text_size = 13;

		public final static int MaterialRefreshLayout_progress_text_color = 14;

		public final static int MaterialRefreshLayout_progress_text_visibility = 15;

		public final static int MaterialRefreshLayout_progress_size_type = 16;

		public final static int MaterialRefreshLayout_isLoadMore = 17;

		public final static int PagerSlidingTabStrip_indicatorColor = 0;

		public final static int PagerSlidingTabStrip_underlineColor = 1;

		public final static int PagerSlidingTabStrip_dividerColor = 2;

		public final static int PagerSlidingTabStrip_indicatorHeight = 3;

		public final static int PagerSlidingTabStrip_underlineHeight = 4;

		public final static int PagerSlidingTabStrip_pagedividerPadding = 5;

		public final static int PagerSlidingTabStrip_tabPaddingLeftRight = 6;

		public final static int PagerSlidingTabStrip_scrollOffset = 7;

		public final static int PagerSlidingTabStrip_tabBackground = 8;

		public final static int PagerSlidingTabStrip_shouldExpand = 9;

		public final static int PagerSlidingTabStrip_pagetextAllCaps = 10;

		public final static int PullToRefresh_ptrRefreshableViewBackground = 0;

		public final static int PullToRefresh_ptrHeaderBackground = 1;

		public final static int PullToRefresh_ptrHeaderTextColor = 2;

		public final static int PullToRefresh_ptrHeaderSubTextColor = 3;

		public final static int PullToRefresh_ptrMode = 4;

		public final static int PullToRefresh_ptrShowIndicator = 5;

		public final static int PullToRefresh_ptrDrawable = 6;

		public final static int PullToRefresh_ptrDrawableStart = 7;

		public final static int PullToRefresh_ptrDrawableEnd = 8;

		public final static int PullToRefresh_ptrOverScroll = 9;

		public final static int PullToRefresh_ptrHeaderTextAppearance = 10;

		public final static int PullToRefresh_ptrSubHeaderTextAppearance = 11;

		public final static int PullToRefresh_ptrAnimationStyle = 12;

		public final static int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;

		public final static int PullToRefresh_ptrListViewExtrasEnabled = 14;

		public final static int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

		public final static int PullToRefresh_ptrAdapterViewBackground = 16;

		public final static int PullToRefresh_ptrDrawableTop = 17;

		public final static int PullToRefresh_ptrDrawableBottom = 18;

		public final static int PullToRefresh1_ptrRefreshableViewBackground1 = 0;

		public final static int PullToRefresh1_ptrHeaderBackground1 = 1;

		public final static int PullToRefresh1_ptrHeaderTextColor1 = 2;

		public final static int PullToRefresh1_ptrHeaderSubTextColor1 = 3;

		public final static int PullToRefresh1_ptrMode1 = 4;

		public final static int PullToRefresh1_ptrShowIndicator1 = 5;

		public final static int PullToRefresh1_ptrDrawable1 = 6;

		public final static int PullToRefresh1_ptrDrawableStart1 = 7;

		public final static int PullToRefresh1_ptrDrawableEnd1 = 8;

		public final static int PullToRefresh1_ptrOverScroll1 = 9;

		public final static int PullToRefresh1_ptrHeaderTextAppearance1 = 10;

		public final static int PullToRefresh1_ptrSubHeaderTextAppearance1 = 11;

		public final static int PullToRefresh1_ptrAnimationStyle1 = 12;

		public final static int PullToRefresh1_ptrScrollingWhileRefreshingEnabled1 = 13;

		public final static int PullToRefresh1_ptrListViewExtrasEnabled1 = 14;

		public final static int PullToRefresh1_ptrRotateDrawableWhilePulling1 = 15;

		public final static int PullToRefresh1_ptrAdapterViewBackground1 = 16;

		public final static int PullToRefresh1_ptrDrawableTop1 = 17;

		public final static int PullToRefresh1_ptrDrawableBottom1 = 18;

		public final static int zui_common_checkbox_attrs_checked = 0;

		public final static int[] zui_common_checkbox_attrs = {
				2130772101
		};

		public final static int ticker_TickerView_android_textAppearance = 0;

		public final static int ticker_TickerView_android_textSize = 1;

		public final static int ticker_TickerView_android_textColor = 2;

		public final static int ticker_TickerView_android_gravity = 3;

		public final static int ticker_TickerView_ticker_animationDuration = 4;

		public final static int[] ticker_TickerView = {
				16842804, 16842901, 16842904, 16842927, 2130772100
		};

		public final static int[] RecyclerView = {
				android.R.attr.orientation,
				2130772088,
				2130772089,
				2130772090,
				2130772091
		};

		public final static int RecyclerView_android_orientation = 0;

		public final static int RecyclerView_layoutManager = 1;

		public final static int RecyclerView_spanCount = 2;

		public final static int RecyclerView_reverseLayout = 3;

		public final static int RecyclerView_stackFromEnd = 4;

		public final static int[] ActionSheet = {
				2130771985,
				2130771986, 2130771987,
				2130771988,
				2130771989,
				2130771990, 2130771991,
				2130771992, 2130771993,
				2130771994, 2130771995,
				2130771996
		};

		public final static int[] ActionSheets = {
				2130771997
		};

		public final static int[] CardView = {
				2130771998, 2130771999, 2130772000, 2130772001,
				2130772002, 2130772003, 2130772004, 2130772005,
				2130772006, 2130772007, 2130772008
		};

		public final static int[] ChangeColorIconWithText = {
				2130771981, 2130771982, 2130771983, 2130771984
		};

		public final static int[] CircleImageView = {
				2130772009, 2130772010
		};

		public final static int[] RoundProgressBar = {
				2130772092, 2130772093,
				2130772094, 2130772095,
				2130772096, 2130772097,
				2130772098, 2130772099
		};

		public final static int[] CircleProgressBar = {
				2130771968, 2130771969,
				2130771970, 2130771971,
				2130771972, 2130771973,
				2130771974, 2130771975,
				2130771976, 2130771977,
				2130771978, 2130771979,
				2130771980
		};

		public final static int[] CircularProgress = {
				2130772011
		};

		public final static int[] LockPatternView = {
				2130772012, 2130772013,
				2130772014, 2130772015, 2130772016,
				2130772017, 2130772018, 2130772019,
				2130772020
		};

		public final static int[] MaterialRefreshLayout = {
				2130772021, 2130772022,
				2130772023, 2130772024, 2130772025,
				2130772026, 2130772027,
				2130772028, 2130772029,
				2130772030, 2130772031,
				2130772032, 2130772033,
				2130772034, 2130772035,
				2130772036, 2130772037,
				2130772038
		};

		public final static int[] PagerSlidingTabStrip = {
				2130772039, 2130772040,
				2130772041, 2130772042,
				2130772043, 2130772044,
				2130772045, 2130772046,
				2130772047, 2130772048,
				2130772049
		};

		public final static int[] PullToRefresh = {
				2130772050,
				2130772051, 2130772052,
				2130772053, 2130772054,
				2130772055, 2130772056,
				2130772057, 2130772058,
				2130772059, 2130772060,
				2130772061, 2130772062,
				2130772063,
				2130772064,
				2130772065,
				2130772066, 2130772067,
				2130772068
		};

		public final static int[] PullToRefresh1 = {
				2130772069,
				2130772070, 2130772071,
				2130772072, 2130772073,
				2130772074, 2130772075,
				2130772076, 2130772077,
				2130772078, 2130772079,
				2130772080, 2130772081,
				2130772082,
				2130772083,
				2130772084,
				2130772085, 2130772086,
				2130772087
		};
	}

	public static final class xml {

		public final static int hexkbd = 0x7f050000;
	}

	public static final class style {

		public final static int AppBaseTheme = 0x7f080000;

		public final static int weixinActionOverflowButtonStyle = 0x7f080001;

		public final static int ActionSheetStyleIOS7 = 0x7f080002;

		public final static int CustomProgressDialog = 0x7f08000b;

		public final static int red_button = 0x7f08002d;

		public final static int AppTheme = 0x7f080003;

		public final static int ButtonBack = 0x7f080004;

		public final static int ButtonGreen = 0x7f080005;

		public final static int ButtonRed = 0x7f080006;

		public final static int CardView = 0x7f080007;

		public final static int CardView_Dark = 0x7f080008;

		public final static int CardView_Light = 0x7f080009;

		public final static int CustomDialog = 0x7f08000a;

		public final static int DialogWindowTitle = 0x7f08000c;

		public final static int FontStyleNormalBlackBig = 0x7f08000d;

		public final static int FontStyleNormalBlackBiger = 0x7f08000e;

		public final static int FontStyleNormalBlackMiddle = 0x7f08000f;

		public final static int FontStyleNormalBlueBig = 0x7f080010;

		public final static int FontStyleNormalBlueBiger = 0x7f080011;

		public final static int FontStyleNormalBlueMiddle = 0x7f080012;

		public final static int FontStyleNormalGrayBig = 0x7f080013;

		public final static int FontStyleNormalGrayMiddle = 0x7f080014;

		public final static int FontStyleNormalGraySmall = 0x7f080015;

		public final static int FontStyleNormalGreenSmall = 0x7f080016;

		public final static int FontStyleNormalLightBlackMiddle = 0x7f080017;

		public final static int FontStyleNormalLightBlackSmall = 0x7f080018;

		public final static int FontStyleNormalLightBlackSmallMiddle = 0x7f080019;

		public final static int FontStyleNormalRedBiger = 0x7f08001a;

		public final static int FontStyleNormalRedSmall = 0x7f08001b;

		public final static int FontStyleNormalYellowBiger = 0x7f08001c;

		public final static int MyDialog = 0x7f08001d;

		public final static int button = 0x7f08001e;

		public final static int common_black_mid_textView = 0x7f08001f;

		public final static int common_black_small_textView = 0x7f080020;

		public final static int common_dark_gray_small_textView = 0x7f080021;

		public final static int common_gray_small_textView = 0x7f080022;

		public final static int common_orange_small_textView = 0x7f080023;

		public final static int dialogWindowAnim = 0x7f080024;

		public final static int dialog_btn = 0x7f080025;

		public final static int dialog_tran = 0x7f080026;

		public final static int dialog_untran = 0x7f080027;

		public final static int editText = 0x7f080028;

		public final static int investment_buttom_textView = 0x7f080029;

		public final static int investment_layout_buttom_textView = 0x7f08002a;

		public final static int investment_layout_top_textView = 0x7f08002b;

		public final static int mystyle = 0x7f08002c;

		public final static int style_progressbar = 0x7f08002e;

		public final static int text_content_style = 0x7f08002f;

		public final static int tip_dialog = 0x7f080030;
	}

	public static final class string {

		public final static int account_detail_realname_auth = 0x7f060069;

		public final static int account_detail_meterial_auth = 0x7f060064;

		public final static int account_detail_unauth = 0x7f06006d;

		public final static int account_detail_authed = 0x7f060057;

		public final static int account_detail_check_fail = 0x7f06005a;

		public final static int account_detail_check_pending = 0x7f06005b;

		public final static int account_detail_email_auth = 0x7f06005e;

		public final static int account_detail_phone_bind = 0x7f060068;

		public final static int account_detail_bound = 0x7f060059;

		public final static int account_detail_unbound = 0x7f06006e;

		public final static int account_detail_title = 0x7f06006c;

		public final static int account_detail_user_info = 0x7f060072;

		public final static int account_detail_security_certificate = 0x7f06006a;

		public final static int account_detail_material_certification = 0x7f060063;

		public final static int account_detail_finished = 0x7f06005f;

		public final static int account_detail_unregister = 0x7f06006f;

		public final static int account_detail_password_setting = 0x7f060066;

		public final static int account_detail_login_password = 0x7f060062;

		public final static int account_detail_seted = 0x7f06006b;

		public final static int account_detail_unset = 0x7f060070;

		public final static int account_detail_modify = 0x7f060065;

		public final static int account_detail_pay_password = 0x7f060067;

		public final static int account_detail_gesture_password = 0x7f060060;

		public final static int account_detail_update_gesture = 0x7f060071;

		public final static int account_detail_create_gesture = 0x7f06005c;

		public final static int account_detail_delete_gesture = 0x7f06005d;

		public final static int account_detail_huifu = 0x7f060061;

		public final static int account_detail_bank_card = 0x7f060058;

		public final static int add_bank_title = 0x7f0600a2;

		public final static int accountfragment_title = 0x7f060085;

		public final static int accountfragment_security_account = 0x7f060082;

		public final static int accountfragment_security_level = 0x7f060083;

		public final static int accountfragment_earnings_instructions = 0x7f06007a;

		public final static int accountfragment_account_balance = 0x7f060073;

		public final static int accountfragment_freeze_funds = 0x7f06007b;

		public final static int accountfragment_account_balance_yuan = 0x7f060074;

		public final static int accountfragment_money_management = 0x7f06007f;

		public final static int accountfragment_coupons = 0x7f060078;

		public final static int accountfragment_transaction_details = 0x7f060086;

		public final static int accountfragment_not_set = 0x7f060081;

		public final static int accountfragment_gestures_password = 0x7f06007c;

		public final static int accountfragment_collecting_income = 0x7f060076;

		public final static int accountfragment_collecting_principal = 0x7f060077;

		public final static int accountfragment_account_name = 0x7f060075;

		public final static int accountfragment_has_cast_project = 0x7f06007d;

		public final static int accountfragment_creditor_rights_transfer = 0x7f060079;

		public final static int accountfragment_mybankcard = 0x7f060080;

		public final static int accountfragment_set = 0x7f060084;

		public final static int accountfragment_huifu_accoun_name = 0x7f06007e;

		public final static int activity_update_login_password_old_password = 0x7f06009b;

		public final static int activity_update_login_password_new_password = 0x7f060099;

		public final static int activity_update_login_password_input_old = 0x7f060097;

		public final static int activity_update_login_password_input_new = 0x7f060096;

		public final static int activity_update_login_password_input_submit = 0x7f060098;

		public final static int activity_update_login_password_error_password = 0x7f060095;

		public final static int activity_update_login_password_no_meg_password = 0x7f06009a;

		public final static int activity_update_login_password_check_update = 0x7f060094;

		public final static int activity_update_login_password_check_new_password = 0x7f060093;

		public final static int activity_account_security_login_password = 0x7f06008c;

		public final static int activity_account_security_realname = 0x7f06008f;

		public final static int activity_account_security_no_authentication = 0x7f06008d;

		public final static int activity_account_security_huifu = 0x7f06008b;

		public final static int activity_account_security_has_binded = 0x7f06008a;

		public final static int activity_account_security_phone = 0x7f06008e;

		public final static int activity_account_security_email = 0x7f060089;

		public final static int activity_account_security_check = 0x7f060088;

		public final static int activity_transaction_details_state = 0x7f060090;

		public final static int activity_update_newlogin_password_waring = 0x7f06009f;

		public final static int activity_update_newlogin_password_new_password = 0x7f06009e;

		public final static int activity_update_newlogin_password_check_new_password = 0x7f06009c;

		public final static int activity_update_newlogin_password_check_update = 0x7f06009d;

		public final static int activity_update_email_title = 0x7f060092;

		public final static int activity_update_email_new_email = 0x7f060091;

		public final static int activity_update_phone_number_old_number = 0x7f0600a0;

		public final static int bankcard_manager_name = 0x7f0600d6;

		public final static int bankcard_manager_realname_pass = 0x7f0600d7;

		public final static int bankcard_manager_select_open_bank = 0x7f0600da;

		public final static int bankcard_manager_bank_num = 0x7f0600d2;

		public final static int bankcard_manager_bind_self_card = 0x7f0600d3;

		public final static int bankcard_manager_select_bank_city = 0x7f0600d8;

		public final static int bankcard_manager_select_bank_name = 0x7f0600d9;

		public final static int bankcard_manager_input_bank_num = 0x7f0600d5;

		public final static int bankcard_manager_input_bank_name = 0x7f0600d4;

		public final static int bank_manager_title = 0x7f0600d1;

		public final static int bank_manager_bank_account = 0x7f0600ce;

		public final static int bank_manager_name = 0x7f0600d0;

		public final static int bank_manager_bank = 0x7f0600cd;

		public final static int bank_manager_change_tip = 0x7f0600cf;

		public final static int bank_manager_add_bankcard = 0x7f0600cc;

		public final static int application_data_noempty = 0x7f0600b0;

		public final static int area_list_title = 0x7f0600b3;

		public final static int ad_title_new_forecast = 0x7f0600a1;

		public final static int address = 0x7f0600aa;

		public final static int account_balance = 0x7f060056;

		public final static int beforeloginactivity_user_name = 0x7f0600dd;

		public final static int beforeloginactivity_before_login = 0x7f0600dc;

		public final static int action_settings = 0x7f060087;

		public final static int before_login_no_register = 0x7f0600db;

		public final static int annual_rate = 0x7f0600ac;

		public final static int addbankcardactivity_name = 0x7f0600a5;

		public final static int addbankcardactivity_title_name = 0x7f0600a9;

		public final static int addbankcardactivity_select_bank = 0x7f0600a7;

		public final static int addbankcardactivity_bank_number = 0x7f0600a4;

		public final static int addbankcardactivity_ID = 0x7f0600a3;

		public final static int addbankcardactivity_next = 0x7f0600a6;

		public final static int addbankcardactivity_submit = 0x7f0600a8;

		public final static int Financial_description = 0x7f060053;

		public final static int apply_for_credit = 0x7f0600b1;

		public final static int auditconclusionfragment_auditConclusion = 0x7f0600b7;

		public final static int auditconclusionfragment_theRelevantData = 0x7f0600c8;

		public final static int auditconclusionfragment_businessLicense = 0x7f0600b8;

		public final static int auditconclusionfragment_dataEvaluation = 0x7f0600bb;

		public final static int auditconclusionfragment_addressProof = 0x7f0600b5;

		public final static int auditconclusionfragment_marriage = 0x7f0600c0;

		public final static int auditconclusionfragment_registered = 0x7f0600c6;

		public final static int auditconclusionfragment_realName = 0x7f0600c5;

		public final static int auditconclusionfragment_loginPrompt = 0x7f0600bf;

		public final static int auditconclusionfragment_login = 0x7f0600be;

		public final static int auditconclusionfragment_assetProof = 0x7f0600b6;

		public final static int auditconclusionfragment_offlineAssetsMortgage = 0x7f0600c1;

		public final static int auditconclusionfragment_fieldExperiencePhotos = 0x7f0600bc;

		public final static int auditconclusionfragment_qualifications = 0x7f0600c4;

		public final static int auditconclusionfragment_reviewTheStatus = 0x7f0600c7;

		public final static int auditconclusionfragment_credentials = 0x7f0600b9;

		public final static int auditconclusionfragment_proofOfIdentity = 0x7f0600c2;

		public final static int auditconclusionfragment_incomeProof = 0x7f0600bd;

		public final static int auditconclusionfragment_creditReport = 0x7f0600ba;

		public final static int auditconclusionfragment_qualification = 0x7f0600c3;

		public final static int amount_of_investment = 0x7f0600ab;

		public final static int anticipated_income = 0x7f0600ad;

		public final static int area_list_select_city = 0x7f0600b2;

		public final static int assignment_period = 0x7f0600b4;

		public final static int bank_list_title = 0x7f0600cb;

		public final static int balance = 0x7f0600c9;

		public final static int bank_financial_gain = 0x7f0600ca;

		public final static int bid_fail = 0x7f0600de;

		public final static int bid_status_full = 0x7f0600df;

		public final static int app_name = 0x7f0600ae;

		public final static int app_title = 0x7f0600af;

		public final static int PersonalCenter_title = 0x7f060055;

		public final static int Loan_interest = 0x7f060054;
	}
}
