/*
 * Builds the admin and debug settings screen from R.xml.preferences_user_settings and ties each
 * preference to an action. The environment lists either switch ApiManager at once or, for the
 * custom value, open an editor dialog that reports back by fragment result. Clearing ad data and
 * setting the country run as SettingsTask on the task executor. Logout ends the session and closes
 * the activity.
 */
package com.caldevel.android.ui.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.caldevel.android.ad.data.AdPreferencesManager;
import com.caldevel.android.api.BuzzBreakException;
import com.caldevel.android.api.BuzzBreakTask;
import com.caldevel.android.api.BuzzBreakTaskExecutor;
import com.caldevel.android.base.R;
import com.caldevel.android.data.ApiManager;
import com.caldevel.android.data.AuthManager;
import com.caldevel.android.data.CommonPreferencesManager;
import com.caldevel.android.offerwall.data.OfferWallPreferencesManager;
import com.caldevel.android.ui.dagger.BaseComponentProvider;
import com.caldevel.android.ui.data.BasePreferencesManager;
import com.caldevel.android.ui.utils.Constants;
import com.caldevel.android.ui.utils.UIUtils;

import javax.inject.Inject;

/**
 * Admin and debug settings. The list and switch values are stored by the preference library in the
 * default SharedPreferences under the PREFERENCE_KEY_* keys, where ApiManager reads the
 * environments at start; a change here also switches the running ApiManager.
 */
public class UserSettingsFragment extends PreferenceFragmentCompat {

    /**
     * Request keys passed to the editor dialogs and matched by the result listeners in onCreate;
     * both sides must use the same string.
     */
    private static final String REQUEST_KEY_SERVER = "request_key_server";
    private static final String REQUEST_KEY_WEB = "request_key_web";

    /**
     * Package-visible so UserSettingsFragment_MembersInjector can assign the fields during
     * onAttach.
     */
    @Inject ApiManager apiManager;
    @Inject AuthManager authManager;
    @Inject BuzzBreakTaskExecutor buzzBreakTaskExecutor;
    @Inject CommonPreferencesManager commonPreferencesManager;
    @Inject BasePreferencesManager basePreferencesManager;
    @Inject AdPreferencesManager adPreferencesManager;
    @Inject OfferWallPreferencesManager offerWallPreferencesManager;

    /**
     * Injection happens before super.onAttach, so the fields are set before onCreate and
     * onCreatePreferences use them. The cast fails if the Application does not implement
     * BaseComponentProvider.
     */
    @Override
    public void onAttach(Context context) {
        ((BaseComponentProvider) context.getApplicationContext()).provideBaseComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The editors report here once the custom address is stored.
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_SERVER, this,
                (requestKey, result) -> apiManager.switchServerApi(ApiManager.API_ENVIRONMENT_CUSTOM));
        // With this fragment as lifecycle owner, a result is delivered only while the fragment is
        // started; registering in onCreate lets a recreated fragment still receive it.
        getChildFragmentManager().setFragmentResultListener(REQUEST_KEY_WEB, this,
                (requestKey, result) -> apiManager.switchWebApi(ApiManager.API_ENVIRONMENT_CUSTOM));
    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        setPreferencesFromResource(R.xml.preferences_user_settings, rootKey);

        // Returning true lets the preference library store the chosen value. For the custom value
        // it is stored before the editor finishes, and ApiManager switches only when
        // REQUEST_KEY_SERVER comes back.
        findPreference(Constants.PREFERENCE_KEY_ADMIN_SERVER).setOnPreferenceChangeListener((preference, value) -> {
            if (ApiManager.API_ENVIRONMENT_CUSTOM.equals(value)) {
                UIUtils.showDialogFragment(ServerEditorDialogFragment.newInstance(REQUEST_KEY_SERVER),
                        getChildFragmentManager(), ServerEditorDialogFragment.TAG);
            } else {
                apiManager.switchServerApi((String) value);
            }
            return true;
        });
        findPreference(Constants.PREFERENCE_KEY_ADMIN_WEB).setOnPreferenceChangeListener((preference, value) -> {
            if (ApiManager.API_ENVIRONMENT_CUSTOM.equals(value)) {
                // Built by hand with the request key in its arguments, unlike the server editor,
                // which uses newInstance.
                WebEditorDialogFragment fragment = new WebEditorDialogFragment();
                Bundle args = new Bundle();
                args.putString(Constants.KEY_REQUEST_KEY, REQUEST_KEY_WEB);
                fragment.setArguments(args);
                // Not cancelable, so back presses and outside taps leave the dialog open.
                fragment.setCancelable(false);
                UIUtils.showDialogFragment(fragment, getChildFragmentManager(), "WebEditorDialogFragment");
            } else {
                apiManager.switchWebApi((String) value);
            }
            return true;
        });
        findPreference(Constants.PREFERENCE_KEY_DEBUG_WEB).setOnPreferenceClickListener(preference ->
                UIUtils.showDialogFragment(DebugWebEditorDialogFragment.newInstance(),
                        getChildFragmentManager(), DebugWebEditorDialogFragment.TAG));
        findPreference(Constants.PREFERENCE_KEY_CLEAR_AD_DATA).setOnPreferenceClickListener(preference -> {
            // A null country code makes SettingsTask clear ad data instead of setting a country.
            buzzBreakTaskExecutor.execute(new SettingsTask(this, null));
            return true;
        });
        findPreference(Constants.PREFERENCE_KEY_ADMIN_COUNTRY).setOnPreferenceChangeListener((preference, value) -> {
            // The preference library stores the raw input, but the server gets it trimmed and
            // upper-cased, so " us " is sent as "US".
            buzzBreakTaskExecutor.execute(new SettingsTask(this, ((String) value).trim().toUpperCase()));
            return true;
        });
        findPreference(Constants.PREFERENCE_KEY_LOGOUT).setOnPreferenceClickListener(preference -> {
            // Ends the session in AuthManager and clears ApiManager's token, then shows a toast
            // and closes the hosting activity.
            authManager.logout();
            apiManager.setToken("");
            UIUtils.showShortToast(requireContext(), R.string.text_done);
            requireActivity().finish();
            return true;
        });
    }

    /**
     * Runs after the server accepted the change. The country code is saved locally only then, and
     * the toast is skipped when the fragment is no longer attached.
     */
    private void onTaskDone(@Nullable String countryCode) {
        if (countryCode != null) {
            commonPreferencesManager.setCountryCode(countryCode);
        }
        if (getContext() != null) {
            UIUtils.showShortToast(getContext(), R.string.text_done);
        }
    }

    /**
     * Sets the account's country on the server when countryCode is given, else clears its ad data.
     */
    private static class SettingsTask extends BuzzBreakTask<Boolean> {

        private final UserSettingsFragment fragment;
        private final String countryCode;

        SettingsTask(UserSettingsFragment fragment, @Nullable String countryCode) {
            super(fragment.requireContext());
            this.fragment = fragment;
            this.countryCode = countryCode;
        }

        @Override
        protected Boolean run() throws BuzzBreakException {
            return countryCode != null ? getBuzzBreak().setCountryCode(countryCode) : getBuzzBreak().clearAdData();
        }

        @Override
        protected void onSucceeded(Boolean result) {
            // The Boolean result is not read; only countryCode decides what onTaskDone does.
            fragment.onTaskDone(countryCode);
        }

        @Override
        protected void onFailed(BuzzBreakException e) {
            // On failure the exception message is shown only while the fragment still has a
            // context.
            if (fragment.getContext() != null) {
                UIUtils.showShortToast(fragment.getContext(), e.getMessage());
            }
        }
    }
}
