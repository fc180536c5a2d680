/*
 * Declares a login entry point that takes a placement string and a listener for the result.
 */
package com.caldevel.android.ui.login;

/**
 * An activity that can run the login flow for its fragments.
 */
public interface LoginAble {

    void login(String placement, LoginManager.LoginListener listener);
}
