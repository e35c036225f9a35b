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
        public static final int loading = 2131099681;
        public static final int listcreditorrightstransfer_borrowingRates = 2131100238;
        public static final int listcreditorrightstransfer_timeLimit = 2131100239;
        public static final int listcreditorrightstransfer_transferNperOrTotalperiods = 2131100240;
        public static final int listcreditorrightstransfer_transferPrice = 2131100241;
        public static final int listcreditorrightstransfer_transferValue = 2131100242;
        public static final int loading_for_more_tips = 2131100243;
        public static final int loan_amount_higher_than = 2131100244;
        public static final int loan_amount_less_than = 2131100245;
        public static final int loan_amount_noempty = 2131100246;
        public static final int loan_applay_record = 2131100247;
        public static final int loan_applay_success = 2131100248;
        public static final int loan_apply_money = 2131100249;
        public static final int loan_apply_money1 = 2131100250;
        public static final int loan_apply_style = 2131100251;
        public static final int loan_apr_higher_than = 2131100252;
        public static final int loan_apr_less_than = 2131100253;
        public static final int loan_apr_noempty = 2131100254;
        public static final int loan_assets_descript = 2131100255;
        public static final int loan_assets_description_noempty = 2131100256;
        public static final int loan_borrowRewardRatio_higher_than = 2131100257;
        public static final int loan_borrowRewardRatio_less_than = 2131100258;
        public static final int loan_borrowRewardRatio_noempty = 2131100259;
        public static final int loan_credit_line = 2131100260;
        public static final int loan_credit_standard = 2131100261;
        public static final int loan_descript = 2131100262;
        public static final int loan_description_noempty = 2131100263;
        public static final int loan_detailed_description = 2131100264;
        public static final int loan_email = 2131100265;
        public static final int loan_first_type = 2131100266;
        public static final int loan_funds_descript = 2131100267;
        public static final int loan_funds_description_noempty = 2131100268;
        public static final int loan_guarantee_photos_noempty = 2131100269;
        public static final int loan_invest_password = 2131100270;
        public static final int loan_investedpwd_noempty = 2131100271;
        public static final int loan_iphone = 2131100272;
        public static final int loan_limit_money = 2131100273;
        public static final int loan_money_applay = 2131100274;
        public static final int loan_moreintro = 2131100275;
        public static final int loan_purpose = 2131100276;
        public static final int loan_rapid_application = 2131100277;
        public static final int loan_repayment_method = 2131100278;
        public static final int loan_request = 2131100279;
        public static final int loan_required_certification = 2131100280;
        public static final int loan_risk_descript = 2131100281;
        public static final int loan_risk_description_noempty = 2131100282;
        public static final int loan_second_type = 2131100283;
        public static final int loan_term = 2131100284;
        public static final int loan_term_month = 2131100285;
        public static final int loan_third_type = 2131100286;
        public static final int loan_through_money = 2131100287;
        public static final int loan_title = 2131100288;
        public static final int loan_title_noempty = 2131100289;
        public static final int loan_type = 2131100290;
        public static final int loan_user = 2131100291;
        public static final int loan_vouch_description_noempty = 2131100292;
        public static final int loanapplication_loading = 2131100293;
        public static final int lock_setup_title = 2131100294;
        public static final int lockpattern_confirm_button_text = 2131100295;
        public static final int lockpattern_continue_button_text = 2131100296;
        public static final int lockpattern_draw_gesture_password = 2131100297;
        public static final int lockpattern_draw_one_more = 2131100298;
        public static final int lockpattern_error_can_retry = 2131100299;
        public static final int lockpattern_error_retry_later = 2131100300;
        public static final int lockpattern_forgot_gesture = 2131100301;
        public static final int lockpattern_need_to_confirm = 2131100302;
        public static final int lockpattern_need_to_unlock_wrong = 2131100303;
        public static final int lockpattern_pattern_confirmed_header = 2131100304;
        public static final int lockpattern_pattern_entered_header = 2131100305;
        public static final int lockpattern_recording_incorrect_too_short = 2131100306;
        public static final int lockpattern_recording_inprogress = 2131100307;
        public static final int lockpattern_recording_intro_header = 2131100308;
        public static final int lockpattern_recording_intro_header1 = 2131100309;
        public static final int lockpattern_recording_intro_header2 = 2131100310;
        public static final int lockpattern_redraw = 2131100311;
        public static final int lockpattern_retry_button_text = 2131100312;
        public static final int lockpattern_save = 2131100313;
        public static final int lockpattern_second_retry = 2131100314;
        public static final int lockpattern_set_succeed = 2131100315;
        public static final int lockpattern_settings_help_how_to_record = 2131100316;
        public static final int lockpattern_time = 2131100317;
        public static final int lockscreen_access_pattern_cell_added = 2131100318;
        public static final int lockscreen_access_pattern_cleared = 2131100319;
        public static final int lockscreen_access_pattern_detected = 2131100320;
        public static final int lockscreen_access_pattern_start = 2131100321;
        public static final int loginactivity_account_login = 2131100322;
        public static final int loginactivity_code_login = 2131100323;
        public static final int loginactivity_forget_password = 2131100324;
        public static final int loginactivity_input_code = 2131100325;
        public static final int loginactivity_input_pwd = 2131100326;
        public static final int loginactivity_login = 2131100327;
        public static final int loginactivity_login_pwd = 2131100328;
        public static final int loginactivity_password_login = 2131100329;
        public static final int loginactivity_quick_regist = 2131100330;
        public static final int loginactivity_toast_show1 = 2131100331;
        public static final int loginactivity_toast_show2 = 2131100332;
        public static final int loginactivity_toast_success = 2131100333;
        public static final int loginning = 2131100334;
        public static final int lowest_amount = 2131100335;
        public static final int mainactivity_tab_account = 2131100336;
        public static final int mainactivity_tab_home = 2131100337;
        public static final int mainactivity_tab_investment = 2131100338;
        public static final int mainactivity_tab_loan = 2131100339;
        public static final int maloan_mnoey = 2131100340;
        public static final int maloan_mnoey1 = 2131100341;
        public static final int mingdao = 2131099682;
        public static final int mingdao_share_content = 2131099683;
        public static final int minimum_transfer_amount_units = 2131100342;
        public static final int mintransamountunitLessThanloanamount = 2131100343;
        public static final int mintransamountunitdivisiblebyborrowings = 2131100344;
        public static final int mintransamountunits_noempty = 2131100345;
        public static final int moneymanagementactivity_account_balance = 2131100346;
        public static final int moneymanagementactivity_account_information = 2131100347;
        public static final int moneymanagementactivity_account_information1 = 2131100348;
        public static final int moneymanagementactivity_collected_the_principal = 2131100349;
        public static final int moneymanagementactivity_freeze_funds = 2131100350;
        public static final int moneymanagementactivity_title = 2131100351;
        public static final int moneymanagementactivity_top_up = 2131100352;
        public static final int moneymanagementactivity_uncollected_revenue = 2131100353;
        public static final int moneymanagementactivity_withdrawal = 2131100354;
        public static final int morefragment_phone_number = 2131100355;
        public static final int msg_amount_limit = 2131100356;
        public static final int msg_no_camera = 2131100357;
        public static final int multi_share = 2131099684;
        public static final int my_creditor = 2131100358;
        public static final int my_creditor_buy_record = 2131100359;
        public static final int my_creditor_creditor_money = 2131100360;
        public static final int my_creditor_creditor_transfer = 2131100361;
        public static final int my_creditor_status = 2131100362;
        public static final int my_creditor_total_period = 2131100363;
        public static final int my_creditor_transfer_record = 2131100364;
        public static final int my_investment = 2131100365;
        public static final int my_investment_invest_money = 2131100366;
        public static final int my_investment_sum_income = 2131100367;
        public static final int my_investment_title = 2131100368;
        public static final int my_project_my_credior = 2131100369;
        public static final int my_project_my_invest = 2131100370;
        public static final int my_project_title = 2131100371;
        public static final int my_promotion_borrow_refund = 2131100372;
        public static final int my_promotion_clear_now = 2131100373;
        public static final int my_promotion_clear_one_time = 2131100374;
        public static final int my_promotion_clear_record = 2131100375;
        public static final int my_promotion_clearing = 2131100376;
        public static final int my_promotion_filter = 2131100377;
        public static final int my_promotion_full = 2131100378;
        public static final int my_promotion_invest_money = 2131100379;
        public static final int my_promotion_invest_sum = 2131100380;
        public static final int my_promotion_look = 2131100381;
        public static final int my_promotion_person_num = 2131100382;
        public static final int my_promotion_population = 2131100383;
        public static final int my_promotion_record = 2131100384;
        public static final int my_promotion_residue_money = 2131100385;
        public static final int my_promotion_tab_invest_sum = 2131100386;
        public static final int my_promotion_tab_refund_sum = 2131100387;
        public static final int my_promotion_tab_user_name = 2131100388;
        public static final int my_promotion_ten_yuan = 2131100389;
        public static final int my_promotion_title = 2131100390;
        public static final int my_promotion_title_right = 2131100391;
        public static final int mybankcardactivity_bank_card_name = 2131100392;
        public static final int mybankcardactivity_cash_bank_card = 2131100393;
        public static final int mybankcardactivity_cash_bank_number = 2131100394;
        public static final int mybankcardactivity_no_binding_quick_recharge_card = 2131100395;
        public static final int mybankcardactivity_quick_recharge_card = 2131100396;
        public static final int mybankcardactivity_recharge_binding = 2131100397;
        public static final int myborrowingItem_btn_repayment = 2131100398;
        public static final int myborrowingItem_head_tv_borrowing = 2131100399;
        public static final int myborrowingItem_head_tv_interest_payable = 2131100400;
        public static final int myborrowingItem_head_tv_limit = 2131100401;
        public static final int myborrowingItem_head_tv_loan_amount = 2131100402;
        public static final int myborrowingItem_head_tv_loan_information = 2131100403;
        public static final int myborrowingItem_head_tv_loan_number = 2131100404;
        public static final int myborrowingItem_head_tv_rate = 2131100405;
        public static final int myborrowingItem_head_tv_repayment = 2131100406;
        public static final int myborrowingItem_head_tv_title = 2131100407;
        public static final int myborrowingItem_tv_return_amount = 2131100408;
        public static final int myborrowingItem_tv_return_interest = 2131100409;
        public static final int myborrowingItem_tv_return_overdue = 2131100410;
        public static final int myborrowingItem_tv_return_principal = 2131100411;
        public static final int myborrowingactivity_Iborrow = 2131100412;
        public static final int myloan_Total_repayment = 2131100413;
        public static final int myloan_actual_return_Interest = 2131100414;
        public static final int myloan_actual_return_money = 2131100415;
        public static final int myloan_advance_repayment = 2131100416;
        public static final int myloan_agreement = 2131100417;
        public static final int myloan_already_principal = 2131100418;
        public static final int myloan_available_balance = 2131100419;
        public static final int myloan_award_amount = 2131100420;
        public static final int myloan_cancel = 2131100421;
        public static final int myloan_end = 2131100422;
        public static final int myloan_first_phase = 2131100423;
        public static final int myloan_immediate_repayment = 2131100424;
        public static final int myloan_interest_paid = 2131100425;
        public static final int myloan_jiekuan = 2131100426;
        public static final int myloan_late_management_fee = 2131100427;
        public static final int myloan_late_management_money = 2131100428;
        public static final int myloan_loan_details = 2131100429;
        public static final int myloan_loan_interest = 2131100430;
        public static final int myloan_loan_interest1 = 2131100431;
        public static final int myloan_loan_term = 2131100432;
        public static final int myloan_loan_term_time = 2131100433;
        public static final int myloan_management_fee = 2131100434;
        public static final int myloan_message = 2131100435;
        public static final int myloan_next_repayment_time = 2131100436;
        public static final int myloan_no_examine = 2131100437;
        public static final int myloan_overdue_days = 2131100438;
        public static final int myloan_paid_reward = 2131100439;
        public static final int myloan_pre_payment_fee = 2131100440;
        public static final int myloan_pre_payment_interest_fee = 2131100441;
        public static final int myloan_pre_repayment_date = 2131100442;
        public static final int myloan_principal_interest = 2131100443;
        public static final int myloan_repay = 2131100444;
        public static final int myloan_repayment = 2131100445;
        public static final int myloan_repayment_amount = 2131100446;
        public static final int myloan_repayment_period = 2131100447;
        public static final int myloan_repayment_summary = 2131100448;
        public static final int myloan_return_money = 2131100449;
        public static final int myloan_sure = 2131100450;
        public static final int neteasemicroblog = 2131099685;
        public static final int network_request_failed = 2131100451;
        public static final int no_borrowing_reward_ratio = 2131100452;
        public static final int no_exist_day_repayment = 2131100453;
        public static final int no_exist_month_repayment = 2131100454;
        public static final int no_guarantee_corporation = 2131100455;
        public static final int no_internet = 2131100456;
        public static final int no_investment_password = 2131100457;
        public static final int no_login = 2131100458;
        public static final int notice_detail = 2131100459;
        public static final int notice_title = 2131100460;
        public static final int notify_already_download = 2131100461;
        public static final int notify_click_to_update = 2131100462;
        public static final int notify_download_finish = 2131100463;
        public static final int notify_ready_download = 2131100464;
        public static final int notify_start_download = 2131100465;
        public static final int now_borrowers = 2131100466;
        public static final int null_string = 2131100467;
        public static final int p2refresh_doing_end_refresh = 2131100468;
        public static final int p2refresh_doing_head_refresh = 2131100469;
        public static final int p2refresh_end_click_load_more = 2131100470;
        public static final int p2refresh_end_load_more = 2131100471;
        public static final int p2refresh_pull_to_refresh = 2131100472;
        public static final int p2refresh_refresh_lasttime = 2131100473;
        public static final int p2refresh_release_refresh = 2131100474;
        public static final int passwdinput_scope = 2131100475;
        public static final int pause = 2131100476;
        public static final int payment_password = 2131100477;
        public static final int person_address = 2131100478;
        public static final int person_basic_information = 2131100479;
        public static final int person_children = 2131100480;
        public static final int person_company_industry = 2131100481;
        public static final int person_company_occupation = 2131100482;
        public static final int person_company_scale = 2131100483;
        public static final int person_date_of_birth = 2131100484;
        public static final int person_education = 2131100485;
        public static final int person_email = 2131100486;
        public static final int person_information = 2131100487;
        public static final int person_input_username = 2131100488;
        public static final int person_marital_status = 2131100489;
        public static final int person_monthly_income = 2131100490;
        public static final int person_no_authenticated = 2131100491;
        public static final int person_phone = 2131100492;
        public static final int person_place_of_origin = 2131100493;
        public static final int person_registered_residence = 2131100494;
        public static final int person_school = 2131100495;
        public static final int person_sex = 2131100496;
        public static final int person_status_failure = 2131100497;
        public static final int person_update = 2131100498;
        public static final int person_update_failure = 2131100499;
        public static final int person_update_success = 2131100500;
        public static final int person_user_information = 2131100501;
        public static final int person_username = 2131100502;
        public static final int person_username_information = 2131100503;
        public static final int person_username_null = 2131100504;
        public static final int person_working_years = 2131100505;
        public static final int personal = 2131100506;
        public static final int personal_center_account_detail = 2131100507;
        public static final int personal_center_account_detail_msg1 = 2131100508;
        public static final int personal_center_account_detail_msg2 = 2131100509;
        public static final int personal_center_account_detail_tip1 = 2131100510;
        public static final int personal_center_account_detail_tip2 = 2131100511;
        public static final int personal_center_can_balance = 2131100512;
        public static final int personal_center_income_sum = 2131100513;
        public static final int personal_center_money_sum = 2131100514;
        public static final int personal_center_my_borrowing = 2131100515;
        public static final int personal_center_my_borrowing_mes1 = 2131100516;
        public static final int personal_center_my_borrowing_mes2 = 2131100517;
        public static final int personal_center_my_popularize = 2131100518;
        public static final int personal_center_my_popularize_msg1 = 2131100519;
        public static final int personal_center_my_popularize_msg2 = 2131100520;
        public static final int personal_center_my_project = 2131100521;
        public static final int personal_center_my_project_msg1 = 2131100522;
        public static final int personal_center_my_project_msg2 = 2131100523;
        public static final int personal_center_recharge = 2131100524;
        public static final int personal_center_title = 2131100525;
        public static final int personal_center_trading_record = 2131100526;
        public static final int personal_center_trading_record_msg1 = 2131100527;
        public static final int personal_center_trading_record_msg2 = 2131100528;
        public static final int personal_center_withdraw = 2131100529;
        public static final int phone_already_bind = 2131100530;
        public static final int phone_change_change = 2131100531;
        public static final int phone_change_check_new = 2131100532;
        public static final int phone_change_check_old = 2131100533;
        public static final int phone_change_code_error = 2131100534;
        public static final int phone_change_input_new = 2131100535;
        public static final int phone_change_old_phone = 2131100536;
        public static final int phone_change_submit = 2131100537;
        public static final int phone_change_succeed = 2131100538;
        public static final int phone_change_title = 2131100539;
        public static final int phoneregisteredactivity_add = 2131100540;
        public static final int phoneregisteredactivity_agreed_to = 2131100541;
        public static final int phoneregisteredactivity_confirm_password = 2131100542;
        public static final int phoneregisteredactivity_hidden_terms = 2131100543;
        public static final int phoneregisteredactivity_obtain_verification_code = 2131100544;
        public static final int phoneregisteredactivity_open_huifu = 2131100545;
        public static final int phoneregisteredactivity_password = 2131100546;
        public static final int phoneregisteredactivity_phone_num = 2131100547;
        public static final int phoneregisteredactivity_phone_number_error = 2131100548;
        public static final int phoneregisteredactivity_phone_registered = 2131100549;
        public static final int phoneregisteredactivity_referees = 2131100550;
        public static final int phoneregisteredactivity_submit = 2131100551;
        public static final int phoneregisteredactivity_title = 2131100552;
        public static final int phoneregisteredactivity_user_name = 2131100553;
        public static final int phoneregisteredactivity_verification_code = 2131100554;
        public static final int pinterest = 2131099686;
        public static final int pinterest_client_inavailable = 2131099687;
        public static final int please_login = 2131100555;
        public static final int pocket = 2131099688;
        public static final int preview = 2131100556;
        public static final int product_expected = 2131100557;
        public static final int progress_wait = 2131100558;
        public static final int projectrepaymentaplanctivity_actual_interest = 2131100559;
        public static final int projectrepaymentaplanctivity_actual_money = 2131100560;
        public static final int projectrepaymentaplanctivity_plan_repayment_time = 2131100561;
        public static final int projectrepaymentaplanctivity_repayment_money = 2131100562;
        public static final int projectrepaymentaplanctivity_repayment_period = 2131100563;
        public static final int promotion_record_fund_type = 2131100564;
        public static final int promotion_record_money = 2131100565;
        public static final int promotion_record_percent = 2131100566;
        public static final int promotion_record_type = 2131100567;
        public static final int promotion_record_user_name = 2131100568;
        public static final int prosecution_amount = 2131100569;
        public static final int pull_to_refresh = 2131099689;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131100570;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131100571;
        public static final int pull_to_refresh_from_bottom_release_label = 2131100572;
        public static final int pull_to_refresh_pull_label = 2131100573;
        public static final int pull_to_refresh_refreshing_label = 2131100574;
        public static final int pull_to_refresh_release_label = 2131100575;
        public static final int qq = 2131099690;
        public static final int qq_client_inavailable = 2131099691;
        public static final int qzone = 2131099692;
        public static final int raise_deadline = 2131100576;
        public static final int real_name_id_name = 2131100577;
        public static final int real_name_id_num = 2131100578;
        public static final int real_name_input_name = 2131100579;
        public static final int real_name_input_num = 2131100580;
        public static final int real_name_pass_auth = 2131100581;
        public static final int real_name_photo_fan = 2131100582;
        public static final int real_name_photo_zheng = 2131100583;
        public static final int real_name_start_auth = 2131100584;
        public static final int real_name_title = 2131100585;
        public static final int real_name_wait_auth = 2131100586;
        public static final int realname_nopass = 2131100587;
        public static final int recharge = 2131100588;
        public static final int recharge_amount = 2131100589;
        public static final int recharge_detail = 2131100590;
        public static final int recharge_detail_order_number = 2131100591;
        public static final int recharge_manager_remark = 2131100592;
        public static final int recharge_paytype = 2131100593;
        public static final int recharge_remark = 2131100594;
        public static final int recharge_time = 2131100595;
        public static final int recharge_title = 2131100596;
        public static final int recharge_title_right = 2131100597;
        public static final int recharge_type = 2131100598;
        public static final int refreshing = 2131099693;
        public static final int refund_interest_yes = 2131100599;
        public static final int refund_principal = 2131100600;
        public static final int refund_principal_yes = 2131100601;
        public static final int refund_refund_time = 2131100602;
        public static final int registeractivity_send_verification_code = 2131100603;
        public static final int registeredactivity_account_login = 2131100604;
        public static final int registeredactivity_before_regeist = 2131100605;
        public static final int registeredactivity_immediate_regeist = 2131100606;
        public static final int registeredactivity_inout_password = 2131100607;
        public static final int registeredactivity_input_ode = 2131100608;
        public static final int registeredactivity_login = 2131100609;
        public static final int registeredactivity_no_referrer = 2131100610;
        public static final int registeredactivity_no_referrer_empty = 2131100611;
        public static final int registeredactivity_regeist = 2131100612;
        public static final int registeredactivity_regeist_partA = 2131100613;
        public static final int registeredactivity_regeist_partB = 2131100614;
        public static final int registeredactivity_regeist_sendsms_partA = 2131100615;
        public static final int registeredactivity_regeist_sendsms_partB = 2131100616;
        public static final int registeredactivity_user_name = 2131100617;
        public static final int related_items = 2131100618;
        public static final int release_to_refresh = 2131099694;
        public static final int reloading = 2131100619;
        public static final int remind_account_no_money = 2131100620;
        public static final int remind_add_id_photo = 2131100621;
        public static final int remind_bid_less_than_base = 2131100622;
        public static final int remind_bid_more_than_base = 2131100623;
        public static final int remind_bid_more_than_transfer = 2131100624;
        public static final int remind_bind_bank_card = 2131100625;
        public static final int remind_bind_bank_card_succeed = 2131100626;
        public static final int remind_bind_email = 2131100627;
        public static final int remind_bind_phone = 2131100628;
        public static final int remind_bind_succeed = 2131100629;
        public static final int remind_bind_user_no_exist = 2131100630;
        public static final int remind_bind_user_no_exist_input_phone = 2131100631;
        public static final int remind_data_parse_exception = 2131100632;
		public static final int remind_dialog_connect=0x7f0603d9;
		public static final int remind_dialog_loading=0x7f0603da;
		public static final int remind_dialog_login=0x7f0603db;
		public static final int remind_dialog_pay=0x7f0603dc;
		public static final int remind_dialog_set=0x7f0603dd;
		public static final int remind_dialog_transfer=0x7f0603de;
		public static final int remind_email_already_use=0x7f0603df;
		public static final int remind_email_error=0x7f0603e0;
		public static final int remind_email_no_exist=0x7f0603e1;
		public static final int remind_error_old_bankcard=0x7f0603e2;
		public static final int remind_input_auth_code=0x7f0603e3;
		public static final int remind_input_bankcard=0x7f0603e4;
		public static final int remind_input_bankcard_sixteen=0x7f0603e5;
		public static final int remind_input_bid_password=0x7f0603e6;
		public static final int remind_input_chinese_name=0x7f0603e7;
		public static final int remind_input_correct_auth_code=0x7f0603e8;
		public static final int remind_input_correct_phone=0x7f0603e9;
		public static final int remind_input_email=0x7f0603ea;
		public static final int remind_input_id=0x7f0603eb;
		public static final int remind_input_login_password=0x7f0603ec;
		public static final int remind_input_login_pwd=0x7f0603ed;
		public static final int remind_input_money_ten_multiple=0x7f0603ee;
		public static final int remind_input_name=0x7f0603ef;
		public static final int remind_input_name_email_phone=0x7f0603f0;
		public static final int remind_input_new_bankcard=0x7f0603f1;
		public static final int remind_input_old_bankcard=0x7f0603f2;
		public static final int remind_input_opening_bank_name=0x7f0603f3;
		public static final int remind_input_pay_password=0x7f0603f4;
		public static final int remind_input_phone_auth_code=0x7f0603f5;
		public static final int remind_input_phone_num=0x7f0603f6;
		public static final int remind_input_pwd=0x7f0603f7;
		public static final int remind_input_user_name=0x7f0603f8;
		public static final int remind_load_fail=0x7f0603f9;
		public static final int remind_loading=0x7f0603fa;
		public static final int remind_login=0x7f0603fb;
		public static final int remind_login_succeed=0x7f0603fc;
		public static final int remind_message=0x7f0603fd;
		public static final int remind_new_bankcard_different=0x7f0603fe;
		public static final int remind_no_data=0x7f0603ff;
		public static final int remind_no_more_data=0x7f060400;
		public static final int remind_no_more_record=0x7f060401;
		public static final int remind_not_bid_self=0x7f060402;
		public static final int remind_old_new_bankcard_different=0x7f060403;
		public static final int remind_one_more_exit=0x7f060404;
		public static final int remind_phone_already_use=0x7f060405;
		public static final int remind_phone_error=0x7f060406;
		public static final int remind_phone_no_exist=0x7f060407;
		public static final int remind_promotion_url_error=0x7f060408;
		public static final int remind_pwd_all_letter=0x7f060409;
		public static final int remind_pwd_all_num=0x7f06040a;
		public static final int remind_pwd_illegal=0x7f06040b;
		public static final int remind_pwd_illegal_word=0x7f06040c;
		public static final int remind_register_succeed=0x7f06040d;
		public static final int remind_select_bank_city=0x7f06040e;
		public static final int remind_select_opening_bank=0x7f06040f;
		public static final int remind_send_auth_code_first=0x7f060410;
		public static final int remind_send_succeed=0x7f060411;
		public static final int remind_service_info_error=0x7f060412;
		public static final int remind_set_pay_password=0x7f060413;
		public static final int remind_set_succeed=0x7f060414;
		public static final int remind_settlement_succeed=0x7f060415;
		public static final int remind_six_auth_code=0x7f060416;
		public static final int remind_submit_new_bankcard=0x7f060417;
		public static final int remind_transfer_succeed=0x7f060418;
		public static final int remind_update_succeed=0x7f060419;
		public static final int remind_username_no_empty=0x7f06041a;
		public static final int remind_wait_check=0x7f06041b;
		public static final int remind_wrong_certain_code=0x7f06041c;
		public static final int renren=0x7f06002f;
		public static final int repayment_method=0x7f06041d;
		public static final int repayment_mode=0x7f06041e;
		public static final int repayment_period=0x7f06041f;
		public static final int select_a_friend=0x7f060030;
		public static final int select_one_plat_at_least=0x7f060031;
		public static final int set_paypwd_input_new=0x7f060420;
		public static final int set_paypwd_login_pwd=0x7f060421;
		public static final int set_paypwd_paypwd_loginpwd_like=0x7f060422;
		public static final int set_paypwd_set=0x7f060423;
		public static final int set_paypwd_submit_new=0x7f060424;
		public static final int set_paypwd_title=0x7f060425;
		public static final int set_paypwd_twice_disagree=0x7f060426;
		public static final int setting_common_setting=0x7f060427;
		public static final int setting_contact_us=0x7f060428;
		public static final int setting_exit_login=0x7f060429;
		public static final int setting_is_exit_login=0x7f06042a;
		public static final int setting_login_now=0x7f06042b;
		public static final int setting_offen_question=0x7f06042c;
		public static final int setting_service_hotline=0x7f06042d;
		public static final int setting_service_hours=0x7f06042e;
		public static final int setting_site_notice=0x7f06042f;
		public static final int setting_title=0x7f060430;
		public static final int setting_version_check=0x7f060431;
		public static final int settlement_record_money=0x7f060432;
		public static final int settlement_record_status=0x7f060433;
		public static final int settlement_record_time=0x7f060434;
		public static final int shake2share=0x7f060032;
		public static final int share=0x7f060033;
		public static final int share_canceled=0x7f060034;
		public static final int share_completed=0x7f060035;
		public static final int share_failed=0x7f060036;
		public static final int share_to=0x7f060037;
		public static final int share_to_mingdao=0x7f060038;
		public static final int share_to_qq=0x7f060039;
		public static final int share_to_qzone=0x7f06003a;
		public static final int share_to_qzone_default=0x7f06003b;
		public static final int sharing=0x7f06003c;
		public static final int shortmessage=0x7f06003d;
		public static final int sinaweibo=0x7f06003e;
		public static final int sohumicroblog=0x7f06003f;
		public static final int sohusuishenkan=0x7f060040;
		public static final int ssdk_alipay=0x7f060435;
		public static final int ssdk_alipay_client_inavailable=0x7f060436;
		public static final int ssdk_baidutieba=0x7f060437;
		public static final int ssdk_baidutieba_client_inavailable=0x7f060438;
		public static final int ssdk_bluetooth=0x7f060439;
		public static final int ssdk_douban=0x7f06043a;
		public static final int ssdk_dropbox=0x7f06043b;
		public static final int ssdk_email=0x7f06043c;
		public static final int ssdk_evernote=0x7f06043d;
		public static final int ssdk_facebook=0x7f06043e;
		public static final int ssdk_facebookmessenger=0x7f06043f;
		public static final int ssdk_facebookmessenger_client_inavailable=0x7f060440;
		public static final int ssdk_flickr=0x7f060441;
		public static final int ssdk_foursquare=0x7f060442;
		public static final int ssdk_google_plus_client_inavailable=0x7f060443;
		public static final int ssdk_googleplus=0x7f060444;
		public static final int ssdk_instagram=0x7f060445;
		public static final int ssdk_instagram_client_inavailable=0x7f060446;
		public static final int ssdk_instapager_email_or_password_incorrect=0x7f060447;
		public static final int ssdk_instapager_login_html=0x7f060448;
		public static final int ssdk_instapaper=0x7f060449;
		public static final int ssdk_instapaper_email=0x7f06044a;
		public static final int ssdk_instapaper_login=0x7f06044b;
		public static final int ssdk_instapaper_logining=0x7f06044c;
		public static final int ssdk_instapaper_pwd=0x7f06044d;
		public static final int ssdk_kaixin=0x7f06044e;
		public static final int ssdk_kakaostory=0x7f06044f;
		public static final int ssdk_kakaostory_client_inavailable=0x7f060450;
		public static final int ssdk_kakaotalk=0x7f060451;
		public static final int ssdk_kakaotalk_client_inavailable=0x7f060452;
		public static final int ssdk_laiwang=0x7f060453;
		public static final int ssdk_laiwang_client_inavailable=0x7f060454;
		public static final int ssdk_laiwangmoments=0x7f060455;
		public static final int ssdk_line=0x7f060456;
		public static final int ssdk_line_client_inavailable=0x7f060457;
		public static final int ssdk_linkedin=0x7f060458;
		public static final int ssdk_mingdao=0x7f060459;
		public static final int ssdk_mingdao_share_content=0x7f06045a;
		public static final int ssdk_neteasemicroblog=0x7f06045b;
		public static final int ssdk_oks_cancel=0x7f06045c;
		public static final int ssdk_oks_confirm=0x7f06045d;
		public static final int ssdk_oks_contacts=0x7f06045e;
		public static final int ssdk_oks_multi_share=0x7f06045f;
		public static final int ssdk_oks_pull_to_refresh=0x7f060460;
		public static final int ssdk_oks_refreshing=0x7f060461;
		public static final int ssdk_oks_release_to_refresh=0x7f060462;
		public static final int ssdk_oks_share=0x7f060463;
		public static final int ssdk_oks_share_canceled=0x7f060464;
		public static final int ssdk_oks_share_completed=0x7f060465;
		public static final int ssdk_oks_share_failed=0x7f060466;
		public static final int ssdk_oks_sharing=0x7f060467;
		public static final int ssdk_pinterest=0x7f060468;
		public static final int ssdk_pinterest_client_inavailable=0x7f060469;
		public static final int ssdk_pocket=0x7f06046a;
		public static final int ssdk_qq=0x7f06046b;
		public static final int ssdk_qq_client_inavailable=0x7f06046c;
		public static final int ssdk_qzone=0x7f06046d;
		public static final int ssdk_renren=0x7f06046e;
		public static final int ssdk_share_to_baidutieba=0x7f06046f;
		public static final int ssdk_share_to_mingdao=0x7f060470;
		public static final int ssdk_share_to_qq=0x7f060471;
		public static final int ssdk_share_to_qzone=0x7f060472;
		public static final int ssdk_share_to_qzone_default=0x7f060473;
		public static final int ssdk_shortmessage=0x7f060474;
		public static final int ssdk_sinaweibo=0x7f060475;
		public static final int ssdk_socialization_auth_failed=0x7f060476;
		public static final int ssdk_socialization_bind_account=0x7f060477;
		public static final int ssdk_socialization_change_account=0x7f060478;
		public static final int ssdk_socialization_click_to_unfold=0x7f060479;
		public static final int ssdk_socialization_comment_error=0x7f06047a;
		public static final int ssdk_socialization_comment_floor_over_100=0x7f06047b;
		public static final int ssdk_socialization_comment_like_author_title=0x7f06047c;
		public static final int ssdk_socialization_comment_like_comment_list_title=0x7f06047d;
		public static final int ssdk_socialization_comment_list_is_empty=0x7f06047e;
		public static final int ssdk_socialization_comment_mustbe_chinese=0x7f06047f;
		public static final int ssdk_socialization_comment_over_140=0x7f060480;
		public static final int ssdk_socialization_comment_rejected=0x7f060481;
		public static final int ssdk_socialization_comment_repeat=0x7f060482;
		public static final int ssdk_socialization_comment_too_long=0x7f060483;
		public static final int ssdk_socialization_comment_too_much_urls=0x7f060484;
		public static final int ssdk_socialization_comment_too_short=0x7f060485;
		public static final int ssdk_socialization_copy=0x7f060486;
		public static final int ssdk_socialization_failed_to_reply=0x7f060487;
		public static final int ssdk_socialization_hot_list=0x7f060488;
		public static final int ssdk_socialization_last_refresh_time=0x7f060489;
		public static final int ssdk_socialization_let_me_say=0x7f06048a;
		public static final int ssdk_socialization_like_failed=0x7f06048b;
		public static final int ssdk_socialization_loading_next=0x7f06048c;
		public static final int ssdk_socialization_new_list=0x7f06048d;
		public static final int ssdk_socialization_nickname=0x7f06048e;
		public static final int ssdk_socialization_not_yet_authorized=0x7f06048f;
		public static final int ssdk_socialization_one_hour_before=0x7f060490;
		public static final int ssdk_socialization_progressdialog_auth=0x7f060491;
		public static final int ssdk_socialization_progressdialog_do_authing=0x7f060492;
		public static final int ssdk_socialization_progressdialog_msg=0x7f060493;
		public static final int ssdk_socialization_pull_to_refresh=0x7f060494;
		public static final int ssdk_socialization_refreshing=0x7f060495;
		public static final int ssdk_socialization_release_to_refresh=0x7f060496;
		public static final int ssdk_socialization_replay_too_frequently=0x7f060497;
		public static final int ssdk_socialization_reply=0x7f060498;
		public static final int ssdk_socialization_reply_page_title=0x7f060499;
		public static final int ssdk_socialization_reply_succeeded=0x7f06049a;
		public static final int ssdk_socialization_reply_to=0x7f06049b;
		public static final int ssdk_socialization_replying=0x7f06049c;
		public static final int ssdk_socialization_right_now=0x7f06049d;
		public static final int ssdk_socialization_select_account=0x7f06049e;
		public static final int ssdk_socialization_select_another=0x7f06049f;
		public static final int ssdk_socialization_selsect_account=0x7f0604a0;
		public static final int ssdk_socialization_share=0x7f0604a1;
		public static final int ssdk_socialization_spam_reply=0x7f0604a2;
		public static final int ssdk_socialization_text_copied=0x7f0604a3;
		public static final int ssdk_socialization_xx_hour_before=0x7f0604a4;
		public static final int ssdk_socialization_xx_min_before=0x7f0604a5;
		public static final int ssdk_socialization_you_have_liked_the_topic=0x7f0604a6;
		public static final int ssdk_sohumicroblog=0x7f0604a7;
		public static final int ssdk_sohusuishenkan=0x7f0604a8;
		public static final int ssdk_tencentweibo=0x7f0604a9;
		public static final int ssdk_tumblr=0x7f0604aa;
		public static final int ssdk_twitter=0x7f0604ab;
		public static final int ssdk_use_login_button=0x7f0604ac;
		public static final int ssdk_vkontakte=0x7f0604ad;
		public static final int ssdk_website=0x7f0604ae;
		public static final int ssdk_wechat=0x7f0604af;
		public static final int ssdk_wechat_client_inavailable=0x7f0604b0;
		public static final int ssdk_wechatfavorite=0x7f0604b1;
		public static final int ssdk_wechatmoments=0x7f0604b2;
		public static final int ssdk_weibo_oauth_regiseter=0x7f0604b3;
		public static final int ssdk_weibo_upload_content=0x7f0604b4;
		public static final int ssdk_whatsapp=0x7f0604b5;
		public static final int ssdk_whatsapp_client_inavailable=0x7f0604b6;
		public static final int ssdk_yixin=0x7f0604b7;
		public static final int ssdk_yixin_client_inavailable=0x7f0604b8;
		public static final int ssdk_yixinmoments=0x7f0604b9;
		public static final int ssdk_youdao=0x7f0604ba;
		public static final int submit_application=0x7f0604bb;
		public static final int success_transfer_amount=0x7f0604bc;
		public static final int successful_import_amount=0x7f0604bd;
		public static final int sure=0x7f0604be;
		public static final int tencentweibo=0x7f060041;
		public static final int thetenderactivity_amount_available=0x7f0604bf;
		public static final int thetenderactivity_bid_amount=0x7f0604c0;
		public static final int thetenderactivity_submit_the_tender=0x7f0604c1;
		public static final int thetenderactivity_title=0x7f0604c2;
		public static final int tips=0x7f0604c3;
		public static final int title_activity_account_security=0x7f0604c4;
		public static final int title_activity_account_security_level_tip=0x7f0604c5;
		public static final int title_activity_account_security_level_title=0x7f0604c6;
		public static final int title_activity_base=0x7f0604c7;
		public static final int title_activity_bind_phone=0x7f0604c8;
		public static final int title_activity_check_new_phone=0x7f0604c9;
		public static final int title_activity_check_old_phone=0x7f0604ca;
		public static final int title_activity_creditor_rights=0x7f0604cb;
		public static final int title_activity_creditor_rights_details=0x7f0604cc;
		public static final int title_activity_exit_login=0x7f0604cd;
		public static final int title_activity_funds_detail=0x7f0604ce;
		public static final int title_activity_guide_page=0x7f0604cf;
		public static final int title_activity_has_cast_project=0x7f0604d0;
		public static final int title_activity_hui_fu_pay=0x7f0604d1;
		public static final int title_activity_huifu_bind_bank_card=0x7f0604d2;
		public static final int title_activity_investment_details=0x7f0604d3;
		public static final int title_activity_lock=0x7f0604d4;
		public static final int title_activity_lock_setup=0x7f0604d5;
		public static final int title_activity_login=0x7f0604d6;
		public static final int title_activity_money_management=0x7f0604d7;
		public static final int title_activity_my_bank_card=0x7f0604d8;
		public static final int title_activity_my_base=0x7f0604d9;
		public static final int title_activity_my_investment_detail=0x7f0604da;
		public static final int title_activity_my_project=0x7f0604db;
		public static final int title_activity_new_forecast=0x7f0604dc;
		public static final int title_activity_phone_change=0x7f0604dd;
		public static final int title_activity_phone_code=0x7f0604de;
		public static final int title_activity_phone_registered=0x7f0604df;
		public static final int title_activity_project_repayment=0x7f0604e0;
		public static final int title_activity_project_repayment_plan=0x7f0604e1;
		public static final int title_activity_real_name_auth=0x7f0604e2;
		public static final int title_activity_real_name_info=0x7f0604e3;
		public static final int title_activity_setting=0x7f0604e4;
		public static final int title_activity_test=0x7f0604e5;
		public static final int title_activity_the_tender=0x7f0604e6;
		public static final int title_activity_transaction_details=0x7f0604e7;
		public static final int title_activity_update_login_password=0x7f0604e8;
		public static final int title_activity_update_newlogin_password=0x7f0604e9;
		public static final int title_activity_update_phone_number=0x7f0604ea;
		public static final int title_activity_user_info=0x7f0604eb;
		public static final int title_activity_welcome=0x7f0604ec;
		public static final int titlelayout_back=0x7f0604ed;
		public static final int titlelayout_before_login=0x7f0604ee;
		public static final int titlelayout_login=0x7f0604ef;
		public static final int titlelayout_recommended=0x7f0604f0;
		public static final int titlelayout_register=0x7f0604f1;
		public static final int total_period=0x7f0604f2;
		public static final int trade_record_title=0x7f0604f3;
		public static final int trading_password=0x7f0604f4;
		public static final int transfer_coefficient=0x7f0604f5;
		public static final int transfer_price=0x7f0604f6;
		public static final int transfer_price_fee=0x7f0604f7;
		public static final int transfer_time=0x7f0604f8;
		public static final int try_again=0x7f0604f9;
		public static final int tumblr=0x7f060042;
		public static final int twitter=0x7f060043;
		public static final int unit_day=0x7f0604fa;
		public static final int unit_month=0x7f0604fb;
		public static final int update_paypwd_input_new=0x7f0604fc;
		public static final int update_paypwd_input_old=0x7f0604fd;
		public static final int update_paypwd_new_disagree=0x7f0604fe;
		public static final int update_paypwd_new_old_same=0x7f0604ff;
		public static final int update_paypwd_submit=0x7f060500;
		public static final int update_paypwd_title=0x7f060501;
		public static final int use_login_button=0x7f060044;
		public static final int user_info_assets_info=0x7f060502;
		public static final int user_info_company_info=0x7f060503;
		public static final int user_info_credit_rating=0x7f060504;
		public static final int user_info_my_integral=0x7f060505;
		public static final int user_info_personal_info=0x7f060506;
		public static final int user_info_title=0x7f060507;
		public static final int viewpager_indicator=0x7f060508;
		public static final int vkontakte=0x7f060045;
		public static final int website=0x7f060046;
		public static final int wechat=0x7f060047;
		public static final int wechat_client_inavailable=0x7f060048;
		public static final int wechatfavorite=0x7f060049;
		public static final int wechatmoments=0x7f06004a;
		public static final int weibo_oauth_regiseter=0x7f06004b;
		public static final int weibo_upload_content=0x7f06004c;
		public static final int whatsapp=0x7f06004d;
		public static final int whatsapp_client_inavailable=0x7f06004e;
		public static final int withdraw_account_name=0x7f060509;
		public static final int withdraw_money_hint=0x7f06050a;
		public static final int withdraw_real_account=0x7f06050b;
		public static final int withdraw_subbranch_name=0x7f06050c;
		public static final int withdraw_title=0x7f06050d;
		public static final int withdraw_title_right=0x7f06050e;
		public static final int withdraw_withdraw=0x7f06050f;
		public static final int withdraw_withdraw_fee=0x7f060510;
		public static final int withdraw_withdraw_money=0x7f060511;
		public static final int withdraw_withdraw_succeed=0x7f060512;
		public static final int yixin=0x7f06004f;
		public static final int yixin_client_inavailable=0x7f060050;
		public static final int yixinmoments=0x7f060051;
		public static final int youdao=0x7f060052;
		public static final int bid_unlimited = 0x7f060513;
		public static final int birthplacecity_noempty = 0x7f060514;
		public static final int birthplacestate_noempty = 0x7f060515;
		public static final int byday = 0x7f060516;
		public static final int bymonth = 0x7f060517;
		public static final int cancel = 0x7f060518;
		public static final int common_day = 0x7f060519;
		public static final int common_display_yuan_default = 0x7f06051a;
		public static final int common_month = 0x7f06051b;
		public static final int common_ten_thousand = 0x7f06051c;
		public static final int company = 0x7f06051d;
		public static final int company_dialog_tip1 = 0x7f06051e;
		public static final int company_dialog_tip2 = 0x7f06051f;
		public static final int company_info_name_tip = 0x7f060520;
		public static final int company_left_button = 0x7f060521;
		public static final int company_right_button = 0x7f060522;
		public static final int companyapplication_loading = 0x7f060523;
		public static final int credits_not_enough = 0x7f060524;
		public static final int fmd_additional_apr = 0x7f060525;
		public static final int fmd_loan_amount = 0x7f060526;
		public static final int fmd_loan_application_apr = 0x7f060527;
		public static final int fmd_loan_application_money = 0x7f060528;
		public static final int fmd_loan_application_reward_ratio = 0x7f060529;
		public static final int fmd_loan_apr = 0x7f06052a;
		public static final int fmd_loan_day_period = 0x7f06052b;
		public static final int fmd_loan_month_period = 0x7f06052c;
		public static final int fmd_remaining_amount = 0x7f06052d;
		public static final int generic_error = 0x7f06052e;
		public static final int iamgeuploadfailed = 0x7f06052f;
		public static final int image_loading = 0x7f060530;
		public static final int input_investment_password = 0x7f060531;
		public static final int input_money_fifty_multiple = 0x7f060532;
		public static final int invest_detail_refund_detail = 0x7f060533;
		public static final int highest_amount = 0x7f0605a0;
		public static final int borrowing_reward_ratio = 0x7f0605a1;
		public static final int vouch_company = 0x7f0605a2;
		public static final int counter_guarantee = 0x7f0605a3;
		public static final int loan_pictures = 0x7f0605a4;
		public static final int next_step = 0x7f0605a5;
		public static final int creditorrightsdetails_vouch_company = 0x7f060620;
	}

    public static final class layout {
        public static final int acticity_mian_project_fragment = 2130903040;
        public static final int activity_add_bank_card = 2130903041;
        public static final int activity_advertising = 2130903042;
        public static final int activity_agreement_dialog = 2130903043;
        public static final int activity_applay_record = 2130903044;
        public static final int activity_applay_record_adapter = 2130903045;
        public static final int activity_area_list = 2130903046;
        public static final int activity_bank_card_manager = 2130903047;
        public static final int activity_bank_list = 2130903048;
        public static final int activity_base = 2130903049;
        public static final int activity_basic_information = 2130903050;
        public static final int activity_bind_phone = 2130903051;
        public static final int activity_bind_phone_code = 2130903052;
        public static final int activity_buy_creditor_layout = 2130903053;
        public static final int activity_change_bank_card = 2130903054;
        public static final int activity_check_new_phone = 2130903055;
        public static final int activity_check_old_phone = 2130903056;
        public static final int activity_company_information = 2130903057;
        public static final int activity_creditor_buy_details = 2130903058;
        public static final int activity_creditor_fragment = 2130903059;
        public static final int activity_creditor_next_fragment = 2130903060;
        public static final int activity_creditor_transfer = 2130903061;
        public static final int activity_creditor_transfer_already = 2130903062;
        public static final int activity_detaile_problem = 2130903063;
        public static final int activity_dsh_jkxq = 2130903064;
        public static final int activity_forget_payment = 2130903065;
        public static final int activity_funds_detail = 2130903066;
        public static final int activity_guide_page = 2130903067;
        public static final int activity_huankuan = 2130903068;
        public static final int activity_immediate_repayment = 2130903069;
        public static final int activity_inside_adapter = 2130903070;
        public static final int activity_inside_details = 2130903071;
        public static final int activity_inside_letter = 2130903072;
        public static final int activity_investment_details = 2130903073;
        public static final int activity_investment_title = 2130903074;
        public static final int activity_jies_record = 2130903075;
        public static final int activity_jkrxx = 2130903076;
        public static final int activity_load_application = 2130903077;
        public static final int activity_loan_agreement = 2130903078;
        public static final int activity_loan_category_item = 2130903079;
        public static final int activity_loan_category_item2 = 2130903080;
        public static final int activity_loan_category_item3 = 2130903081;
        public static final int activity_loan_category_item4 = 2130903082;
        public static final int activity_loan_credit_details = 2130903083;
        public static final int activity_loansecondrequest = 2130903084;
        public static final int activity_loanthirdrequest = 2130903085;
        public static final int activity_lock = 2130903086;
        public static final int activity_lock_setup = 2130903087;
        public static final int activity_login = 2130903088;
        public static final int activity_main = 2130903089;
        public static final int activity_materialcertification = 2130903090;
        public static final int activity_my_borrowing = 2130903091;
        public static final int activity_my_investment_detail = 2130903092;
        public static final int activity_my_project = 2130903093;
        public static final int activity_my_project_adapter = 2130903094;
        public static final int activity_my_promotion = 2130903095;
        public static final int activity_myloan_already = 2130903096;
        public static final int activity_myloan_borrow = 2130903097;
        public static final int activity_myloan_borrow_details = 2130903098;
        public static final int activity_myloan_end_adapter = 2130903099;
        public static final int activity_myloan_list = 2130903100;
        public static final int activity_myloan_list_adapter = 2130903101;
        public static final int activity_myloan_no_examine = 2130903102;
        public static final int activity_myloan_repayment_details_adapter = 2130903103;
        public static final int activity_noticelist = 2130903104;
        public static final int activity_payment_layout = 2130903105;
        public static final int activity_pca_list = 2130903106;
        public static final int activity_person_information = 2130903107;
        public static final int activity_phone_change = 2130903108;
        public static final int activity_promotion_record = 2130903109;
        public static final int activity_real_name_auth = 2130903110;
        public static final int activity_real_name_info = 2130903111;
        public static final int activity_recharge = 2130903112;
        public static final int activity_recharge_record = 2130903113;
        public static final int activity_recharge_record_detail = 2130903114;
        public static final int activity_registered = 2130903115;
        public static final int activity_reset_login_password = 2130903116;
        public static final int activity_retrieve_password = 2130903117;
        public static final int activity_safe = 2130903118;
        public static final int activity_setting = 2130903119;
        public static final int activity_tgtj = 2130903120;
        public static final int activity_titlelayout = 2130903121;
        public static final int activity_toubiao = 2130903122;
        public static final int activity_toubiao_liuzhuan = 2130903123;
        public static final int activity_trade_adapter = 2130903124;
        public static final int activity_trade_record = 2130903125;
        public static final int activity_transaction_details = 2130903126;
        public static final int activity_tzlb_detail = 2130903127;
        public static final int activity_update_login_password = 2130903128;
        public static final int activity_update_login_password_titlelayout = 2130903129;
        public static final int activity_update_payment = 2130903130;
        public static final int activity_user_info = 2130903131;
        public static final int activity_user_information = 2130903132;
        public static final int activity_welcome = 2130903133;
        public static final int activity_withdraw = 2130903134;
        public static final int activity_withdraw_record = 2130903135;
        public static final int activity_zqxq_detail = 2130903136;
        public static final int autditconclusion_item = 2130903137;
        public static final int calculator_financial_dialog = 2130903138;
        public static final int calculator_income_dialog = 2130903139;
        public static final int child = 2130903140;
        public static final int common_datetime = 2130903141;
        public static final int common_toast = 2130903142;
        public static final int custom_dialog = 2130903143;
        public static final int customdialog = 2130903144;
        public static final int date_time_selector_dialog_layout = 2130903145;
        public static final int def_loading = 2130903146;
        public static final int dete_time_layout = 2130903147;
        public static final int dialog_layout = 2130903148;
        public static final int dialog_listview_layout = 2130903149;
        public static final int dialog_nubber_layout = 2130903150;
        public static final int dialog_payment = 2130903151;
        public static final int driver = 2130903152;
        public static final int file_image_item = 2130903153;
        public static final int fragment_auditconclusion = 2130903154;
        public static final int fragment_borrowingdetails = 2130903155;
        public static final int fragment_home = 2130903156;
        public static final int fragment_investment = 2130903157;
        public static final int fragment_investmentrecord = 2130903158;
        public static final int fragment_listinvestment = 2130903159;
        public static final int fragment_loancategory = 2130903160;
        public static final int fragment_my_investment = 2130903161;
        public static final int fragment_personal_center = 2130903162;
        public static final int fragment_personal_center1 = 2130903163;
        public static final int getui_notification = 2130903164;
        public static final int group = 2130903165;
        public static final int guidepage_item = 2130903166;
        public static final int head_project_repayment_plan = 2130903167;
        public static final int homepage_fragment_viewpage_item = 2130903168;
        public static final int image_detail_fragment = 2130903169;
        public static final int image_detail_pager = 2130903170;
        public static final int increment_popup_dialog = 2130903171;
        public static final int investment_item = 2130903172;
        public static final int investment_item_homefragment = 2130903173;
        public static final int investment_list_item = 2130903174;
        public static final int investment_notice_point = 2130903175;
        public static final int investmentdetailsactivity_titlelayout = 2130903176;
        public static final int item_bank_lv = 2130903177;
        public static final int item_city = 2130903178;
        public static final int item_creditor_buy_lv = 2130903179;
        public static final int item_creditorrightstransfer = 2130903180;
        public static final int item_investmentrecordfragment = 2130903181;
        public static final int item_money_backing = 2130903182;
        public static final int item_my_funds_record = 2130903183;
        public static final int item_my_project_lv = 2130903184;
        public static final int item_my_promotion_record_lv = 2130903185;
        public static final int item_myloan_borrow = 2130903186;
        public static final int item_project_repayment_plan = 2130903187;
        public static final int item_promotion_record_lv = 2130903188;
        public static final int item_settlement_record_lv = 2130903189;
        public static final int item_tgtj = 2130903190;
        public static final int item_trade_record = 2130903191;
        public static final int item_trade_record1 = 2130903192;
        public static final int item_tzlb = 2130903193;
        public static final int item_wdjk_tzlb = 2130903194;
        public static final int item_withdraw_record_lv = 2130903195;
        public static final int item_withdraw_record_lv_1 = 2130903196;
        public static final int items_spinner = 2130903197;
        public static final int layout_common_title_bar = 2130903198;
        public static final int layout_tab_view = 2130903199;
        public static final int layout_tyj = 2130903200;
        public static final int layout_xinbiao = 2130903201;
        public static final int list_creditorrightstransfer = 2130903202;
        public static final int list_investment = 2130903203;
        public static final int list_money_backing = 2130903204;
        public static final int listview_footer = 2130903205;
        public static final int listview_header = 2130903206;
        public static final int loading = 2130903207;
        public static final int loadprogressbar = 2130903208;
        public static final int loan_items_spinner = 2130903209;
        public static final int materialcertification_item = 2130903210;
        public static final int multi_image_selector_activity_default = 2130903211;
        public static final int multi_image_selector_cmp_customer_actionbar = 2130903212;
        public static final int multi_image_selector_fragment_multi_image = 2130903213;
        public static final int multi_image_selector_list_item_camera = 2130903214;
        public static final int multi_image_selector_list_item_folder = 2130903215;
        public static final int multi_image_selector_list_item_image = 2130903216;
        public static final int my_bank_item = 2130903217;
        public static final int my_dialog = 2130903218;
        public static final int my_education_dialog = 2130903219;
        public static final int myborrowing_invest_item = 2130903220;
        public static final int myborrowing_invest_item_head = 2130903221;
        public static final int no_login = 2130903222;
        public static final int not_loading = 2130903223;
        public static final int notification_inc = 2130903224;
        public static final int person_username_dialog_layout = 2130903225;
        public static final int photo_dialog = 2130903226;
        public static final int popupwindow_item = 2130903227;
        public static final int progress = 2130903228;
        public static final int progress_layout = 2130903229;
        public static final int pull_to_refresh_header_horizontal = 2130903230;
        public static final int pull_to_refresh_header_vertical = 2130903231;
        public static final int skyblue_editpage = 2130903232;
        public static final int skyblue_editpage_at_layout = 2130903233;
        public static final int skyblue_editpage_inc_image_layout = 2130903234;
        public static final int skyblue_share_actionbar = 2130903235;
        public static final int skyblue_share_platform_list = 2130903236;
        public static final int skyblue_share_platform_list_item = 2130903237;
        public static final int spinner_item = 2130903238;
        public static final int swipebackbase = 2130903239;
        public static final int test = 2130903240;
        public static final int transaction_details_item = 2130903241;
        public static final int tyj = 2130903242;
        public static final int tyj_guide_animation = 2130903243;
        public static final int upgrade_notification = 2130903244;
        public static final int wheel_date_picker = 2130903245;
    }

    public static final class id {
        public static final int FILL = 2131427359;
        public static final int ImageView10 = 2131428189;
        public static final int ImageView9 = 2131428184;
        public static final int LinearLayout = 2131427637;
        public static final int LinearLayout1 = 2131427382;
        public static final int LinearLayout2 = 2131427709;
        public static final int LinearLayout3 = 2131427712;
        public static final int Loan_target_name = 2131427942;
        public static final int NoticeListActivity = 2131427932;
        public static final int Prompt = 2131427388;
        public static final int Purchase_records_layout = 2131427558;
        public static final int Purchase_records_textView = 2131427559;
        public static final int RelativeLayout1 = 2131427365;
        public static final int STROKE = 2131427360;
        public static final int TextView01 = 2131428192;
        public static final int TextView02 = 2131428185;
        public static final int TextView04 = 2131428187;
        public static final int TextView05 = 2131428186;
        public static final int TextView06 = 2131428191;
        public static final int TextView07 = 2131428190;
        public static final int account_balance = 2131427494;
        public static final int account_balance_textView = 2131427493;
        public static final int account_detail_layout_email_auth = 2131427917;
        public static final int account_detail_layout_email_auth_setup = 2131427918;
        public static final int account_detail_layout_gesture_password = 2131427923;
        public static final int account_detail_layout_gesture_password_setup = 2131427926;
        public static final int account_detail_layout_huifu = 2131427420;
        public static final int account_detail_layout_huifu_setup = 2131427424;
        public static final int account_detail_layout_login_password = 2131427921;
        public static final int account_detail_layout_login_password_setup = 2131427922;
        public static final int account_detail_layout_meterial_auth = 2131427443;
        public static final int account_detail_layout_meterial_auth_setup = 2131427447;
        public static final int account_detail_layout_phone_bind = 2131427915;
        public static final int account_detail_layout_phone_bind_setup = 2131427916;
        public static final int account_detail_layout_realname_auth = 2131427919;
        public static final int account_detail_layout_realname_auth_setup = 2131427920;
        public static final int account_detail_layoutpay_password = 2131427927;
        public static final int account_detail_layoutpay_password_setup = 2131427931;
        public static final int account_detail_loadlayout = 2131427799;
        public static final int accountfragment_bottom = 2131427905;
        public static final int accountfragment_list = 2131428176;
        public static final int actionbarLayout = 2131428479;
        public static final int activity_guide_button = 2131427614;
        public static final int activity_investment_title = 2131427648;
        public static final int activity_my_investment_title = 2131427802;
        public static final int activity_update_login_password_check_new_password = 2131427978;
        public static final int activity_update_login_password_new_password = 2131427976;
        public static final int activity_update_login_password_old_password = 2131427975;
        public static final int activity_update_login_password_title_layout = 2131427897;
        public static final int activity_update_newlogin_password_check_new_password = 2131427901;
        public static final int activity_update_newlogin_password_new_password = 2131427898;
        public static final int activity_update_phone_number_title_layout = 2131427465;
        public static final int add_time = 2131427951;
        public static final int add_times = 2131428342;
        public static final int advertsing_pb = 2131427387;
        public static final int advertsing_wv = 2131427386;
        public static final int agreement_content = 2131427389;
        public static final int agreement_positiveRelativeLayout = 2131427390;
        public static final int alertTitle = 2131428063;
        public static final int annual_rate = 2131428024;
        public static final int anticipated_income = 2131427545;
        public static final int anticipated_income_textView = 2131427544;
        public static final int app_logo = 2131428229;
        public static final int app_logo_province = 2131428230;
        public static final int app_name = 2131428231;
        public static final int app_name_title = 2131428228;
        public static final int app_need_size = 2131428234;
        public static final int app_progress = 2131428235;
        public static final int app_size = 2131428233;
        public static final int app_version = 2131428232;
        public static final int apr = 2131427967;
        public static final int arrow = 2131428506;
        public static final int atDescTextView = 2131428491;
        public static final int atLayout = 2131428486;
        public static final int atTextView = 2131428490;
        public static final int auditconclusionfragment_addressProof = 2131428092;
        public static final int auditconclusionfragment_assetProof = 2131428094;
        public static final int auditconclusionfragment_auditConclusion_webview = 2131428104;
        public static final int auditconclusionfragment_businessLicense = 2131428097;
        public static final int auditconclusionfragment_contentLayout = 2131428085;
        public static final int auditconclusionfragment_creditReport = 2131428093;
        public static final int auditconclusionfragment_credentials = 2131428103;
        public static final int auditconclusionfragment_dataEvaluation = 2131428099;
        public static final int auditconclusionfragment_fieldExperiencePhotos = 2131428100;
        public static final int auditconclusionfragment_gridView = 2131428089;
        public static final int auditconclusionfragment_incomeProof = 2131428091;
        public static final int auditconclusionfragment_login = 2131428087;
        public static final int auditconclusionfragment_loginLayout = 2131428086;
        public static final int auditconclusionfragment_marriage = 2131428096;
        public static final int auditconclusionfragment_offlineAssetsMortgage = 2131428102;
        public static final int auditconclusionfragment_proofOfIdentity = 2131428090;
        public static final int auditconclusionfragment_qualification = 2131428098;
        public static final int auditconclusionfragment_qualifications = 2131428101;
        public static final int auditconclusionfragment_realName = 2131428095;
        public static final int auditconclusionfragment_registered = 2131428088;
        public static final int back = 2131427580;
        public static final int backImageView = 2131428493;
        public static final int back_001 = 2131428295;
        public static final int back_clicked = 2131428294;
        public static final int balance = 2131427955;
        public static final int balances = 2131428341;
        public static final int banben = 2131427999;
        public static final int bank_expected_income = 2131428030;
        public static final int basic_infromation_loadlayout = 2131427413;
        public static final int basic_infromation_scrollView = 2131427414;
        public static final int before_payment_password = 2131427981;
        public static final int bid_loadlayout = 2131427478;
        public static final int bid_title_bar = 2131427477;
        public static final int big = 2131427340;
        public static final int borrowingdetailsfragment_age = 2131428109;
        public static final int borrowingdetailsfragment_agreement = 2131428106;
        public static final int borrowingdetailsfragment_borrowTheScore = 2131428120;
        public static final int borrowingdetailsfragment_carLoans = 2131428119;
        public static final int borrowingdetailsfragment_companySize = 2131428117;
        public static final int borrowingdetailsfragment_details_webview = 2131428107;
        public static final int borrowingdetailsfragment_diploma = 2131428111;
        public static final int borrowingdetailsfragment_income = 2131428116;
        public static final int borrowingdetailsfragment_isAlsoThePrincipalAndInterest = 2131428124;
        public static final int borrowingdetailsfragment_jobs = 2131428114;
        public static final int borrowingdetailsfragment_loading = 2131428105;
        public static final int borrowingdetailsfragment_marriage = 2131428110;
        public static final int borrowingdetailsfragment_mortgage = 2131428118;
        public static final int borrowingdetailsfragment_name = 2131428108;
        public static final int borrowingdetailsfragment_numberOfOverdue = 2131428126;
        public static final int borrowingdetailsfragment_overdueAmount = 2131428125;
        public static final int borrowingdetailsfragment_penForSuccess = 2131428121;
        public static final int borrowingdetailsfragment_realEstate = 2131428112;
        public static final int borrowingdetailsfragment_stayStillPrincipalAndInterest = 2131428123;
        public static final int borrowingdetailsfragment_totalBborrowing = 2131428122;
        public static final int borrowingdetailsfragment_vehicle = 2131428113;
        public static final int borrowingdetailsfragment_workExperience = 2131428115;
        public static final int both = 2131427341;
        public static final int both1 = 2131427350;
        public static final int btn_add_bank_submit = 2131427381;
        public static final int btn_back = 2131428398;
        public static final int btn_change_bank_submit = 2131427509;
        public static final int btn_next = 2131427740;
        public static final int btn_now_borrower = 2131427698;
        public static final int btn_phone_bind_number_next = 2131427467;
        public static final int btn_phone_bind_number_submit = 2131427472;
        public static final int btn_phone_change_number_next = 2131427511;
        public static final int btn_phone_change_submit = 2131427871;
        public static final int btn_photo_dialog_cancel = 2131428470;
        public static final int btn_photo_dialog_pick = 2131428468;
        public static final int btn_photo_dialog_take = 2131428469;
        public static final int btn_promotion_settle_now = 2131427820;
        public static final int btn_send_phone_code = 2131427471;
        public static final int btn_up = 2131427765;
        public static final int btn_withdraw_submit = 2131428015;
        public static final int button1 = 2131427576;
        public static final int button2 = 2131427612;
        public static final int calculator_dialog_false = 2131428022;
        public static final int cancel = 2131428511;
        public static final int cancel_btn = 2131428040;
        public static final int cancel_button = 2131428081;
        public static final int cancel_layout = 2131428466;
        public static final int category_btn = 2131428403;
        public static final int center_apr = 2131428355;
        public static final int chart = 2131427592;
        public static final int checkBox = 2131427895;
        public static final int checkedImageView = 2131428498;
        public static final int checkmark = 2131428409;
        public static final int childto = 2131428033;
        public static final int circularProgress1 = 2131428393;
        public static final int civ_user_info_avatar = 2131427659;
        public static final int click_down = 2131428247;
        public static final int click_down_img = 2131428248;
        public static final int click_upload = 2131428236;
        public static final int close = 2131428274;
        public static final int closeImageView = 2131428483;
        public static final int commit = 2131428399;
        public static final int company_info_business_address = 2131427519;
        public static final int company_info_business_contact_name = 2131427521;
        public static final int company_info_business_contact_phone = 2131427522;
        public static final int company_info_corporate_identity_ImageView = 2131427523;
        public static final int company_info_corporate_logo_ImageView = 2131427524;
        public static final int company_info_date = 2131427516;
        public static final int company_info_enterprise_city = 2131427518;
        public static final int company_info_enterprise_collateral = 2131427527;
        public static final int company_info_enterprise_introduction = 2131427526;
        public static final int company_info_enterprise_province = 2131427517;
        public static final int company_info_name = 2131427514;
        public static final int company_info_phone = 2131427520;
        public static final int company_info_registered_capital = 2131427515;
        public static final int confirm = 2131428512;
        public static final int confirm_btn = 2131428041;
        public static final int confirm_button = 2131427867;
        public static final int confirm_layout = 2131428467;
        public static final int contentPanel = 2131428069;
        public static final int content_layout = 2131428133;
        public static final int countDownButton = 2131428507;
        public static final int cover = 2131428405;
        public static final int credit_details_buttton = 2131427720;
        public static final int creditorRightsTransfer_up = 2131428381;
        public static final int creditor_import = 2131427555;
        public static final int creditor_import_textview = 2131427554;
        public static final int creditor_loadlayout = 2131427529;
        public static final int creditor_transfer = 2131427551;
        public static final int creditor_transfer_textvien = 2131427826;
        public static final int creditor_transfer_textview = 2131427550;
        public static final int creditor_value = 2131427535;
        public static final int creditor_value_textView = 2131427534;
        public static final int creditor_view = 2131427528;
        public static final int creditorrights_loadlayout = 2131428370;
        public static final int creditorrightsdetailsActivity_amount = 2131427482;
        public static final int creditorrightsdetailsActivity_amount_editView = 2131427492;
        public static final int creditorrightsdetailsActivity_amount_textView = 2131427481;
        public static final int creditorrightsdetailsActivity_loan_term = 2131427488;
        public static final int creditorrightsdetailsActivity_loan_term_textView = 2131427487;
        public static final int creditorrightsdetailsActivity_name = 2131427480;
        public static final int creditorrightsdetailsActivity_repayment_method = 2131427484;
        public static final int creditorrightsdetailsActivity_repayment_method_textView = 2131427483;
        public static final int creditorrightsdetailsActivity_repayment_period = 2131427490;
        public static final int creditorrightsdetailsActivity_repayment_period_textView = 2131427489;
        public static final int creditorrightsdetailsActivity_submit = 2131427498;
        public static final int creditorrightsdetailsActivity_transfer_time = 2131427486;
        public static final int creditorrightsdetailsActivity_transfer_time_textView = 2131427485;
        public static final int tv_recharge_ordernumber = 2131427884;
        public static final int tv_recharge_states = 2131427885;
        public static final int tv_recharge_type = 2131427886;
        public static final int tv_recharge_paytype = 2131427887;
        public static final int tv_recharge_amount = 2131427888;
        public static final int tv_recharge_time = 2131427889;
        public static final int tv_recharge_remark = 2131427890;
        public static final int tv_recharge_manager_remark = 2131427891;
        public static final int tv_register_net_agreement = 2131427896;
        public static final int updataemailcctivity_next_btn = 2131427903;
        public static final int updatamobilephone_code_btn = 2131427910;
        public static final int tv_setting_version = 2131427936;
        public static final int update_button = 2131427591;
        public static final int tyj_layout = 2131427654;
        public static final int user_info_title = 2131427657;
        public static final int tv_user_info_member_name = 2131427658;
        public static final int tv_user_info_credit_point = 2131427983;
        public static final int user_info_loadlayout = 2131427988;
        public static final int user_infromation_loadlayout = 2131427989;
        public static final int user_infromation_scrollView = 2131427990;
        public static final int xmxq = 2131427974;
        public static final int usericon = 2131427767;
        public static final int tyj_pic = 2131428502;
        public static final int tyj = 2131428503;
        public static final int tyj_cancel = 2131428504;
        public static final int year = 2131428513;
        public static final int update_msg = 2131428239;
        public static final int upload_status = 2131428237;
        public static final int update = 2131428238;
        public static final int update_msg1 = 2131428240;
        public static final int wifi_download = 2131428245;
        public static final int update_msg2 = 2131428241;
        public static final int xieyi = 2131427970;
        public static final int xuzhi = 2131428293;
        public static final int zhuce = 2131427792;
        public static final int wait_period = 2131427815;
        public static final int visible = 2131427334;
        public static final int view_lowest_divide_line = 2131427733;
        public static final int view_content_listview = 2131428076;
        public static final int view_content = 2131428077;
        public static final int view_content1 = 2131428078;
        public static final int viewpager = 2131427331;
        public static final int viewpage_item_img = 2131428223;
        public static final int view1 = 2131427572;
        public static final int view2 = 2131427789;
        public static final int view3 = 2131427819;
        public static final int wv_date_of_day = 2131428055;
        public static final int wv_date_of_month = 2131428054;
        public static final int wv_date_of_year = 2131428053;
        public static final int yingkui = 2131427578;
        public static final int tv_thirdstep = 2131427742;
        public static final int tv_tab_view_title = 2131428350;
        public static final int tv_title_bar_right = 2131427688;
        public static final int tv_settlement_item_money = 2131428338;
        public static final int tv_settlement_item_time = 2131428339;
        public static final int tv_settlement_item_status = 2131428340;
        public static final int tv_withdraw_fee = 2131428009;
        public static final int tv_withdraw_real = 2131428012;
        public static final int tv_withdraw_bank_type = 2131428001;
        public static final int tv_withdraw_bank_account = 2131428002;
        public static final int tv_withdraw_name = 2131428003;
        public static final int tv_withdraw_bank_name = 2131428004;
        public static final int tv_withdraw_bank_type4 = 2131428011;
        public static final int tv_withdraw_bank_type5 = 2131428010;
        public static final int tv_withdraw_bank_type0 = 2131428005;
        public static final int tv_withdraw_bank_type1 = 2131428007;
        public static final int tv_withdraw_bank_type2 = 2131428008;
        public static final int tv_withdraw_item_money = 2131428346;
        public static final int tv_withdraw_item_time = 2131428347;
        public static final int tv_withdraw_item_status = 2131428348;
        public static final int tv_sigle_company = 2131427750;
        public static final int tv_secondstep = 2131427722;
        public static final int webview = 2131427332;
        public static final int xin_line = 2131428354;
        public static final int xinbiao_img = 2131428352;
        public static final int xinbiao_titile = 2131428353;
		public static final int creditorrightstransferlist_list = 0x7f0b04a2;
		public static final int description_loanasset = 0x7f0b04a3;
		public static final int description_loanfunds = 0x7f0b04a4;
		public static final int description_loanrisk = 0x7f0b04a5;
		public static final int dialog_ensure_button_cancel = 0x7f0b04a6;
		public static final int dialog_ensure_button_sure = 0x7f0b04a7;
		public static final int dialog_ensure_text_title = 0x7f0b04a8;
		public static final int divide_counterguarantee = 0x7f0b04a9;
		public static final int et_amount = 0x7f0b04aa;
		public static final int et_apr = 0x7f0b04ab;
		public static final int et_birthplacezipcode = 0x7f0b04ac;
		public static final int et_borrowing_reward_ratio = 0x7f0b04ad;
		public static final int et_counter_guarantee = 0x7f0b04ae;
		public static final int et_investment_pwd = 0x7f0b04af;
		public static final int et_loan_assets_description = 0x7f0b04b0;
		public static final int et_loan_description = 0x7f0b04b1;
		public static final int et_loan_funds_description = 0x7f0b04b2;
		public static final int et_loan_risk_description = 0x7f0b04b3;
		public static final int et_loan_title = 0x7f0b04b4;
		public static final int et_minimum_transfer_amount_units = 0x7f0b04b5;
		public static final int fund_detail_loadlayout = 0x7f0b04b6;
		public static final int homepage_fragment_item_interestRate = 0x7f0b04b7;
		public static final int homepage_fragment_item_pb_progress = 0x7f0b04b8;
		public static final int homepage_fragment_item_tv_money = 0x7f0b04b9;
		public static final int homepage_fragment_item_tv_month = 0x7f0b04ba;
		public static final int imageView1 = 0x7f0b04bb;
		public static final int imageView3 = 0x7f0b04bc;
		public static final int investment_award = 0x7f0b04bd;
		public static final int investment_listView = 0x7f0b04be;
		public static final int investment_loadlayout = 0x7f0b04bf;
		public static final int investment_right_apr = 0x7f0b04c0;
		public static final int investment_right_apr_down = 0x7f0b04c1;
		public static final int investment_right_apr_layout = 0x7f0b04c2;
		public static final int investment_right_apr_up = 0x7f0b04c3;
		public static final int investment_right_money = 0x7f0b04c4;
		public static final int investment_right_money_down = 0x7f0b04c5;
		public static final int investment_right_money_layout = 0x7f0b04c6;
		public static final int investment_right_money_up = 0x7f0b04c7;
		public static final int investment_rirht_layout = 0x7f0b04c8;
		public static final int investment_xuzhi = 0x7f0b04c9;
		public static final int iv_bid_type = 0x7f0b04ca;
		public static final int iv_btndelete = 0x7f0b04cb;
		public static final int iv_common_back = 0x7f0b04cc;
		public static final int iv_fileimage = 0x7f0b04cd;
		public static final int laon_record_listView = 0x7f0b04ce;
		public static final int laon_record_loadlayout = 0x7f0b04cf;
		public static final int linearLayout1 = 0x7f0b04d0;
		public static final int linearLayout_content_hide = 0x7f0b04d1;
		public static final int linearLayouts = 0x7f0b04d2;
		public static final int listcreditorrightstransfer_borrowingRates = 0x7f0b04d3;
		public static final int listcreditorrightstransfer_totalperiods = 0x7f0b04d4;
		public static final int listcreditorrightstransfer_transferNper = 0x7f0b04d5;
		public static final int listcreditorrightstransfer_transferPrice = 0x7f0b04d6;
		public static final int listcreditorrightstransfer_transferValue = 0x7f0b04d7;
		public static final int listView1 = 0x7f0b04d8;
		public static final int ll_counterguarantee_container = 0x7f0b04d9;
		public static final int ll_filedata_container = 0x7f0b04da;
		public static final int ll_highest_container = 0x7f0b04db;
		public static final int ll_invest_borrow_detail = 0x7f0b04dc;
		public static final int ll_lowest_container = 0x7f0b04dd;
		public static final int ll_minimum_transfer_amount_units_container = 0x7f0b04de;
		public static final int loan_adapter_applay_money = 0x7f0b04df;
		public static final int loan_adapter_interest = 0x7f0b04e0;
		public static final int loan_adapter_status = 0x7f0b04e1;
		public static final int loan_adapter_through_money = 0x7f0b04e2;
		public static final int loan_adapter_time = 0x7f0b04e3;
		public static final int loan_applay_type = 0x7f0b04e4;
		public static final int loan_apply_buttton = 0x7f0b04e5;
		public static final int loan_apply_introduction = 0x7f0b04e6;
		public static final int loan_apply_money = 0x7f0b04e7;
		public static final int loan_credit_interest = 0x7f0b04e8;
		public static final int loan_credit_interest_sum = 0x7f0b04e9;
		public static final int loan_credit_loadlayout = 0x7f0b04ea;
		public static final int loan_credit_month_sum = 0x7f0b04eb;
		public static final int loan_credit_month_sum_name = 0x7f0b04ec;
		public static final int loan_credit_ScrollView = 0x7f0b04ed;
		public static final int loan_credit_title_bar = 0x7f0b04ee;
		public static final int loan_layout = 0x7f0b04ef;
		public static final int loan_title_bar = 0x7f0b04f0;
		public static final int loan_type = 0x7f0b04f1;
		public static final int loan_type_imageView = 0x7f0b04f2;
		public static final int loginactivity_back = 0x7f0b04f3;
		public static final int myborrowing_listView = 0x7f0b04f4;
		public static final int myborrowing_loadlayout = 0x7f0b04f5;
		public static final int myfragment_no_login_layout = 0x7f0b04f6;
		public static final int myloan_actual_return_Interest = 0x7f0b04f7;
		public static final int myloan_actual_return_money = 0x7f0b04f8;
		public static final int myloan_adapter_money = 0x7f0b04f9;
		public static final int myloan_advance_repayment = 0x7f0b04fa;
		public static final int myloan_agreement = 0x7f0b04fb;
		public static final int myloan_already_principal = 0x7f0b04fc;
		public static final int myloan_award_amount = 0x7f0b04fd;
		public static final int myLoan_borrow_detail_status = 0x7f0b04fe;
		public static final int myLoan_borrow_detail_title = 0x7f0b04ff;
		public static final int myLoan_borrow_interest_rate = 0x7f0b0500;
		public static final int myloan_borrow_listview = 0x7f0b0501;
		public static final int myLoan_borrow_loadlayout = 0x7f0b0502;
		public static final int myLoan_borrow_loan_term = 0x7f0b0503;
		public static final int myLoan_borrow_money = 0x7f0b0504;
		public static final int myLoan_borrow_number = 0x7f0b0505;
		public static final int myLoan_borrow_scrollView = 0x7f0b0506;
		public static final int myLoan_borrow_style = 0x7f0b0507;
		public static final int myLoan_borrow_time_limit = 0x7f0b0508;
		public static final int myLoan_borrow_title_bar = 0x7f0b0509;
		public static final int myloan_examine_listview = 0x7f0b050a;
		public static final int myloan_examine_loadlayout = 0x7f0b050b;
		public static final int myloan_first_phase = 0x7f0b050c;
		public static final int myloan_first_phase_status = 0x7f0b050d;
		public static final int myloan_head_borrow_time = 0x7f0b050e;
		public static final int myloan_head_information = 0x7f0b050f;
		public static final int myloan_head_interest_payable = 0x7f0b0510;
		public static final int myloan_head_limit = 0x7f0b0511;
		public static final int myloan_head_loan_amount = 0x7f0b0512;
		public static final int myloan_head_loan_number = 0x7f0b0513;
		public static final int myloan_head_rate = 0x7f0b0514;
		public static final int myloan_head_repayment = 0x7f0b0515;
		public static final int myloan_head_title = 0x7f0b0516;
		public static final int myloan_immediate_repayment = 0x7f0b0517;
		public static final int myLoan_indicator = 0x7f0b0518;
		public static final int myloan_interest_paid = 0x7f0b0519;
		public static final int myloan_list_amount = 0x7f0b051a;
		public static final int myloan_list_interest = 0x7f0b051b;
		public static final int myloan_list_overdue = 0x7f0b051c;
		public static final int myloan_list_principal = 0x7f0b051d;
		public static final int myloan_list_return = 0x7f0b051e;
		public static final int myloan_list_state = 0x7f0b051f;
		public static final int myloan_list_time = 0x7f0b0520;
		public static final int myloan_list_timeLimit = 0x7f0b0521;
		public static final int myloan_loan_interest = 0x7f0b0522;
		public static final int myloan_overdue_days = 0x7f0b0523;
		public static final int myloan_paid_reward = 0x7f0b0524;
		public static final int myloan_pre_repayment_date = 0x7f0b0525;
		public static final int myloan_repayment_amount = 0x7f0b0526;
		public static final int myloan_repayment_period = 0x7f0b0527;
		public static final int myloan_return_money = 0x7f0b0528;
		public static final int myloan_status = 0x7f0b0529;
		public static final int myloan_status_name = 0x7f0b052a;
		public static final int myLoan_title_bar = 0x7f0b052b;
		public static final int myloan_transfer_details_layout = 0x7f0b052c;
		public static final int myloan_transfer_record_relayout = 0x7f0b052d;
		public static final int myLoan_viewpager = 0x7f0b052e;
		public static final int person_information_title_bar = 0x7f0b052f;
		public static final int personal_fragment_loadlayout = 0x7f0b0530;
		public static final int progress = 0x7f0b0531;
		public static final int refreshalyout = 0x7f0b0532;
		public static final int relativeLayout2 = 0x7f0b0533;
		public static final int relativeLayout3 = 0x7f0b0534;
		public static final int relativeLayout4 = 0x7f0b0535;
		public static final int relativeLayout5 = 0x7f0b0536;
		public static final int relativeLayout6 = 0x7f0b0537;
		public static final int relativeLayout7 = 0x7f0b0538;
		public static final int rl_birthplacecity_container = 0x7f0b0539;
		public static final int rl_birthplaceregion_container = 0x7f0b053a;
		public static final int rl_birthplaceState_container = 0x7f0b053b;
		public static final int rl_birthplacezipcode_container = 0x7f0b053c;
		public static final int rl_investment_award = 0x7f0b053d;
		public static final int rl_loanasset_container = 0x7f0b053e;
		public static final int rl_loanfunds_container = 0x7f0b053f;
		public static final int rl_loanrisk_container = 0x7f0b0540;
		public static final int rl_soldoutcontainer = 0x7f0b0541;
		public static final int rl_title_bar_right = 0x7f0b0542;
		public static final int sbtn_borrowing_reward_ratio = 0x7f0b0543;
		public static final int sbtn_dedlinetype = 0x7f0b0544;
		public static final int sbtn_investmentpwd = 0x7f0b0545;
		public static final int sbtn_vouch_company = 0x7f0b0546;
		public static final int sp_borrow_deadline = 0x7f0b0547;
		public static final int sp_highest_amount = 0x7f0b0548;
		public static final int sp_loan_purpose = 0x7f0b0549;
		public static final int sp_lowest_amount = 0x7f0b054a;
		public static final int sp_raiseDeadline = 0x7f0b054b;
		public static final int sp_repaytype = 0x7f0b054c;
		public static final int sp_vouch_company = 0x7f0b054d;
		public static final int status = 0x7f0b054e;
		public static final int suo = 0x7f0b054f;
		public static final int sv_appliaction_form_container = 0x7f0b0550;
		public static final int sv_fund_detail = 0x7f0b0551;
		public static final int swipeLayout = 0x7f0b0552;
		public static final int tes = 0x7f0b0553;
		public static final int text2 = 0x7f0b0554;
		public static final int text4 = 0x7f0b0555;
		public static final int text6 = 0x7f0b0556;
		public static final int textView0 = 0x7f0b0557;
		public static final int textView10 = 0x7f0b0558;
		public static final int textView12 = 0x7f0b0559;
		public static final int textView2 = 0x7f0b055a;
		public static final int textView4 = 0x7f0b055b;
		public static final int textView5 = 0x7f0b055c;
		public static final int textView6 = 0x7f0b055d;
		public static final int textView8 = 0x7f0b055e;
		public static final int title = 0x7f0b055f;
		public static final int title_back = 0x7f0b0560;
		public static final int title_bar_back = 0x7f0b0561;
		public static final int title_hide = 0x7f0b0562;
		public static final int title_name = 0x7f0b0563;
		public static final int title_right = 0x7f0b0564;
		public static final int transfer_record_textView = 0x7f0b0565;
		public static final int tv_additional_aprs = 0x7f0b0566;
		public static final int tv_apr = 0x7f0b0567;
		public static final int tv_bid_title = 0x7f0b0568;
		public static final int tv_birthplacecity = 0x7f0b0569;
		public static final int tv_birthplaceregion = 0x7f0b056a;
		public static final int tv_birthplaceState = 0x7f0b056b;
		public static final int tv_deadLineType = 0x7f0b056c;
		public static final int tv_firststep = 0x7f0b056d;
		public static final int tv_fund = 0x7f0b056e;
		public static final int tv_fund_can_balance = 0x7f0b056f;
		public static final int tv_fund_freeze = 0x7f0b0570;
		public static final int tv_fund_freeze_balance = 0x7f0b0571;
		public static final int tv_fund_freezes = 0x7f0b0572;
		public static final int tv_fund_money_su = 0x7f0b0573;
		public static final int tv_fund_money_sum0 = 0x7f0b0574;
		public static final int tv_fund_money_sum1 = 0x7f0b0575;
		public static final int tv_loan_amount = 0x7f0b0576;
		public static final int tv_loan_name = 0x7f0b0577;
		public static final int tv_loanName = 0x7f0b0578;
		public static final int tv_mc_name = 0x7f0b0579;
		public static final int tv_mc_notice = 0x7f0b057a;
		public static final int tv_mc_state = 0x7f0b057b;
		public static final int tv_moreintro = 0x7f0b057c;
		public static final int tv_period = 0x7f0b057d;
		public static final int tv_prompt_vouch_company = 0x7f0b057e;
		public static final int main_tab_home = 0x7f0b0580;
		public static final int main_tab_investment = 0x7f0b0581;
		public static final int main_tab_loan = 0x7f0b0582;
		public static final int main_tab_account = 0x7f0b0583;
		public static final int login_account = 0x7f0b0584;
		public static final int login_password = 0x7f0b0585;
		public static final int login_button = 0x7f0b0586;
		public static final int setting_logout = 0x7f0b0587;
		public static final int plain_extras = 0x7f0b0588;
		public static final int investment_banner = 0x7f0b06c0;
		public static final int creditorrightsdetailsActivity_vouch_company = 0x7f0b0660;
		public static final int tv_education = 0x7f0b0680;
		public static final int tv_marriage = 0x7f0b0681;
		public static final int user_info_personal = 0x7f0b0682;
		public static final int user_info_company = 0x7f0b0683;
		public static final int user_info_material = 0x7f0b0684;
		public static final int myloan_modify = 0x7f0b0620;
    }

    public static final class drawable {
        public static final int a001 = 2130837504;
        public static final int a002 = 2130837505;
        public static final int a003 = 2130837506;
        public static final int a005 = 2130837507;
        public static final int a007 = 2130837508;
        public static final int a009 = 2130837509;
        public static final int a011 = 2130837510;
        public static final int a013 = 2130837511;
        public static final int a015 = 2130837512;
        public static final int a017 = 2130837513;
        public static final int a019 = 2130837514;
        public static final int a021 = 2130837515;
        public static final int a023 = 2130837516;
        public static final int a025 = 2130837517;
        public static final int a027 = 2130837518;
        public static final int a029 = 2130837519;
        public static final int a031 = 2130837520;
        public static final int a033 = 2130837521;
        public static final int a035 = 2130837522;
        public static final int a037 = 2130837523;
        public static final int a039 = 2130837524;
        public static final int a041 = 2130837525;
        public static final int a043 = 2130837526;
        public static final int a045 = 2130837527;
        public static final int a047 = 2130837528;
        public static final int a049 = 2130837529;
        public static final int a050 = 2130837530;
        public static final int account_detail_bank_manage = 2130837531;
        public static final int account_detail_email_bind = 2130837532;
        public static final int account_detail_gesture_password = 2130837533;
        public static final int account_detail_huifu = 2130837534;
        public static final int account_detail_login_password = 2130837535;
        public static final int account_detail_meterial_auth = 2130837536;
        public static final int account_detail_pay_password = 2130837537;
        public static final int account_detail_phone_bind = 2130837538;
        public static final int account_detail_real_name = 2130837539;
        public static final int account_detail_user_info = 2130837540;
        public static final int actionbar_add_icon = 2130837541;
        public static final int actionbar_search_icon = 2130837542;
        public static final int actionsheet_as_bg_ios6 = 2130837543;
        public static final int actionsheet_as_cancel_bt_bg = 2130837544;
        public static final int actionsheet_as_other_bt_bg = 2130837545;
        public static final int actionsheet_bottom_normal = 2130837546;
        public static final int actionsheet_bottom_pressed = 2130837547;
        public static final int actionsheet_middle_normal = 2130837548;
        public static final int actionsheet_middle_pressed = 2130837549;
        public static final int actionsheet_single_normal = 2130837550;
        public static final int actionsheet_single_pressed = 2130837551;
        public static final int actionsheet_slt_as_ios7_cancel_bt = 2130837552;
        public static final int actionsheet_slt_as_ios7_other_bt_bottom = 2130837553;
        public static final int actionsheet_slt_as_ios7_other_bt_middle = 2130837554;
        public static final int actionsheet_slt_as_ios7_other_bt_single = 2130837555;
        public static final int actionsheet_slt_as_ios7_other_bt_top = 2130837556;
        public static final int actionsheet_top_normal = 2130837557;
        public static final int actionsheet_top_pressed = 2130837558;
        public static final int activity_false = 2130837559;
        public static final int add = 2130837560;
        public static final int add_bank_card = 2130837561;
        public static final int add_num_disable = 2130837562;
        public static final int add_num_normal = 2130837563;
        public static final int add_num_selector_bg = 2130837564;
        public static final int auth_follow_cb_chd = 2130837565;
        public static final int auth_follow_cb_unc = 2130837566;
        public static final int auth_title_back = 2130837567;
        public static final int award = 2130837568;
        public static final int back = 2130837569;
        public static final int back_001 = 2130837570;
        public static final int back_arrow = 2130837571;
        public static final int back_gray = 2130837572;
        public static final int background_tab = 2130837573;
        public static final int background_transparent = 2130837574;
        public static final int bank = 2130837575;
        public static final int bankcard_bg = 2130837576;
        public static final int barbgimg = 2130837577;
        public static final int beijing = 2130837578;
        public static final int bg = 2130837579;
        public static final int bg_common_toast = 2130837580;
        public static final int bg_loan_blue = 2130837581;
        public static final int bg_loan_green = 2130837582;
        public static final int bg_loan_red = 2130837583;
        public static final int bg_loan_yellow = 2130837584;
        public static final int biao_dan = 2130837585;
        public static final int biao_di = 2130837586;
        public static final int biao_liu = 2130837587;
        public static final int biao_tian = 2130837588;
        public static final int biao_xin = 2130837589;
        public static final int bid_award = 2130837590;
        public static final int bid_button_border = 2130837591;
        public static final int bid_new = 2130837592;
        public static final int bid_type_dan = 2130837593;
        public static final int bid_type_di = 2130837594;
        public static final int bid_type_jin = 2130837595;
        public static final int bid_type_liu = 2130837596;
        public static final int bid_type_miao = 2130837597;
        public static final int bid_type_new = 2130837598;
        public static final int bid_type_tian = 2130837599;
        public static final int bid_type_xin = 2130837600;
        public static final int blue_point = 2130837601;
        public static final int border = 2130837602;
        public static final int bottom_up = 2130837603;
        public static final int box_off = 2130837604;
        public static final int box_on = 2130837605;
        public static final int btn_back_nor = 2130837606;
        public static final int btn_off = 2130837607;
        public static final int btn_on = 2130837608;
        public static final int btn_radio_holo_light = 2130837609;
        public static final int btn_title_frame = 2130837610;
        public static final int btn_title_frame_focus = 2130837611;
        public static final int btn_title_frame_select = 2130837612;
        public static final int btn_title_frame_tv_select = 2130837613;
        public static final int btn_upload_photo_bg = 2130837614;
        public static final int button_bg = 2130837615;
        public static final int button_bg_back = 2130837616;
        public static final int button_black = 2130837617;
        public static final int button_lan = 2130837618;
        public static final int button_lan1 = 2130837619;
        public static final int button_orange = 2130837620;
        public static final int button_red_bg = 2130837621;
        public static final int button_shouye = 2130837622;
        public static final int button_textcolor = 2130837623;
        public static final int calculator_button_bg = 2130837624;
        public static final int card = 2130837625;
        public static final int check_left_btn = 2130837626;
        public static final int check_right_btn = 2130837627;
        public static final int checkbox = 2130837628;
        public static final int circle_bg = 2130837629;
        public static final int classic_platform_corners_bg = 2130837630;
        public static final int common_btn_green = 2130837631;
        public static final int common_btn_red = 2130837632;
        public static final int corners_bg = 2130837633;
        public static final int corners_false_bg = 2130837634;
        public static final int corners_right_bg = 2130837635;
        public static final int corners_right_false_bg = 2130837636;
        public static final int dan1 = 2130837637;
        public static final int daohang1 = 2130837638;
        public static final int daohang2 = 2130837639;
        public static final int daohang3 = 2130837640;
        public static final int daohang4 = 2130837641;
        public static final int default_1 = 2130837642;
        public static final int default_2 = 2130837643;
        public static final int default_ptr_flip = 2130837644;
        public static final int default_ptr_rotate = 2130837645;
        public static final int delete = 2130837646;
        public static final int di1 = 2130837647;
        public static final int dialog_bg = 2130837648;
        public static final int dialog_butom = 2130837649;
        public static final int dlbutton = 2130837650;
        public static final int dllogo = 2130837651;
        public static final int dotted_line = 2130837652;
        public static final int down = 2130837653;
        public static final int downselected = 2130837654;
        public static final int dropdown_ic_arrow_holo = 2130837655;
        public static final int edit_dialog_coner = 2130837656;
        public static final int edittext_back = 2130837657;
        public static final int fontcolor = 2130837658;
        public static final int funds_detail_ben = 2130837659;
        public static final int funds_detail_dong = 2130837660;
        public static final int funds_detail_ke = 2130837661;
        public static final int funds_detail_li = 2130837662;
        public static final int funds_detail_sum = 2130837663;
        public static final int funds_detail_yi = 2130837664;
        public static final int gantanhao = 2130837665;
        public static final int gesture_create_grid_bg = 2130837666;
        public static final int gesture_create_grid_selected = 2130837667;
        public static final int gesture_guide_pic = 2130837668;
        public static final int gesture_pattern_bg = 2130837669;
        public static final int gesture_pattern_item_bg = 2130837670;
        public static final int gesture_pattern_selected = 2130837671;
        public static final int gesture_pattern_selected_wrong = 2130837672;
        public static final int home_button_bg = 2130837673;
        public static final int home_more = 2130837674;
        public static final int home_new_preview = 2130837675;
        public static final int home_new_time = 2130837676;
        public static final int home_new_way = 2130837677;
        public static final int home_old_preview = 2130837678;
        public static final int huankuan = 2130837679;
        public static final int hui1 = 2130837680;
        public static final int ic_action_back = 2130837681;
        public static final int ic_delete = 2130837682;
        public static final int ic_launcher = 2130837683;
        public static final int ico_money_sign = 2130837684;
        public static final int icon1 = 2130837685;
        public static final int icon2 = 2130837686;
        public static final int icon_1 = 2130837687;
        public static final int icon_2 = 2130837688;
        public static final int icon_3 = 2130837689;
        public static final int icon_password_visual_cancel = 2130837690;
        public static final int icon_password_visual_ok = 2130837691;
        public static final int icon_right = 2130837692;
        public static final int iconfon_del = 2130837693;
        public static final int iconfont_del = 2130837694;
        public static final int iconfont_dian = 2130837695;
        public static final int iconshanchu = 2130837696;
        public static final int img_cancel = 2130837697;
        public static final int indicator_arrow = 2130837698;
        public static final int indicator_bg_bottom = 2130837699;
        public static final int indicator_bg_bottom1 = 2130837700;
        public static final int indicator_bg_top = 2130837701;
        public static final int indicator_bg_top1 = 2130837702;
        public static final int insestment_share = 2130837703;
        public static final int inside_letter_show = 2130837704;
        public static final int interest_rate = 2130837705;
        public static final int investment_amount = 2130837706;
        public static final int investment_award = 2130837707;
        public static final int investment_datails_operation = 2130837708;
        public static final int investment_details_fontcolor = 2130837709;
        public static final int investment_details_tab_bg = 2130837710;
        public static final int investment_details_tab_left_bg = 2130837711;
        public static final int investment_details_tab_right_bg = 2130837712;
        public static final int investment_fragment_item_bg = 2130837713;
        public static final int investment_fragment_item_bg1 = 2130837714;
        public static final int investment_guarantee = 2130837715;
        public static final int investment_novice_standard = 2130837716;
        public static final int investment_novice_standard1 = 2130837717;
        public static final int jiang = 2130837718;
        public static final int jiantou = 2130837719;
        public static final int jiantou1 = 2130837720;
        public static final int jiekaunxuzhi = 2130837721;
        public static final int kssj = 2130837722;
        public static final int layout_investment_frame = 2130837723;
        public static final int left_btn = 2130837724;
        public static final int left_btn_select = 2130837725;
        public static final int leftmenu_bg = 2130837726;
        public static final int light_blue_point = 2130837727;
        public static final int list_item_first_normal = 2130837728;
        public static final int list_item_last_normal = 2130837729;
        public static final int list_item_middle_normal = 2130837730;
        public static final int list_item_single_normal = 2130837731;
        public static final int liu1 = 2130837732;
        public static final int loan_day_interest = 2130837733;
        public static final int loan_email = 2130837734;
        public static final int loan_first_interest = 2130837735;
        public static final int loan_interest_due = 2130837736;
        public static final int loan_iphone = 2130837737;
        public static final int loan_matching_service = 2130837738;
        public static final int loan_monthly_interest = 2130837739;
        public static final int loan_quarter = 2130837740;
        public static final int loan_user = 2130837741;
        public static final int loanicon_blue = 2130837742;
        public static final int loanicon_green = 2130837743;
        public static final int loanicon_red = 2130837744;
        public static final int loanicon_yellow = 2130837745;
        public static final int login_check_bg = 2130837746;
        public static final int login_logo = 2130837747;
        public static final int login_text_font = 2130837748;
        public static final int logo = 2130837749;
        public static final int logo_gongyitong = 2130837750;
        public static final int main_back = 2130837751;
        public static final int men_scan_icon = 2130837752;
        public static final int menu_add_icon = 2130837753;
        public static final int menu_feedback_icon = 2130837754;
        public static final int menu_group_chat_icon = 2130837755;
        public static final int mores = 2130837756;
        public static final int multi_image_selector_action_btn = 2130837757;
        public static final int multi_image_selector_asv = 2130837758;
        public static final int multi_image_selector_asy = 2130837759;
        public static final int multi_image_selector_btn_back = 2130837760;
        public static final int multi_image_selector_btn_selected = 2130837761;
        public static final int multi_image_selector_btn_unselected = 2130837762;
        public static final int multi_image_selector_default_check = 2130837763;
        public static final int multi_image_selector_default_check_s = 2130837764;
        public static final int multi_image_selector_default_error = 2130837765;
        public static final int multi_image_selector_default_text_color = 2130837766;
        public static final int multi_image_selector_folder_text_color = 2130837767;
        public static final int multi_image_selector_ic_menu_back = 2130837768;
        public static final int multi_image_selector_selector_indicator = 2130837769;
        public static final int multi_image_selector_text_indicator = 2130837770;
        public static final int myloan_list_cancle = 2130837771;
        public static final int myloan_list_update = 2130837772;
        public static final int new_so = 2130837773;
        public static final int nologin = 2130837774;
        public static final int on_off_btn_selector = 2130837775;
        public static final int page_control_h = 2130837776;
        public static final int page_control_n = 2130837777;
        public static final int password = 2130837778;
        public static final int payment_border = 2130837779;
        public static final int personal_center_account_detail = 2130837780;
        public static final int personal_center_account_sum = 2130837781;
        public static final int personal_center_balance = 2130837782;
        public static final int personal_center_income = 2130837783;
        public static final int personal_center_msg = 2130837784;
        public static final int personal_center_my_popularize = 2130837785;
        public static final int personal_center_my_project = 2130837786;
        public static final int personal_center_recharge = 2130837787;
        public static final int personal_center_right = 2130837788;
        public static final int personal_center_setting = 2130837789;
        public static final int personal_center_trading_record = 2130837790;
        public static final int personal_center_withdraw = 2130837791;
        public static final int personal_center_withdraw2 = 2130837792;
        public static final int persons = 2130837793;
        public static final int pin = 2130837794;
        public static final int pointer = 2130837795;
        public static final int progressbar_style = 2130837796;
        public static final int qian1 = 2130837797;
        public static final int qidong = 2130837798;
        public static final int radio_check1 = 2130837799;
        public static final int radio_check2 = 2130837800;
        public static final int radio_check3 = 2130837801;
        public static final int radio_check4 = 2130837802;
        public static final int radio_icon1 = 2130837803;
        public static final int radio_icon1_check = 2130837804;
        public static final int radio_icon2 = 2130837805;
        public static final int radio_icon2_check = 2130837806;
        public static final int radio_icon3 = 2130837807;
        public static final int radio_icon3_check = 2130837808;
        public static final int radio_icon4 = 2130837809;
        public static final int radio_icon4_check = 2130837810;
        public static final int realname_id_card_fang = 2130837811;
        public static final int realname_id_card_zheng = 2130837812;
        public static final int record = 2130837813;
        public static final int rect_gray = 2130837814;
        public static final int red_circle = 2130837815;
        public static final int reduce = 2130837816;
        public static final int right_btn = 2130837817;
        public static final int right_btn_select = 2130837818;
        public static final int rotate_progressbar = 2130837819;
        public static final int safe = 2130837820;
        public static final int sample_footer_loading = 2130837821;
        public static final int sample_footer_loading_progress = 2130837822;
        public static final int selector_btn_blue = 2130837823;
        public static final int selector_btn_gray = 2130837824;
        public static final int selector_btn_while = 2130837825;
        public static final int selector_dialog_relayout_white = 2130837826;
        public static final int selector_imageview_payment = 2130837827;
        public static final int selector_titlebar_blue = 2130837828;
        public static final int setting_common_set = 2130837829;
        public static final int setting_contact_us = 2130837830;
        public static final int setting_offen_question = 2130837831;
        public static final int setting_site_notice = 2130837832;
        public static final int setting_version_check = 2130837833;
        public static final int shadow_left = 2130837834;
        public static final int shape_bank_card_empty_bg = 2130837835;
        public static final int shape_bank_card_exist_bg = 2130837836;
        public static final int shape_blue_btn_bg = 2130837837;
        public static final int shape_blue_btn_bg_press = 2130837838;
        public static final int shape_blue_btn_left_press = 2130837839;
        public static final int shape_blue_btn_right_press = 2130837840;
        public static final int shape_gray_btn_bg = 2130837841;
        public static final int shape_gray_btn_bg_press = 2130837842;
        public static final int shape_while_btn_bg = 2130837843;
        public static final int shape_while_btn_bg_press = 2130837844;
        public static final int shiming = 2130837845;
        public static final int shouji = 2130837846;
        public static final int show_password_press = 2130837847;
        public static final int show_passwprd = 2130837848;
        public static final int skin_color_button = 2130837849;
        public static final int skin_common_btn_green_disable = 2130837850;
        public static final int skin_common_btn_green_normal = 2130837851;
        public static final int skin_common_btn_green_pressed = 2130837852;
        public static final int skin_common_btn_red_disabled = 2130837853;
        public static final int skin_common_btn_red_pressed = 2130837854;
        public static final int skin_common_btn_red_unpressed = 2130837855;
        public static final int skyblue_actionbar_back_btn = 2130837856;
        public static final int skyblue_actionbar_ok_btn = 2130837857;
        public static final int skyblue_editpage_bg = 2130837858;
        public static final int skyblue_editpage_close = 2130837859;
        public static final int skyblue_editpage_divider = 2130837860;
        public static final int skyblue_editpage_image_bg = 2130837861;
        public static final int skyblue_editpage_image_remove = 2130837862;
        public static final int skyblue_platform_checked = 2130837863;
        public static final int skyblue_platform_checked_disabled = 2130837864;
        public static final int skyblue_platform_list_item = 2130837865;
        public static final int skyblue_platform_list_item_selected = 2130837866;
        public static final int skyblue_platform_list_selector = 2130837867;
        public static final int sold_out = 2130837868;
        public static final int spinner_bg = 2130837869;
        public static final int spinner_item_selector = 2130837870;
        public static final int ssdk_auth_title_back = 2130837871;
        public static final int ssdk_back_arr = 2130837872;
        public static final int ssdk_logo = 2130837873;
        public static final int ssdk_oks_classic_check_checked = 2130837874;
        public static final int ssdk_oks_classic_check_default = 2130837875;
        public static final int ssdk_oks_classic_platform_cell_back = 2130837876;
        public static final int ssdk_oks_classic_progressbar = 2130837877;
        public static final int ssdk_oks_classic_qq = 2130837878;
        public static final int ssdk_oks_classic_qzone = 2130837879;
        public static final int ssdk_oks_classic_sinaweibo = 2130837880;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2130837965;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2130837966;
		public static final int up = 0x7f0201cf;
		public static final int upslected = 0x7f0201d0;
    }

	public static final class color {
		public static final int blue = 0x7f070000;
		public static final int dark_gray = 0x7f070001;
		public static final int darkorange = 0x7f070002;
		public static final int gray = 0x7f070003;
		public static final int green = 0x7f070004;
		public static final int hight_bule = 0x7f070005;
		public static final int light_blue = 0x7f070006;
		public static final int new_green = 0x7f070007;
		public static final int red = 0x7f070008;
		public static final int textcolor1 = 0x7f070009;
		public static final int transparent = 0x7f07000a;
		public static final int white = 0x7f07000b;
	}

	public static final class dimen {
		public static final int margin_size_30dp = 0x7f090000;
	}
}
