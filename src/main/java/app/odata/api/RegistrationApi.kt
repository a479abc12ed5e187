package app.odata.api

import de.torvonia.amg.odata.model.CountryCodeEntity
import de.torvonia.amg.odata.model.FeedbackEntity
import de.torvonia.amg.odata.model.RegexEntity
import de.torvonia.amg.odata.model.password.AdditionalCheckPasswordEntity
import de.torvonia.amg.odata.model.password.ChangePasswordTanEntity
import de.torvonia.amg.odata.model.password.ForgotPasswordEntity
import de.torvonia.amg.odata.model.registration.InsuranceEntity
import de.torvonia.amg.odata.model.registration.RegistrationConfirmationEntity
import de.torvonia.amg.odata.model.registration.RegistrationEntity
import de.torvonia.amg.odata.model.registration.RegistrationNewTransmissionWayConfirmEntity
import de.torvonia.amg.odata.model.registration.RegistrationNewTransmissionWayEntity
import de.torvonia.amg.odata.model.registration.RegistrationPreValidationEntity
import de.torvonia.common.network.odata.ODataCollection
import de.torvonia.common.network.odata.ODataSingle

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Single

interface RegistrationApi {

    /**
     * Retrieves a list of [InsuranceEntity] related to the given [regionId] from the backend service.
     * @param[regionId] The region id which should be used for retrieving the available insurances.
     * @param[readAll] Sent as the `readAll` query parameter.
     * @return A list of found [InsuranceEntity] which are related to the given [regionId].
     */
    @GET("kassennummer")
    @ODataCollection
    fun getInsurances(@Query("regionId") regionId: String, @Query("readAll") readAll: Boolean): Single<List<InsuranceEntity>>

    /**
     * Creates an entry for a new registration in the backend.
     * @param[registrationEntity] The [RegistrationEntity] model which should be submitted to the backend.
     * @return The [RegistrationEntity] received from the backend.
     */
    @POST("RegAntragSet")
    @ODataSingle
    fun submitRegistration(@Body registrationEntity: RegistrationEntity): Single<RegistrationEntity>

    /**
     * Triggers a password reset for the given [forgotPasswordEntity].
     * @param[forgotPasswordEntity] The [forgotPasswordEntity] model which should be used for submit.
     * @return The [ForgotPasswordEntity] received from the backend.
     */
    @POST("PasswortVergessenSet")
    @ODataSingle
    fun forgotPassword(@Body forgotPasswordEntity: ForgotPasswordEntity): Single<ForgotPasswordEntity>

    /**
     * Triggers a registration confirmation for the given [registrationConfirmationEntity].
     * @param[registrationConfirmationEntity] The [registrationConfirmationEntity] model which should be used for triggering a registration confirmation.
     * @return The [RegistrationConfirmationEntity] received from the backend.
     */
    @POST("RegBestaetigenSet")
    @ODataSingle
    fun confirmRegistration(@Body registrationConfirmationEntity: RegistrationConfirmationEntity): Single<RegistrationConfirmationEntity>

    /**
     * Triggers the registration for a new transmission way for the given [registrationNewTransmissionWayEntity]
     * @param[registrationNewTransmissionWayEntity] The [registrationNewTransmissionWayEntity] model which should be used for backend submit.
     * @return The [RegistrationNewTransmissionWayEntity] received from the backend. You have to check the received entity if its valid.
     */
    @POST("RegNeuUewegSet")
    @ODataSingle
    fun requestNewTransmissionWay(@Body registrationNewTransmissionWayEntity: RegistrationNewTransmissionWayEntity): Single<RegistrationNewTransmissionWayEntity>

    /**
     * Triggers a new transmission way confirmation for the given [registrationNewTransmissionWayConfirmEntity].
     * @param[registrationNewTransmissionWayConfirmEntity] The [registrationNewTransmissionWayConfirmEntity] model which should be used for backend submit.
     * @return The [RegistrationNewTransmissionWayConfirmEntity] received from the backend. You have to check the received entity if its valid.
     */
    @POST("RegBestUewegSet")
    @ODataSingle
    fun confirmNewTransmissionWay(@Body registrationNewTransmissionWayConfirmEntity: RegistrationNewTransmissionWayConfirmEntity): Single<RegistrationNewTransmissionWayConfirmEntity>

    /**
     * Performs a password change in the backend using the given [changePasswordTanEntity].
     * @param[changePasswordTanEntity] The [changePasswordTanEntity] model which should be used to perform a password change using the given TAN information.
     * @return The [ChangePasswordTanEntity] received from the backend.
     */
    @POST("PasswortAendernTaSet")
    @ODataSingle
    fun changePasswordWithTan(@Body changePasswordTanEntity: ChangePasswordTanEntity): Single<ChangePasswordTanEntity>

    /**
     * Checks the input of a new registration against the backend.
     * @param[registrationPreValidationEntity] the [RegistrationPreValidationEntity] which should be used for the validation.
     * @return The [RegistrationPreValidationEntity] which has been received from the backend.
     */
    @POST("RegAntrPruefenSet")
    @ODataSingle
    fun preValidateRegistration(@Body registrationPreValidationEntity: RegistrationPreValidationEntity): Single<RegistrationPreValidationEntity>

    /**
     * Checks if the new password for the user is valid.
     * @param[additionalCheckPasswordEntity] The [additionalCheckPasswordEntity] model which includes the password values.
     * @return The [AdditionalCheckPasswordEntity] received from the backend.
     */
    @POST("PasswortZusatzPrfSet")
    @ODataSingle
    fun checkAdditionalPassword(@Body additionalCheckPasswordEntity: AdditionalCheckPasswordEntity): Single<AdditionalCheckPasswordEntity>

    /**
     * Retrieves a list of allowed country codes from the backend service that matches the given [filter].
     * @param[filter] The filter for filtering valid country codes.
     * @return A list of [CountryCodeEntity] objects that are containing the available country codes.
     */
    @GET("LaendercodeSet")
    @ODataCollection
    fun getCountryCodes(@Query("\$filter") filter: String): Single<List<CountryCodeEntity>>

    /**
     * Retrieves regex rules for input fields of forms.
     *
     * @param[regionId] the region id
     * @param[prozessId] the process id
     * @param[fieldId] the field id
     * @return A list of [RegexEntity] that are matching the passed on parameters.
     */
    @GET("regEx")
    @ODataCollection
    fun getRegexRules(@Query("regionId") regionId: String, @Query("prozessId") prozessId: String, @Query("fieldId") fieldId: String): Single<List<RegexEntity>>

    /**
     * Submits the given [feedbackEntity] to the backend.
     *
     * @param[feedbackEntity] Feedback Content to send to Backend.
     * @return The [FeedbackEntity] received from the backend.
     */
    @POST("FeedbackAnonymSet")
    @ODataSingle
    fun submitFeedback(@Body feedbackEntity: FeedbackEntity): Single<FeedbackEntity>
}
