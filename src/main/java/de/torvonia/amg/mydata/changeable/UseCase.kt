package de.torvonia.amg.mydata.changeable

/**
 * The change that DataChangeActivity is started for; each shows its own form in edit mode.
 * HealthCardAddressChange is the address change asked for by the health card order, which gets
 * a result back.
 */
enum class UseCase {
    PersonalDetailsChange,
    AddressChange,
    ContactChange,
    HealthCardAddressChange,
}
