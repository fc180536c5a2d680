/*
 * One static ConfigProvider groups the app's branding lookups into three nested objects. Every
 * getter forwards to BaseContext.getInstance() on each call, so nothing is cached here, and each
 * value reflects BaseContext at the moment it is read. Callers reach the values through either
 * static accessor.
 */
package config;

import com.caldevel.android.ui.BaseContext;

/**
 * The app's branding as the gallarel screens read it: every value comes from the library's
 * BaseConfig, which the application hands to BaseContext at start.
 */
public final class ConfigProvider {
    /**
     * The instance is created eagerly when the class loads, and both getInstance and get return
     * this same object.
     */
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    public final Brand brand = new Brand();
    public final Theme theme = new Theme();
    public final Config config = new Config();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    /**
     * This is an alias of getInstance for callers that use the shorter name.
     */
    public static ConfigProvider get() {
        return INSTANCE;
    }

    /** Names, logo and legal links shown by the login dialog. */
    public static final class Brand {
        public String getTitle() {
            return BaseContext.getInstance().appName();
        }

        /**
         * This returns a resource id, unlike Theme.getColor, which returns a colour value.
         */
        public int getLogoResId() {
            return BaseContext.getInstance().loginLogo();
        }

        public String getTermsOfServiceUrl() {
            return BaseContext.getInstance().termsOfServiceUrl();
        }

        public String getPrivacyPolicyUrl() {
            return BaseContext.getInstance().privacyPolicyUrl();
        }
    }

    /** Colours of the dialogs. */
    public static final class Theme {
        /** The colour (not a resource id) that tints the confirm button. */
        public int getColor() {
            return BaseContext.getInstance().confirmButtonBackgroundTint();
        }
    }

    /** Toolbar and web-bridge settings of the web screens. */
    public static final class Config {
        public int getLogo() {
            return BaseContext.getInstance().toolbarLogo();
        }

        /**
         * This is the same app name as Brand.getTitle, returned as a CharSequence.
         */
        public CharSequence getTitle() {
            return BaseContext.getInstance().appName();
        }

        public String getScheme() {
            return BaseContext.getInstance().webBridgeProtocol();
        }
    }
}
