/*
 * Describes each check document type as a library document type descriptor, so code outside the
 * factory can name or iterate the supported types. Type names reuse the wrapper constants where a
 * wrapper class exists, which keeps them equal to the names DocumentWrapperFactory matches on.
 */
package app.document.check

import io.gallero.genericdocument.entity.GenericDocument

/**
 * For every constant name, fullName and normalizedName are the same string. The name must match a branch in
 * DocumentWrapperFactory, or createWrapper throws AssertionError.
 */
enum class CheckType(val type: GenericDocument.Type) {
    USACheck(
        type = GenericDocument.Type(
            name = "USACheck",
            fullName = "USACheck",
            normalizedName = "USACheck",
        )
    ),
    FRACheck(
        type = GenericDocument.Type(
            name = FraCheckWrapper.TYPE_NAME,
            fullName = FraCheckWrapper.TYPE_NAME,
            normalizedName = FraCheckWrapper.TYPE_NAME,
        )
    ),
    KWTCheck(
        type = GenericDocument.Type(
            name = KwtCheckWrapper.TYPE_NAME,
            fullName = KwtCheckWrapper.TYPE_NAME,
            normalizedName = KwtCheckWrapper.TYPE_NAME,
        )
    ),
    AUSCheck(
        type = GenericDocument.Type(
            name = AusCheckWrapper.TYPE_NAME,
            fullName = AusCheckWrapper.TYPE_NAME,
            normalizedName = AusCheckWrapper.TYPE_NAME,
        )
    ),
    INDCheck(
        type = GenericDocument.Type(
            name = IndCheckWrapper.TYPE_NAME,
            fullName = IndCheckWrapper.TYPE_NAME,
            normalizedName = IndCheckWrapper.TYPE_NAME,
        )
    ),
    /**
     * UnknownCheck is an ordinary member matched by name in the factory like the others, not a
     * fallback for unmatched names.
     */
    UnknownCheck(
        type = GenericDocument.Type(
            name = "UnknownCheck",
            fullName = "UnknownCheck",
            normalizedName = "UnknownCheck",
        )
    );

    companion object {
        /**
         * Listed in declaration order, so it holds the same elements as the enum's own entries.
         */
        val allTypes = listOf(
            USACheck,
            FRACheck,
            KWTCheck,
            AUSCheck,
            INDCheck,
            UnknownCheck,
        )
    }
}
