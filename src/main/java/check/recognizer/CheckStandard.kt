package check.recognizer

/**
 * This enumeration includes all available check standard options for check recognition. Multiple check standards can be used for
 * the check recognition.
 */
enum class CheckStandard { USA, FRA, KWT, AUS, IND }
