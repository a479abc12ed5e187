/*
 * Integer flag constants for attributes. The protection levels occupy bits 6 and 7: LOW is 64,
 * MEDIUM is 128 and HIGH is 192, so HIGH equals LOW | MEDIUM. NO_ACCESS, NO_FLAGS and NO_OPTIONS
 * are all 0. The cache attribute flags take their values from CacheAttribute.
 */
package com.selrira.midapp.ast.api.enums;

import app.activation.CacheAttribute;

public final class AttributeFlags {

    public static final int NO_FLAGS = 0;

    public static final int NO_ACCESS = 0;
    public static final int PROTECTION_LOW  = (1 << 6);
    public static final int PROTECTION_MEDIUM = (1 << 7);
    public static final int PROTECTION_HIGH = (3 << 6);


    public static final int NO_OPTIONS = 0;
    public static final int FLAG_1024 = 1024;
    public static final int FLAG_2048 = 2048;

    public static final int VALUE_ENCRYPTED = CacheAttribute.VALUE_ENCRYPTED.getValue();
    public static final int CONFIDENTIAL = CacheAttribute.CONFIDENTIAL.getValue();
    public static final int UNIQUE_TO_USER = CacheAttribute.UNIQUE_TO_USER.getValue();
    public static final int READ_ONLY = CacheAttribute.READ_ONLY.getValue();
    public static final int SDK_CACHE_ONLY = CacheAttribute.SDK_CACHE_ONLY.getValue();
    public static final int SYNCHRONIZE_FROM_SDK = CacheAttribute.SYNCHRONIZE_FROM_SDK.getValue();
    public static final int SYNCHRONIZE_FROM_SSMS = CacheAttribute.SYNCHRONIZE_FROM_SSMS.getValue();

}
