package io.gallero.mcscanner.model

/**
 * Medical certificate form type
 */
public enum class McFormType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal() and
     * compareTo.
     */
    Form_1a,
    Form_1b,
    Form_1c,
    Form_1d,
    Form_21a,
    Form_1b_Custom,
    Unknown;
}
