package com.selrira.midapp.ast.api.macro.anonymousactivation;

import java.net.URL;

/**
 * What an anonymous activation needs: the server addresses that create and delete the anonymous
 * user, and the basic-authentication credentials for them.
 */
public class AnonymousActivationConfig {

    private final URL newUserUrl;
    private final URL deleteUserUrl;
    private final String userId;
    private final char[] password;

    public AnonymousActivationConfig(URL newUserUrl, URL deleteUserUrl, String userId, char[] password) {
        this.newUserUrl = newUserUrl;
        this.deleteUserUrl = deleteUserUrl;
        this.userId = userId;
        this.password = password;
    }

    public URL getNewUserUrl() {
        return newUserUrl;
    }

    public URL getDeleteUserUrl() {
        return deleteUserUrl;
    }

    public String getUserId() {
        return userId;
    }

    public char[] getPassword() {
        return password;
    }
}
