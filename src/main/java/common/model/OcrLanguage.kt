/*
 * Lists the languages offered for OCR, pairing each constant's blob tag with the language tags
 * that map to it. Callers resolve a constant in one of two ways: from a language tag, with a
 * fallback to the blob tag, or strictly from a blob tag. toOcrLanguageTags turns a selection back
 * into blob tags. Every lookup is a linear scan over values() in declaration order, so the first
 * match wins.
 */
package common.model

/**
 * All languages that should be supported by the OCR module.
 */
enum class OcrLanguage(
        val ocrBlobLanguageTag: String,
        val languageTags: List<String>
) {

    /**
     * Most entries list the two-letter tag and a three-letter tag equal to the blob tag, so
     * fromLanguageTag finds them on its first pass with either form.
     */
    AFR(ocrBlobLanguageTag = "afr", languageTags = listOf("af", "afr")),
    AMH(ocrBlobLanguageTag = "amh", languageTags = listOf("am", "amh")),
    ARA(ocrBlobLanguageTag = "ara", languageTags = listOf("ar", "ara")),
    ASM(ocrBlobLanguageTag = "asm", languageTags = listOf("as", "asm")),
    AZE(ocrBlobLanguageTag = "aze", languageTags = listOf("az", "aze")),
    /**
     * Script variants use a single hyphenated tag such as "az-Cyrl". The blob tag "aze_cyrl" uses
     * an underscore, so that form is accepted only through fromLanguageTag's fallback or
     * fromOcrLanguageTag.
     */
    AZE_CYRL(ocrBlobLanguageTag = "aze_cyrl", languageTags = listOf("az-Cyrl")),
    BEL(ocrBlobLanguageTag = "bel", languageTags = listOf("be", "bel")),
    BEN(ocrBlobLanguageTag = "ben", languageTags = listOf("bn", "ben")),
    BOD(ocrBlobLanguageTag = "bod", languageTags = listOf("bo", "bod")),
    BOS(ocrBlobLanguageTag = "bos", languageTags = listOf("bs", "bos")),
    BUL(ocrBlobLanguageTag = "bul", languageTags = listOf("bg", "bul")),
    CAT(ocrBlobLanguageTag = "cat", languageTags = listOf("ca", "cat")),
    /**
     * An empty languageTags list means fromLanguageTag reaches this constant only through its
     * blob-tag fallback, e.g. "ceb". No two-letter tag resolves to it.
     */
    CEB(ocrBlobLanguageTag = "ceb", languageTags = listOf()),
    CES(ocrBlobLanguageTag = "ces", languageTags = listOf("cs", "ces")),
    /**
     * Chinese is split by script tag: "zh-Hans" gives CHI_SIM and "zh-Hant" gives CHI_TRA. Plain
     * "zh" matches neither, so fromLanguageTag returns null.
     */
    CHI_SIM(ocrBlobLanguageTag = "chi_sim", languageTags = listOf("zh-Hans")),
    CHI_TRA(ocrBlobLanguageTag = "chi_tra", languageTags = listOf("zh-Hant")),
    CHR(ocrBlobLanguageTag = "chr", languageTags = listOf()),
    CYM(ocrBlobLanguageTag = "cym", languageTags = listOf("cy", "cym")),
    DAN(ocrBlobLanguageTag = "dan", languageTags = listOf("da", "dan")),
    DEU(ocrBlobLanguageTag = "deu", languageTags = listOf("de", "deu")),
    DZO(ocrBlobLanguageTag = "dzo", languageTags = listOf("dz", "dzo")),
    ELL(ocrBlobLanguageTag = "ell", languageTags = listOf("el", "ell")),
    /**
     * Example trace: fromLanguageTag("en") stops at ENG on the first pass. fromLanguageTag("eng")
     * also stops there, because "eng" is in the list, before the fallback is tried.
     */
    ENG(ocrBlobLanguageTag = "eng", languageTags = listOf("en", "eng")),
    ENM(ocrBlobLanguageTag = "enm", languageTags = listOf()),
    EPO(ocrBlobLanguageTag = "epo", languageTags = listOf("eo", "epo")),
    EST(ocrBlobLanguageTag = "est", languageTags = listOf("et", "est")),
    EUS(ocrBlobLanguageTag = "eus", languageTags = listOf("eu", "eus")),
    FAS(ocrBlobLanguageTag = "fas", languageTags = listOf("fa", "fas")),
    FIN(ocrBlobLanguageTag = "fin", languageTags = listOf("fi", "fin")),
    FRA(ocrBlobLanguageTag = "fra", languageTags = listOf("fr", "fra")),
    FRK(ocrBlobLanguageTag = "frk", languageTags = listOf()),
    FRM(ocrBlobLanguageTag = "frm", languageTags = listOf()),
    GLE(ocrBlobLanguageTag = "gle", languageTags = listOf("ga", "gle")),
    /**
     * GLG lists only "gl". So "glg" misses the first pass and is found by the blob-tag fallback;
     * both inputs still yield GLG.
     */
    GLG(ocrBlobLanguageTag = "glg", languageTags = listOf("gl")),
    GRC(ocrBlobLanguageTag = "grc", languageTags = listOf()),
    GUJ(ocrBlobLanguageTag = "guj", languageTags = listOf("gu", "guj")),
    HAT(ocrBlobLanguageTag = "hat", languageTags = listOf("ht", "hat")),
    HEB(ocrBlobLanguageTag = "heb", languageTags = listOf("he", "heb")),
    HIN(ocrBlobLanguageTag = "hin", languageTags = listOf("hi", "hin")),
    HRV(ocrBlobLanguageTag = "hrv", languageTags = listOf("hr", "hrv")),
    HUN(ocrBlobLanguageTag = "hun", languageTags = listOf("hu", "hun")),
    IKU(ocrBlobLanguageTag = "iku", languageTags = listOf("iu", "iku")),
    IND(ocrBlobLanguageTag = "ind", languageTags = listOf("id", "ind")),
    ISL(ocrBlobLanguageTag = "isl", languageTags = listOf("is", "isl")),
    ITA(ocrBlobLanguageTag = "ita", languageTags = listOf("it", "ita")),
    ITA_OLD(ocrBlobLanguageTag = "ita_old", languageTags = listOf()),
    JAV(ocrBlobLanguageTag = "jav", languageTags = listOf("jv", "jav")),
    JPN(ocrBlobLanguageTag = "jpn", languageTags = listOf("ja", "jpn")),
    KAN(ocrBlobLanguageTag = "kan", languageTags = listOf("kn", "kan")),
    KAT(ocrBlobLanguageTag = "kat", languageTags = listOf("ka", "kat")),
    KAT_OLD(ocrBlobLanguageTag = "kat_old", languageTags = listOf()),
    KAZ(ocrBlobLanguageTag = "kaz", languageTags = listOf("kk", "kaz")),
    KHM(ocrBlobLanguageTag = "khm", languageTags = listOf("km", "khm")),
    KIR(ocrBlobLanguageTag = "kir", languageTags = listOf("ky", "kir")),
    KOR(ocrBlobLanguageTag = "kor", languageTags = listOf("ko", "kor")),
    KUR(ocrBlobLanguageTag = "kur", languageTags = listOf("ku", "kur")),
    LAO(ocrBlobLanguageTag = "lao", languageTags = listOf("lo", "lao")),
    LAT(ocrBlobLanguageTag = "lat", languageTags = listOf("la", "lat")),
    LAV(ocrBlobLanguageTag = "lav", languageTags = listOf("lv", "lav")),
    LIT(ocrBlobLanguageTag = "lit", languageTags = listOf("lt", "lit")),
    MAL(ocrBlobLanguageTag = "mal", languageTags = listOf("ml", "mal")),
    MAR(ocrBlobLanguageTag = "mar", languageTags = listOf("mr", "mar")),
    MKD(ocrBlobLanguageTag = "mkd", languageTags = listOf("mk", "mkd")),
    MLT(ocrBlobLanguageTag = "mlt", languageTags = listOf("mt", "mlt")),
    MSA(ocrBlobLanguageTag = "msa", languageTags = listOf("ms", "msa")),
    MYA(ocrBlobLanguageTag = "mya", languageTags = listOf("my", "mya")),
    NEP(ocrBlobLanguageTag = "nep", languageTags = listOf("ne", "nep")),
    NLD(ocrBlobLanguageTag = "nld", languageTags = listOf("nl", "nld")),
    NOR(ocrBlobLanguageTag = "nor", languageTags = listOf("no", "nor")),
    ORI(ocrBlobLanguageTag = "ori", languageTags = listOf("or", "ori")),
    PAN(ocrBlobLanguageTag = "pan", languageTags = listOf("pa", "pan")),
    POL(ocrBlobLanguageTag = "pol", languageTags = listOf("pl", "pol")),
    POR(ocrBlobLanguageTag = "por", languageTags = listOf("pt", "por")),
    PUS(ocrBlobLanguageTag = "pus", languageTags = listOf("ps", "pus")),
    RON(ocrBlobLanguageTag = "ron", languageTags = listOf("ro", "ron")),
    RUS(ocrBlobLanguageTag = "rus", languageTags = listOf("ru", "rus")),
    SAN(ocrBlobLanguageTag = "san", languageTags = listOf("sa", "san")),
    SIN(ocrBlobLanguageTag = "sin", languageTags = listOf("si", "sin")),
    SLK(ocrBlobLanguageTag = "slk", languageTags = listOf("sk", "slk")),
    SLV(ocrBlobLanguageTag = "slv", languageTags = listOf("sl", "slv")),
    SPA(ocrBlobLanguageTag = "spa", languageTags = listOf("es", "spa")),
    SPA_OLD(ocrBlobLanguageTag = "spa_old", languageTags = listOf()),
    SQI(ocrBlobLanguageTag = "sqi", languageTags = listOf("sq", "sqi")),
    SRP(ocrBlobLanguageTag = "srp", languageTags = listOf("sr", "srp")),
    /**
     * Serbian Latin needs the exact tag "sr-Latn"; "sr" alone gives SRP.
     */
    SRP_LATN(ocrBlobLanguageTag = "srp_latn", languageTags = listOf("sr-Latn")),
    SWA(ocrBlobLanguageTag = "swa", languageTags = listOf("sw", "swa")),
    SWE(ocrBlobLanguageTag = "swe", languageTags = listOf("sv", "swe")),
    SYR(ocrBlobLanguageTag = "syr", languageTags = listOf()),
    TAM(ocrBlobLanguageTag = "tam", languageTags = listOf("ta", "tam")),
    TEL(ocrBlobLanguageTag = "tel", languageTags = listOf("te", "tel")),
    TGK(ocrBlobLanguageTag = "tgk", languageTags = listOf("tg", "tgk")),
    TGL(ocrBlobLanguageTag = "tgl", languageTags = listOf("tl", "tgl")),
    THA(ocrBlobLanguageTag = "tha", languageTags = listOf("th", "tha")),
    TIR(ocrBlobLanguageTag = "tir", languageTags = listOf("ti", "tir")),
    TUR(ocrBlobLanguageTag = "tur", languageTags = listOf("tr", "tur")),
    UIG(ocrBlobLanguageTag = "uig", languageTags = listOf("ug", "uig")),
    UKR(ocrBlobLanguageTag = "ukr", languageTags = listOf("uk", "ukr")),
    URD(ocrBlobLanguageTag = "urd", languageTags = listOf("ur", "urd")),
    UZB(ocrBlobLanguageTag = "uzb", languageTags = listOf("uz", "uzb")),
    /**
     * Works like AZE_CYRL: "uz-Cyrl" gives UZB_CYRL, while "uz" or "uzb" gives UZB.
     */
    UZB_CYRL(ocrBlobLanguageTag = "uzb_cyrl", languageTags = listOf("uz-Cyrl")),
    VIE(ocrBlobLanguageTag = "vie", languageTags = listOf("vi", "vie")),
    YID(ocrBlobLanguageTag = "yid", languageTags = listOf("yi", "yid"))
    ;

    companion object {

        // Matches the language tags first, then falls back to the OCR blob tag
        @JvmStatic
        fun fromLanguageTag(languageTag: String): OcrLanguage? {
            // Matching is exact and case-sensitive, with no parsing of the tag. So "EN" or "en-US"
            // ends in null rather than ENG.
            values().forEach {
                if (it.languageTags.contains(languageTag)) return it
            }
            // This pass runs only after every languageTags list has failed. A languageTags hit
            // therefore always wins over a blob-tag hit on another constant.
            values().forEach {
                if (it.ocrBlobLanguageTag == languageTag) return it
            }
            // Returns null when neither pass matches, so callers must handle an unsupported tag.
            return null
        }

        /**
         * Looks only at blob tags, never at languageTags: "eng" gives ENG but "en" gives null,
         * unlike fromLanguageTag.
         */
        @JvmStatic
        fun fromOcrLanguageTag(ocrBlobName: String): OcrLanguage? {
            values().forEach {
                if (it.ocrBlobLanguageTag == ocrBlobName) return it
            }
            return null
        }

        /**
         * Keeps the collection's iteration order and any duplicates, e.g. [ENG, DEU] gives ["eng",
         * "deu"]. An empty collection gives an empty list.
         */
        fun toOcrLanguageTags(languages: Collection<OcrLanguage>): List<String> {
            return languages.map { it.ocrBlobLanguageTag }
        }
    }
}
