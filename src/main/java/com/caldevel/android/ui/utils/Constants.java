/*
 * Holds shared string constants: a preferences name, preference keys, scheme, placement, type and
 * event values, and key names. Fields of an interface are implicitly public static final, so each
 * one is a compile-time constant that gets inlined into the classes that use it. Changing a value
 * therefore needs those classes rebuilt. Strings already saved or sent under an old value will no
 * longer match the new one.
 */
package com.caldevel.android.ui.utils;

public interface Constants {
    // base setting
    String PREF_BASE_PREFERENCES = "base_preferences_manager";
    /**
     * Every value in this group starts with preference_, and each must stay distinct, since two
     * equal keys would address the same entry.
     */
    String PREFERENCE_KEY_DEBUG_WEB = "preference_debug_web";
    String PREFERENCE_KEY_CLEAR_AD_DATA = "preference_clear_ad_data";
    String PREFERENCE_KEY_ADMIN_SERVER = "preference_admin_server";
    String PREFERENCE_KEY_ADMIN_COUNTRY = "preference_admin_country";
    String PREFERENCE_KEY_ADMIN_WEB = "preference_admin_web";
    String PREFERENCE_KEY_LOGOUT = "preference_logout";
    String PREFERENCE_KEY_ADMIN_SKIP_AD = "preference_admin_skip_ad";

    // scheme/host
    String SCHEME_HOST_WEB = "web";
    String PLACEMENT_APP = "app";
    String PLACEMENT_NOTIFICATION_WEB_PAGE = "notification_web_page";
    String PLACEMENT_REDIRECT_WEB = "redirect_web";

    /**
     * The entries from here down are key names, except the TYPE_ and EVENT_ entries, which are
     * values and are marked by their prefixes.
     */
    String KEY_TYPE = "type";
    String KEY_EVENT = "event";
    String KEY_PAYLOAD = "payload";
    String KEY_TOKEN = "token";
    String KEY_TAB = "tab";
    String KEY_PLACEMENT = "placement";
    String KEY_URL = "url";
    String KEY_MESSAGE = "message";
    String KEY_VPN_MESSAGE = "vpn_message";
    String KEY_TEXT = "text";
    String KEY_ENABLED = "enabled";
    String KEY_SHARE_URL = "share_url";
    String KEY_DEVICE_ID = "device_id";
    String KEY_APP_ID = "app_id";
    String KEY_GAID = "gaid";
    String KEY_OAID = "oaid";
    String KEY_LOCALE = "locale";
    String KEY_CHANNEL = "channel";
    String KEY_APP_VERSION = "app_version";
    String KEY_OS_VERSION = "os_version";
    String KEY_PLATFORM = "platform";
    String KEY_ATTRIBUTION = "attribution";
    String KEY_TITLE = "title";
    String KEY_T = "t";
    String KEY_CHECKSUM = "checksum";
    String KEY_NONCE = "nonce";
    String KEY_PACKAGE_NAME = "package_name";
    String KEY_MENU_TITLE = "menu_title";
    String KEY_MENU_PAGE_URL = "menu_page_url";
    String KEY_IS_USING_VPN = "is_using_vpn";
    String KEY_IS_POSITIVE = "is_positive";
    String KEY_IS_DISMISSIBLE_BY_CLICKING_BACK = "is_dismissible_by_clicking_back";
    String KEY_DIALOG_TITLE = "dialog_title";
    String KEY_DEBUGGING_WEB_URL = "debugging_web_url";
    String KEY_SHOULD_SUPPORT_ZOOM = "should_support_zoom";
    String KEY_EXTRA = "extra";
    String KEY_BUTTON_TEXT = "button_text";
    String KEY_SHOULD_SKIP_AD = "should_skip_ad";
    String KEY_DURATION_IN_SECONDS = "duration_in_seconds";
    String KEY_PAGE = "page";
    /**
     * These value constants sit among the key names; only their prefixes set them apart.
     */
    String TYPE_START_WEB_PAGE = "start_web_page";
    String TYPE_SELECT_TAB = "select_tab";
    String EVENT_APP_OPEN = "app_open";
    String EVENT_USER_TIME = "user_time";
    String KEY_IMAGE_URL = "image_url";
    String KEY_IMAGE_NAME = "image_name";
    String KEY_BADGE_TEXT = "badge_text";
    String KEY_TITLE_PLACEHOLDER = "title_placeholder";
    String KEY_REQUEST_KEY = "request_key";
    String KEY_ACCOUNT_ID = "account_id";
    String KEY_UNIT_ID = "unit_id";

    // js
    String WEB_KEY_SUPPORT_METHODS = "supportMethods";

}
