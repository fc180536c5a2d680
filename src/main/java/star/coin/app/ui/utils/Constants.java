/*
 * Shared bundle keys and placement values for fragment arguments and login event extras.
 */
package star.coin.app.ui.utils;

public interface Constants {

    String KEY_URL = "url";
    String KEY_ACCOUNT_ID = "account_id";
    String KEY_TOKEN = "token";

    String KEY_PLACEMENT = "placement";
    String PLACEMENT_INVITE_TAB = "invite_tab";
    String PLACEMENT_FEEDBACK = "feedback";
}
