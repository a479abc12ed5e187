/*
 * The two request methods an AstRequest can use; GET is the builder's default.
 */
package com.selrira.midapp.ast.api.astchannel;

public enum HttpMethod {
    POST, GET
}
