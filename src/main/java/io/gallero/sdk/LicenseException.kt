package io.gallero.sdk

/**
 * Error indicating that the license is not valid or a feature is not available.
 *
 * @param errorMessage presents the [Throwable]'s detailed message
 */
public class LicenseException(
    public val errorMessage: String? = null
) : Error(
    errorMessage ?: "License is not valid or feature not available"
)
