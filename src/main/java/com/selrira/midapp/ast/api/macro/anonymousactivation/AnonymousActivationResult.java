package com.selrira.midapp.ast.api.macro.anonymousactivation;

import com.selrira.midapp.ast.api.enums.AstStatus;

import macro.MacroResult;

/**
 * The outcome of an anonymous activation, as its result listener receives it.
 */
public interface AnonymousActivationResult {

    MacroResult getResult();

    /** The anonymous user's id, once the server has created it. */
    String getKey();

    /** Undoes a successful activation: deletes the anonymous user on the server and restarts. */
    AstStatus revert();

    AnonymousActivationResultCode getStatus();

    boolean isSuccessful();
}
