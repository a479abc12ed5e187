package app.document.check

import io.gallero.genericdocument.entity.GenericDocument

/**
 * For every constant ns, name and title are the same string. The name must match a branch in
 * DocumentWrapperFactory, or createWrapper throws AssertionError.
 */
enum class CheckType(val type: GenericDocument.Type) {
    USACheck(
        type = GenericDocument.Type(
            ns = "USACheck",
            name = "USACheck",
            title = "USACheck",
        )
    ),
    FRACheck(
        type = GenericDocument.Type(
            ns = FraCheckWrapper.TYPE_NAME,
            name = FraCheckWrapper.TYPE_NAME,
            title = FraCheckWrapper.TYPE_NAME,
        )
    ),
    KWTCheck(
        type = GenericDocument.Type(
            ns = KwtCheckWrapper.TYPE_NAME,
            name = KwtCheckWrapper.TYPE_NAME,
            title = KwtCheckWrapper.TYPE_NAME,
        )
    ),
    AUSCheck(
        type = GenericDocument.Type(
            ns = AusCheckWrapper.TYPE_NAME,
            name = AusCheckWrapper.TYPE_NAME,
            title = AusCheckWrapper.TYPE_NAME,
        )
    ),
    INDCheck(
        type = GenericDocument.Type(
            ns = IndCheckWrapper.TYPE_NAME,
            name = IndCheckWrapper.TYPE_NAME,
            title = IndCheckWrapper.TYPE_NAME,
        )
    ),
    UnknownCheck(
        type = GenericDocument.Type(
            ns = "UnknownCheck",
            name = "UnknownCheck",
            title = "UnknownCheck",
        )
    );

    companion object {
        /**
         * A hand-written list in declaration order, so a new constant also has to be added here to
         * appear in it.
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
