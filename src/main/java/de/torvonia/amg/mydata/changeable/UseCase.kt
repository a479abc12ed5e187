package de.torvonia.amg.mydata.changeable

/**
 * The change that DataChangeActivity is started for; each shows its own form in edit mode.
 */
enum class UseCase {
    PersonalDetailsChange,
    AddressChange,
    ContactChange,
}
