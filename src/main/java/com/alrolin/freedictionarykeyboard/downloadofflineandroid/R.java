package com.alrolin.freedictionarykeyboard.downloadofflineandroid;

public final class R {
  private R() {}

  public static final class array {
    public static int lang_code=2130903040;

    public static int langs=2130903041;

    public static int multichoiceItems=2130903042;

    private array() {}
  }

  public static final class color {
    public static int black=2131099681;

    public static int colorAccent=2131099700;

    public static int colorPrimary=2131099701;

    public static int colorPrimaryDark=2131099702;

    public static int purple_200=2131100395;

    public static int purple_500=2131100396;

    public static int purple_700=2131100397;

    public static int teal_200=2131100410;

    public static int teal_700=2131100411;

    public static int transparent_white=2131100414;

    public static int white=2131100417;

    private color() {}
  }

  public static final class drawable {
    public static int app_icon=2131230842;

    public static int bg_img=2131230845;

    public static int buttons_bg_file=2131230854;

    public static int copy=2131230874;

    public static int delete=2131230875;

    public static int dictionary_corner_layout=2131230881;

    public static int disabled_button_bg=2131230882;

    public static int fav_filled=2131230883;

    public static int fav_hollow=2131230884;

    public static int favorites=2131230885;

    public static int history=2131230888;

    public static int ic_launcher_background=2131230899;

    public static int ic_launcher_foreground=2131230900;

    public static int ic_mic=2131230904;

    public static int ic_mic_disabled=2131230905;

    public static int lang_switch=2131230911;

    public static int lang_switch_bg_drawable=2131230912;

    public static int lang_switch_bg_drawable_disabled=2131230913;

    public static int my_custom_background=2131230972;

    public static int nav_about=2131230973;

    public static int nav_more=2131230974;

    public static int nav_privacy=2131230975;

    public static int nav_rate_us=2131230976;

    public static int nav_share=2131230977;

    public static int notification=2131230979;

    public static int shape=2131230992;

    public static int shift_button=2131230993;

    public static int speaker=2131230994;

    public static int sym_keyboard_delete=2131230995;

    public static int sym_keyboard_return=2131230996;

    public static int sym_keyboard_search=2131230997;

    public static int translate=2131231001;

    public static int translate_button_bg=2131231002;

    private drawable() {}
  }

  public static final class id {
    public static int TextView01=2131296282;

    public static int above_area=2131296286;

    public static int action_index_fragment_to_favorite_fragment=2131296335;

    public static int action_index_fragment_to_new_index_fragment=2131296336;

    public static int action_index_fragment_to_recents_fragment=2131296337;

    public static int adView_fav=2131296346;

    public static int adView_fav_detail=2131296347;

    public static int adView_recent=2131296348;

    public static int adView_recent_detail=2131296349;

    public static int adView_translator=2131296350;

    public static int ad_area=2131296351;

    public static int body=2131296379;

    public static int bottomlineralayout=2131296381;

    public static int btnSpeak=2131296391;

    public static int clear_text=2131296409;

    public static int copy_bottom=2131296426;

    public static int copy_btn_bottom=2131296427;

    public static int copy_btn_top=2131296428;

    public static int copy_top=2131296429;

    public static int detail_data_image=2131296451;

    public static int detail_data_text=2131296452;

    public static int dictentertextlayout=2131296454;

    public static int editTextenter=2131296476;

    public static int edit_text_top=2131296478;

    public static int fav=2131296489;

    public static int favList=2131296490;

    public static int favorites=2131296491;

    public static int favorites_fragment=2131296492;

    public static int footer_layout=2131296505;

    public static int imageView1=2131296536;

    public static int index_fragment=2131296540;

    public static int keyboardviewmain=2131296550;

    public static int label_1=2131296551;

    public static int label_2=2131296552;

    public static int label_bottom=2131296553;

    public static int label_top=2131296554;

    public static int listView=2131296565;

    public static int main_layout=2131296570;

    public static int message=2131296596;

    public static int msg_tv=2131296606;

    public static int nav_host_fragment=2131296632;

    public static int navigation_graph=2131296640;

    public static int new_index_fragment=2131296645;

    public static int pb_translating=2131296671;

    public static int recent=2131296683;

    public static int recent_list=2131296684;

    public static int recents_fragment=2131296685;

    public static int rl_category_item=2131296693;

    public static int share=2131296734;

    public static int speak_btn_bottom=2131296753;

    public static int speak_btn_top=2131296754;

    public static int speaker_bottom=2131296755;

    public static int speaker_top=2131296756;

    public static int spin_kit=2131296758;

    public static int switch_lang=2131296780;

    public static int textView=2131296802;

    public static int textView1=2131296803;

    public static int textView2=2131296804;

    public static int text_layout_bottom=2131296809;

    public static int text_layout_top=2131296810;

    public static int text_view_bottom=2131296811;

    public static int toolBar_image=2131296823;

    public static int toolBar_title=2131296824;

    public static int toolbar=2131296825;

    public static int translate_button=2131296836;

    private id() {}
  }

  public static final class layout {
    public static int activity_about_us=2131492892;

    public static int activity_favorite_detail=2131492893;

    public static int activity_home=2131492894;

    public static int activity_recent_detail=2131492895;

    public static int activity_splash_screen=2131492896;

    public static int fragment_favourite=2131492917;

    public static int fragment_index=2131492918;

    public static int fragment_new_index=2131492919;

    public static int fragment_recent=2131492920;

    public static int layout_loading_dialog=2131492921;

    public static int main_grid_row=2131492927;

    public static int thesaurus_fragment_data_eng=2131492987;

    public static int tool_bar=2131492988;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher=2131623936;

    private mipmap() {}
  }

  public static final class navigation {
    public static int navigation_graph=2131689472;

    private navigation() {}
  }

  public static final class string {
    public static int about_us=2131886107;

    public static int action_settings=2131886108;

    public static int admob_id=2131886109;

    public static int admob_interistitial=2131886110;

    public static int app_id=2131886112;

    public static int app_name=2131886113;

    public static int com_google_firebase_crashlytics_mapping_file_id=2131886135;

    public static int dailyNotification=2131886155;

    public static int default_web_client_id=2131886158;

    public static int favorite=2131886170;

    public static int favs=2131886171;

    public static int fetching_audio=2131886172;

    public static int firebase_database_url=2131886173;

    public static int gcm_defaultSenderId=2131886174;

    public static int google_api_key=2131886175;

    public static int google_app_id=2131886176;

    public static int google_crash_reporting_api_key=2131886177;

    public static int google_storage_bucket=2131886178;

    public static int hello_blank_fragment=2131886179;

    public static int input_hint=2131886184;

    public static int input_hint_urdu=2131886185;

    public static int label_go_key=2131886187;

    public static int label_next_key=2131886188;

    public static int label_send_key=2131886189;

    public static int nav_header_desc=2131886294;

    public static int nav_header_subtitle=2131886295;

    public static int nav_header_title=2131886296;

    public static int navigation_drawer_close=2131886297;

    public static int navigation_drawer_open=2131886298;

    public static int notification_msg=2131886301;

    public static int output_hint=2131886314;

    public static int project_id=2131886320;

    public static int recent_words=2131886323;

    public static int share_message=2131886336;

    public static int translating=2131886342;

    public static int translator=2131886343;

    public static int txt_copy_right=2131886344;

    public static int txt_rights=2131886345;

    public static int txt_version=2131886346;

    private string() {}
  }

  public static final class style {
    public static int AppTheme=2131951625;

    public static int AppTheme_AppBarOverlay=2131951626;

    public static int AppTheme_NoActionBar=2131951627;

    public static int AppTheme_PopupOverlay=2131951628;

    public static int Theme_ProEnglishToUrduTranslator=2131952288;

    public static int ToolBarTheme=2131952400;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules=2132082688;

    public static int data_extraction_rules=2132082689;

    public static int qwerty=2132082691;

    public static int qwerty_more=2132082692;

    public static int symbols=2132082693;

    private xml() {}
  }
}
