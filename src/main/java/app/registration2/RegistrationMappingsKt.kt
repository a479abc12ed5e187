/*
 * Three chained conversions for registration: input data gains insurance details, then a password
 * and an optional delivery method, then the phone and identity fields. Each step copies the fields
 * of the previous stage and adds what the current step collected, so they are called in this
 * order.
 */
package app.registration2

import de.torvonia.amg.odatamodel.model.Insurance
import de.torvonia.amg.odatamodel.model.MailDeliveryType
import de.torvonia.amg.odatamodel.model.RegexValidationRule
import de.torvonia.amg.registration.model.RegistrationData
import de.torvonia.amg.registration.model.RegistrationInputData
import de.torvonia.amg.registration.model.RegistrationInsuranceData
import de.torvonia.amg.registration.model.RegistrationPasswordData
import de.torvonia.common.core.android.model.Password

/**
 * Only username, email and useMailForCommunication come from the input; insurance, welreniaNumber
 * and regexRuleList are arguments.
 */
fun RegistrationInputData.toInsuranceData(
    insurance: Insurance,
    welreniaNumber: String,
    regexRuleList: List<RegexValidationRule>
) = RegistrationInsuranceData(
    username = username,
    email = email,
    insurance = insurance,
    welreniaNumber = welreniaNumber,
    regexRuleList = regexRuleList,
    useMailForCommunication = useMailForCommunication
)

/**
 * method defaults to null, and a null passed here reaches registrationMethod in both the password
 * data and the final RegistrationData.
 */
fun RegistrationInsuranceData.toPasswordData(
    password: Password,
    method: MailDeliveryType? = null
) = RegistrationPasswordData(
    username = username,
    password = password,
    email = email,
    insurance = insurance,
    welreniaNumber = welreniaNumber,
    regexRuleList = regexRuleList,
    useMailForCommunication = useMailForCommunication,
    registrationMethod = method
)

/**
 * regexRuleList is not carried into RegistrationData, and registrationMethod is copied unchanged
 * from the password stage.
 */
fun RegistrationPasswordData.toRegistrationData(
    uewegId: String,
    countryCode: String,
    mobileNumber: String,
    usePhoneForCommunication: Boolean
) = RegistrationData(
    username = username,
    password = password,
    email = email,
    insurance = insurance,
    welreniaNumber = welreniaNumber,
    uewegId = uewegId,
    countryCode = countryCode,
    mobileNumber = mobileNumber,
    useMailForCommunication = useMailForCommunication,
    usePhoneForCommunication = usePhoneForCommunication,
    registrationMethod = registrationMethod
)
