/*
 * Wraps a GenericDocument as a typed DeDriverLicenseBack. The constructor reads the Restrictions
 * text field and the Categories child document. Categories in turn wraps one child per category
 * type, and each child is read as a Category with Restrictions, ValidFrom and ValidUntil text
 * fields. Every lookup except the B1 child uses !!, so a missing field or child throws
 * NullPointerException while the object is being built instead of leaving a null property.
 * Normalized type names join the parent's normalized type and the local type with dots, so the
 * tree yields names such as "DeDriverLicenseBack.Categories.C1E".
 */
package io.gallero.genericdocument.entity


class DeDriverLicenseBack(document: GenericDocument) : GenericDocumentWrapper(document) {
    object FieldNames {
        const val RESTRICTIONS = "Restrictions"
    }

    object NormalizedFieldNames {
        /**
         * Compile-time concatenation with the root's normalized type gives
         * "DeDriverLicenseBack.Restrictions".
         */
        const val RESTRICTIONS = DOCUMENT_NORMALIZED_TYPE + "." + FieldNames.RESTRICTIONS
    }

    val restrictions: TextFieldWrapper
    val categories: Categories

    init {
        val field = document.fieldByTypeName(FieldNames.RESTRICTIONS)
        // Throws NullPointerException if the document has no field of type Restrictions.
        restrictions = TextFieldWrapper(field!!)
        // Categories is built eagerly, so a missing Categories child, or any missing category
        // child other than B1, makes this whole constructor fail.
        categories = Categories(document.childByDocumentType(Categories.DOCUMENT_TYPE)!!)
    }

    /**
     * Open so that each category subclass shares the three field lookups below; it does not
     * override requiredDocumentType itself, only the subclasses do.
     */
    open class Category(document: GenericDocument) : GenericDocumentWrapper(document) {
        object FieldNames {
            const val RESTRICTIONS = "Restrictions"
            const val VALID_FROM = "ValidFrom"
            const val VALID_UNTIL = "ValidUntil"
        }

        object NormalizedFieldNames {
            /**
             * Written as literals under "Category" (singular) rather than built from a category's
             * normalized type, so every letter shares the same three strings, for example
             * "DeDriverLicenseBack.Category.ValidFrom" for both A and CE.
             */
            const val RESTRICTIONS = "DeDriverLicenseBack.Category.Restrictions"
            const val VALID_FROM = "DeDriverLicenseBack.Category.ValidFrom"
            const val VALID_UNTIL = "DeDriverLicenseBack.Category.ValidUntil"
        }

        val restrictions: TextFieldWrapper
        val validFrom: TextFieldWrapper
        val validUntil: TextFieldWrapper

        init {
            // The one var is reused for the three lookups; each !! throws as soon as its named
            // field is absent, so the first missing field in the order Restrictions, ValidFrom,
            // ValidUntil is the one reported.
            var field = document.fieldByTypeName(FieldNames.RESTRICTIONS)
            restrictions = TextFieldWrapper(field!!)
            field = document.fieldByTypeName(FieldNames.VALID_FROM)
            validFrom = TextFieldWrapper(field!!)
            field = document.fieldByTypeName(FieldNames.VALID_UNTIL)
            validUntil = TextFieldWrapper(field!!)
        }

        companion object
    }

    class Categories(document: GenericDocument) : GenericDocumentWrapper(document) {
        /**
         * Each nested category class differs only in its DOCUMENT_TYPE string, which it reports as
         * requiredDocumentType and appends to the Categories normalized type.
         */
        class A(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "A"
                /**
                 * Worked value: "DeDriverLicenseBack.Categories" + "." + "A" gives
                 * "DeDriverLicenseBack.Categories.A".
                 */
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            /**
             * Returns the category code, so this wrapper's required type is "A" rather than the
             * Category base's.
             */
            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        class A1(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "A1"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        class A2(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "A2"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        class B(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "B"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        /**
         * B1 is the only category whose child may be absent; see the nullable b1 property.
         */
        class B1(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "B1"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        class BE(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "BE"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        class C(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "C"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        class C1(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "C1"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        class C1E(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "C1E"
                /**
                 * Evaluates to "DeDriverLicenseBack.Categories.C1E", which is the same pattern
                 * used by every category.
                 */
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        class CE(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "CE"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        class D(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "D"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        class D1(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "D1"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        /**
         * D1E follows the same pattern; its required type and the key used to look up its child
         * are both "D1E".
         */
        class D1E(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "D1E"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        class DE(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "DE"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        class L(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "L"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        class M(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "M"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        /**
         * T is the last category that Categories looks up in its init block.
         */
        class T(document: GenericDocument) : Category(document) {
            companion object {
                const val DOCUMENT_TYPE = "T"
                const val DOCUMENT_NORMALIZED_TYPE = Categories.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
            }

            override val requiredDocumentType: String get() {
                return DOCUMENT_TYPE
            }
        }

        /**
         * Reports "Categories", the same key that the outer constructor passes to
         * childByDocumentType.
         */
        override val requiredDocumentType: String get() {
            return DOCUMENT_TYPE
        }

        companion object {
            const val DOCUMENT_TYPE = "Categories"
            /**
             * Built from the root's normalized type, so this is "DeDriverLicenseBack.Categories",
             * and every category constant extends it.
             */
            const val DOCUMENT_NORMALIZED_TYPE = DeDriverLicenseBack.DOCUMENT_NORMALIZED_TYPE + "." + DOCUMENT_TYPE
        }

        val a: A
        val a1: A1
        val a2: A2
        val b: B
        /**
         * Nullable, unlike every other category property, because its lookup below uses a safe
         * call instead of !!.
         */
        val b1: B1?
        val be: BE
        val c: C
        val c1: C1
        val c1e: C1E
        val ce: CE
        val d: D
        val d1: D1
        val d1e: D1E
        val de: DE
        val l: L
        val m: M
        val t: T

        /**
         * Children are matched by their type string, so the lookup order does not affect the
         * result; it only decides which missing category raises the exception first.
         */
        init {
            a = A(document.childByDocumentType(A.DOCUMENT_TYPE)!!)
            a1 = A1(document.childByDocumentType(A1.DOCUMENT_TYPE)!!)
            a2 = A2(document.childByDocumentType(A2.DOCUMENT_TYPE)!!)
            b = B(document.childByDocumentType(B.DOCUMENT_TYPE)!!)
            // A missing B1 child yields null here instead of throwing, so callers must null-check
            // b1.
            b1 = document.childByDocumentType(B1.DOCUMENT_TYPE)?.let { B1(it) }
            be = BE(document.childByDocumentType(BE.DOCUMENT_TYPE)!!)
            c = C(document.childByDocumentType(C.DOCUMENT_TYPE)!!)
            c1 = C1(document.childByDocumentType(C1.DOCUMENT_TYPE)!!)
            c1e = C1E(document.childByDocumentType(C1E.DOCUMENT_TYPE)!!)
            ce = CE(document.childByDocumentType(CE.DOCUMENT_TYPE)!!)
            d = D(document.childByDocumentType(D.DOCUMENT_TYPE)!!)
            d1 = D1(document.childByDocumentType(D1.DOCUMENT_TYPE)!!)
            d1e = D1E(document.childByDocumentType(D1E.DOCUMENT_TYPE)!!)
            de = DE(document.childByDocumentType(DE.DOCUMENT_TYPE)!!)
            l = L(document.childByDocumentType(L.DOCUMENT_TYPE)!!)
            m = M(document.childByDocumentType(M.DOCUMENT_TYPE)!!)
            t = T(document.childByDocumentType(T.DOCUMENT_TYPE)!!)
        }
    }

    /**
     * The root wrapper reports "DeDriverLicenseBack" as its required type.
     */
    override val requiredDocumentType: String get() {
        return DOCUMENT_TYPE
    }

    companion object {
        const val DOCUMENT_TYPE = "DeDriverLicenseBack"
        /**
         * At the root, the normalized type equals the plain type, so the names of every nested
         * field and child start with "DeDriverLicenseBack".
         */
        const val DOCUMENT_NORMALIZED_TYPE = DOCUMENT_TYPE
    }
}
