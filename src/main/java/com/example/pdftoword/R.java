package com.example.pdftoword;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int adsColor = 2131099675;
        public static final int black = 2131099686;
        public static final int colorGray = 2131099708;
        public static final int pdfColor = 2131100254;
        public static final int purple_200 = 2131100271;
        public static final int purple_500 = 2131100272;
        public static final int purple_700 = 2131100273;
        public static final int teal_200 = 2131100292;
        public static final int teal_700 = 2131100293;
        public static final int white = 2131100302;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ad_button_shape = 2131230818;
        public static final int ad_button_shape_placeholder = 2131230820;
        public static final int app_icon = 2131230836;
        public static final int bg_shape = 2131230853;
        public static final int botton_nav_item_color = 2131230855;
        public static final int convert = 2131230883;
        public static final int convert_icon = 2131230884;
        public static final int delete_file = 2131230889;
        public static final int feedback = 2131230895;
        public static final int home = 2131230954;
        public static final int ic_baseline_arrow_back_24 = 2131230956;
        public static final int ic_baseline_check_24 = 2131230957;
        public static final int ic_clear = 2131230958;
        public static final int ic_delete = 2131230960;
        public static final int ic_launcher_background = 2131230962;
        public static final int ic_launcher_foreground = 2131230963;
        public static final int ic_new_rating = 2131230972;
        public static final int ic_share = 2131230976;
        public static final int item_bg = 2131230980;
        public static final int loading = 2131230981;
        public static final int main_screen_shapes = 2131230990;
        public static final int pdf_icon = 2131231024;
        public static final int pdf_shape = 2131231025;
        public static final int pdf_small = 2131231026;
        public static final int privacy_policy = 2131231034;
        public static final int progress_bg = 2131231035;
        public static final int rate_ussvg = 2131231036;
        public static final int rating = 2131231037;
        public static final int save = 2131231039;
        public static final int share = 2131231040;
        public static final int share_file = 2131231041;
        public static final int simple_shape = 2131231042;
        public static final int text_shape = 2131231088;
        public static final int word = 2131231091;
        public static final int word_icon = 2131231092;

        private drawable() {
        }
    }

    public static final class id {
        public static final int PDFViewerFragment = 2131296263;
        public static final int action_homeFragment_to_PDFViewerFragment = 2131296319;
        public static final int action_homeFragment_to_convertingFileFragment = 2131296320;
        public static final int adFrame = 2131296330;
        public static final int adLabel = 2131296331;
        public static final int ad_advertiser = 2131296333;
        public static final int ad_app_icon = 2131296334;
        public static final int ad_call_to_action = 2131296335;
        public static final int ad_headline = 2131296336;
        public static final int ad_layout = 2131296337;
        public static final int ad_media = 2131296338;
        public static final int ad_stars = 2131296339;
        public static final int animationView = 2131296353;
        public static final int appIcon = 2131296357;
        public static final int bottom_nav = 2131296374;
        public static final int cPdf = 2131296386;
        public static final int cSelection = 2131296387;
        public static final int cWord = 2131296388;
        public static final int cancelBtn = 2131296392;
        public static final int convertBtn = 2131296428;
        public static final int convertedTV = 2131296429;
        public static final int convertingFileFragment = 2131296430;
        public static final int deleteBtn = 2131296444;
        public static final int deleteFile = 2131296445;
        public static final int dialogTitle = 2131296453;
        public static final int drawerBody = 2131296470;
        public static final int drawerTitle = 2131296471;
        public static final int drawer_layout = 2131296472;
        public static final int etName = 2131296490;
        public static final int exitBtn = 2131296491;
        public static final int feedBack = 2131296496;
        public static final int fileLoading = 2131296497;
        public static final int fileStatus = 2131296498;
        public static final int flow = 2131296511;
        public static final int gAbove11 = 2131296516;
        public static final int gBelow11 = 2131296517;
        public static final int gConvert = 2131296518;
        public static final int gMid = 2131296519;
        public static final int gSelect = 2131296520;
        public static final int guideline2 = 2131296534;
        public static final int header_icon = 2131296537;
        public static final int homeFragment = 2131296542;
        public static final int homeToolbar = 2131296543;
        public static final int imageView = 2131296553;
        public static final int imageView2 = 2131296554;
        public static final int imgPdf = 2131296555;
        public static final int inToolbar = 2131296557;
        public static final int ivClear = 2131296564;
        public static final int ivDone = 2131296565;
        public static final int ll = 2131296580;
        public static final int mBConvert = 2131296584;
        public static final int mBPdf = 2131296585;
        public static final int mainTitleTxtView = 2131296586;
        public static final int menu_btn = 2131296611;
        public static final int native_adContainerView = 2131296647;
        public static final int nav_graph = 2131296649;
        public static final int nav_host_fragment = 2131296650;
        public static final int navigationView = 2131296652;
        public static final int noPdfFileTV = 2131296665;
        public static final int noWordFileTV = 2131296668;
        public static final int pdfNameTV = 2131296691;
        public static final int pdfRV = 2131296692;
        public static final int pdfTV = 2131296693;
        public static final int pdfView = 2131296694;
        public static final int pfdDetailTV = 2131296700;
        public static final int privacyPolicy = 2131296706;
        public static final int privacyPolicyCB = 2131296707;
        public static final int progressValue = 2131296708;
        public static final int progressbar = 2131296711;
        public static final int rating = 2131296714;
        public static final int ratingBar = 2131296715;
        public static final int ratingg = 2131296716;
        public static final int root_layout = 2131296727;
        public static final int saved = 2131296733;
        public static final int shareApp = 2131296755;
        public static final int shareFile = 2131296756;
        public static final int small_ad_layout = 2131296769;
        public static final int splash_shimmer = 2131296778;
        public static final int startBtn = 2131296790;
        public static final int submitRating = 2131296802;
        public static final int textView11 = 2131296836;
        public static final int textView5 = 2131296837;
        public static final int title1Txt = 2131296849;
        public static final int titleTxt = 2131296851;
        public static final int tvName = 2131296867;
        public static final int tvPdfAccess = 2131296868;
        public static final int txt_detail = 2131296869;
        public static final int v_guide = 2131296875;
        public static final int view6 = 2131296877;
        public static final int wordDetailTV = 2131296890;
        public static final int wordNameTV = 2131296891;
        public static final int wordRV = 2131296892;
        public static final int wordTV = 2131296893;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_extension_fun = 2131492892;
        public static final int activity_main = 2131492893;
        public static final int activity_pdf_viewer_screen = 2131492894;
        public static final int activity_start_screen = 2131492895;
        public static final int bottom_sheet_dialog = 2131492898;
        public static final int delete_dialog = 2131492902;
        public static final int dialog_rate_us = 2131492918;
        public static final int fragment_converting_file = 2131492921;
        public static final int fragment_home = 2131492922;
        public static final int fragment_p_d_f_viewer = 2131492923;
        public static final int fragment_saved = 2131492924;
        public static final int header_navigation_drawer = 2131492925;
        public static final int include_native_ad_layout = 2131492926;
        public static final int include_small_native_ad_layout = 2131492927;
        public static final int item_converted_successfully = 2131492928;
        public static final int large_nativead = 2131492929;
        public static final int layout_app_open_loading = 2131492930;
        public static final int native_large_placeholder = 2131492979;
        public static final int pdf_item_layout = 2131492995;
        public static final int permission_dialog = 2131492997;
        public static final int small_native_ad = 2131493006;
        public static final int small_native_ad_placeholder = 2131493007;
        public static final int toolbar_message = 2131493028;
        public static final int word_item_layout = 2131493029;

        private layout() {
        }
    }

    public static final class menu {
        public static final int bottom_nav_menu = 2131558400;
        public static final int drawer_menu = 2131558401;
        public static final int toolbar_menu = 2131558403;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int complete = 2131820544;
        public static final int download_loading = 2131820545;

        private raw() {
        }
    }

    public static final class string {
        public static final int _40 = 2131886080;
        public static final int ad = 2131886108;
        public static final int allow = 2131886109;
        public static final int allow_pdf_files_access = 2131886110;
        public static final int amharic = 2131886111;
        public static final int app_name = 2131886115;
        public static final int are_you_sure_you_want_to_delete = 2131886137;
        public static final int baseurl = 2131886138;
        public static final int broken_image = 2131886141;
        public static final int cancel = 2131886142;
        public static final int checkFile = 2131886146;
        public static final int checkedFile = 2131886147;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886150;
        public static final int connectingServer = 2131886169;
        public static final int continue_text = 2131886170;
        public static final int convert = 2131886171;
        public static final int converting = 2131886172;
        public static final int convertingFile = 2131886173;
        public static final int date_time_size = 2131886175;
        public static final int default_web_client_id = 2131886176;
        public static final int delete = 2131886177;
        public static final int don_t_worry_n_files_not_related_to_this_app_are_not_accessed = 2131886196;
        public static final int downloadedFile = 2131886197;
        public static final int downloadingFile = 2131886198;
        public static final int fail = 2131886203;
        public static final int feedback = 2131886208;
        public static final int gcm_defaultSenderId = 2131886224;
        public static final int google_api_key = 2131886225;
        public static final int google_app_id = 2131886226;
        public static final int google_crash_reporting_api_key = 2131886227;
        public static final int google_storage_bucket = 2131886228;
        public static final int hello_blank_fragment = 2131886229;
        public static final int home = 2131886231;
        public static final int i_agree_to_privacy_policy = 2131886232;
        public static final int keyboard = 2131886237;
        public static final int let_start = 2131886239;
        public static final int no_file_found = 2131886322;
        public static final int pdf_file = 2131886336;
        public static final int pdf_to = 2131886337;
        public static final int pdf_viewer = 2131886338;
        public static final int placeholder = 2131886350;
        public static final int ppUrl = 2131886351;
        public static final int privacyPolicy = 2131886352;
        public static final int project_id = 2131886353;
        public static final int rate_your_experience = 2131886354;
        public static final int rating = 2131886355;
        public static final int remote_topic = 2131886356;
        public static final int saved = 2131886365;
        public static final int select_pdf = 2131886367;
        public static final int share = 2131886368;
        public static final int successfully_converted = 2131886371;
        public static final int tell_us_how_was_your_experience = 2131886392;
        public static final int to_read_and_convert_pdf_you_need_to_allow_permission_after_this_dialog = 2131886393;
        public static final int uploadingFile = 2131886394;
        public static final int word = 2131886395;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_PdfToWord = 2131952230;
        public static final int Toolbar_TitleText = 2131952332;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int file_paths = 2132082690;

        private xml() {
        }
    }
}
