package app.odata.api

import de.torvonia.amg.odata.model.CountryEntity
import de.torvonia.amg.odata.model.ExternalFormCustomizingEntity
import de.torvonia.amg.odata.model.ExternalFormEntity
import de.torvonia.amg.odata.model.FeedbackEntity
import de.torvonia.amg.odata.model.PostLoginEntity
import de.torvonia.amg.odata.model.SecurityQuestionEntity
import de.torvonia.amg.odata.model.ValidFileTypeEntity
import de.torvonia.amg.odata.model.ValidUploadSizeEntity
import de.torvonia.amg.odata.model.activefeature.ActiveFeatureEntity
import de.torvonia.amg.odata.model.address.AddressCheckEntity
import de.torvonia.amg.odata.model.address.ChangeAddressEntity
import de.torvonia.amg.odata.model.attachments.AttachmentEntity
import de.torvonia.amg.odata.model.bank.BankConnectionEntity
import de.torvonia.amg.odata.model.bank.BankConnectionUsageEntity
import de.torvonia.amg.odata.model.bank.MandateEntity
import de.torvonia.amg.odata.model.certificates.CertificateActiveCustomizingEntity
import de.torvonia.amg.odata.model.certificates.CertificateResponseEntity
import de.torvonia.amg.odata.model.certificates.CurrentMembershipCertificateRequestEntity
import de.torvonia.amg.odata.model.certificates.EgkCertificateRequestEntity
import de.torvonia.amg.odata.model.certificates.MemberShipCertificateCustomizingEntity
import de.torvonia.amg.odata.model.certificates.MemberShipCertificateOriginCustomizingEntity
import de.torvonia.amg.odata.model.certificates.MemberShipCertificateRequestEntity
import de.torvonia.amg.odata.model.certificates.StudentAssistanceCertificateRequestEntity
import de.torvonia.amg.odata.model.certificates.StudentCertificateRequestEntity
import de.torvonia.amg.odata.model.certificates.TaxOfficeCertificateRequestEntity
import de.torvonia.amg.odata.model.certificates.UniversityEntity
import de.torvonia.amg.odata.model.changepassword.ChangePasswordEntity
import de.torvonia.amg.odata.model.childsickreport.ChildBrimeToEntity
import de.torvonia.amg.odata.model.communication.CommunicationEntity
import de.torvonia.amg.odata.model.communication.CommunicationTypeEntity
import de.torvonia.amg.odata.model.communication.NewCommunicationEntity
import de.torvonia.amg.odata.model.contact.ContactPersonEntity
import de.torvonia.amg.odata.model.contact.ContactPersonInfoEntity
import de.torvonia.amg.odata.model.epq.EpqOverviewEntity
import de.torvonia.amg.odata.model.epq.EpqQuarterEntity
import de.torvonia.amg.odata.model.events.EventsEntity
import de.torvonia.amg.odata.model.healtchcard.HealthCardEntity
import de.torvonia.amg.odata.model.healtchcard.HealthCardOrderReasonEntity
import de.torvonia.amg.odata.model.welrenia.WelreniaEntity
import de.torvonia.amg.odata.model.messages.CreateMessageEntity
import de.torvonia.amg.odata.model.messages.MessageCategoryEntity
import de.torvonia.amg.odata.model.messages.MessageEntity
import de.torvonia.amg.odata.model.messages.UpdateMessageEntity
import de.torvonia.amg.odata.model.mydata.ChangeNameEntity
import de.torvonia.amg.odata.model.mydata.CopaymentExemptionEntity
import de.torvonia.amg.odata.model.mydata.MyDataFamilyWelreniaEntity
import de.torvonia.amg.odata.model.mydata.NameAdditionEntity
import de.torvonia.amg.odata.model.mydata.ReasonForNameChangeEntity
import de.torvonia.amg.odata.model.notifications.NotificationChangeEntitySet
import de.torvonia.amg.odata.model.notifications.NotificationEntity
import de.torvonia.amg.odata.model.postbox.PostboxEntity
import de.torvonia.amg.odata.model.registration.RegistrationActiveUserEntity
import de.torvonia.amg.odata.model.registration.RegistrationAdditionalValidationEntity
import de.torvonia.amg.odata.model.selbetro.DeleteSelbeTroEntity
import de.torvonia.amg.odata.model.selbetro.SelbeTroCustomizingEntity
import de.torvonia.amg.odata.model.selbetro.SelbeTroEntity
import de.torvonia.amg.odata.model.selbetro.SelbeTroFileEntity
import de.torvonia.amg.odata.model.scanner.ScanContextEntity
import de.torvonia.amg.odata.model.scanner.ScanEntity
import de.torvonia.amg.odata.model.scanner.ScannerFamilyWelreniaEntity
import de.torvonia.amg.odata.model.shippingtype.ShippingTypeCustomizingEntity
import de.torvonia.amg.odata.model.shippingtype.ShippingTypeEntity
import de.torvonia.amg.odata.model.videoident.RegistrationIdentificationMethodEntity
import de.torvonia.amg.odata.model.videoident.RegistrationWebIdUrlEntity
import de.torvonia.amg.odata.model.weblink.WebLinkEntity
import de.torvonia.common.network.odata.ODataCollection
import de.torvonia.common.network.odata.ODataSingle
import de.torvonia.common.network.odata.model.StatusEntity

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

/**
 * Retrieves, updates and manages member related data like security and messages.
 */
interface MemberDataApi {

    /**
     * Retrieves a [List] of [BankConnectionUsageEntity] from the backend.
     * @return A [List] of available [BankConnectionUsageEntity].
     */
    @GET("VerwendungszweckSet")
    @ODataCollection
    fun getBankConnectionUsages(): Single<List<BankConnectionUsageEntity>>

    /**
     * Retrieves a [List] of all available [PostboxEntity] from the backend which are related to the logged in user / member.
     * @return A [List] of available [PostboxEntity].
     */
    @GET("PostfachSet")
    @ODataCollection
    fun getPostboxes(): Single<List<PostboxEntity>>

    /**
     * Retrieves [MessageCategoryEntity] which should be used by the member for creating new messages.
     * @return A [List] of available [MessageCategoryEntity]
     */
    @GET("Nachricht_KatSet")
    @ODataCollection
    fun getMessageCategories(): Single<List<MessageCategoryEntity>>

    /**
     * Retrieves a list of all available notifications.
     *
     * @return The [List] of available notifications.
     */
    @GET("BenachrichtigungSet")
    @ODataCollection
    fun getNotifications(): Single<List<NotificationEntity>>

    /**
     * Requests a device code from the backend.
     * @return A [StatusEntity].
     */
    @GET("createGeraetCode")
    @ODataSingle
    fun createDeviceCode(): Single<StatusEntity>

    /**
     * Retrieves the messages of the given [origin] in the postbox of the given [userName].
     * @param[userName] Login-Name of current user.
     * @param[origin] The origin to search in.
     * @param[options] Additional query options.
     * @return A [List] of [MessageEntity] found for the given [origin].
     */
    @GET("PostfachSet('{userName}')/{origin}")
    @ODataCollection
    fun getMessages(
        @Path("userName") userName: String,
        @Path("origin") origin: String,
        @QueryMap options: Map<String, String>
    ): Single<List<MessageEntity>>

    /**
     * Submits the given [messageEntity] as a change of the existing message to the backend.
     * @param[messageEntity] The [MessageEntity] that should be updated.
     * @param[userName] Owner of the message, by default taken from [messageEntity].
     * @param[guid] Message id of the message that will be changed, by default taken from [messageEntity].
     */
    @PUT("NachrichtSet(nachrichtID=guid'{guid}',owner='{owner}')")
    @ODataSingle
    fun updateMessage(
        @Body messageEntity: MessageEntity,
        @Path("owner") userName: String = messageEntity.owner,
        @Path("guid") guid: String = messageEntity.nachrichtID.toString()
    ): Completable

    /**
     * Submits a change of the given [updateMessageEntity] to the backend which applies the message change to the existing message.
     * @param[updateMessageEntity] The [UpdateMessageEntity] model that should be used to change the value of a message.
     * @param[userName] Login-Name of current user.
     * @param[guid] Message id of the message that will be changed.
     */
    @PUT("NachrichtSet(nachrichtID=guid'{guid}',owner='{owner}')")
    @ODataSingle
    fun saveMessageUpdate(
        @Body updateMessageEntity: UpdateMessageEntity,
        @Path("owner") userName: String,
        @Path("guid") guid: String
    ): Completable

    /**
     * Deletes the message identified by the passed [guid].
     * @param[userName] Login-Name of current user.
     * @param[guid] the guid of the message.
     */
    @DELETE("NachrichtSet(owner='{owner}',nachrichtID=guid'{guid}')")
    @ODataSingle
    fun deleteMessage(
        @Path("owner") userName: String,
        @Path("guid") guid: String
    ): Completable

    /**
     * Creates a new message in the backend.
     * @param[createMessageEntity] The [createMessageEntity] which includes the required information about the message to create.
     * @return The created [MessageEntity].
     */
    @POST("NachrichtSet")
    @ODataSingle
    fun createMessage(@Body createMessageEntity: CreateMessageEntity): Single<MessageEntity>

    /**
     * Retrieves a list of [WelreniaEntity] which are related to the currently logged in user / member.
     * @return A list of [WelreniaEntity] with the expanded `versicherterToMeldungen` relation.
     */
    @GET("VersicherterSet?\$expand=versicherterToMeldungen")
    @ODataCollection
    fun getInsurants(): Single<List<WelreniaEntity>>

    /**
     * Retrieves a [List] of [MandateEntity].
     * @return A [List] of [MandateEntity].
     */
    @GET("MandatSet")
    @ODataCollection
    fun getMandates(): Single<List<MandateEntity>>

    /**
     * Retrieves a [List] of [ShippingTypeEntity].
     * @return A [List] of [ShippingTypeEntity].
     */
    @GET("VersandartSet")
    @ODataCollection
    fun getShippingTypes(): Single<List<ShippingTypeEntity>>

    /**
     * Retrieves a [List] of [ShippingTypeCustomizingEntity].
     * @return A [List] of [ShippingTypeCustomizingEntity].
     */
    @GET("VersandartCusSet")
    @ODataCollection
    fun getShippingTypeCustomizings(): Single<List<ShippingTypeCustomizingEntity>>

    /**
     * Retrieves a [List] of [MyDataFamilyWelreniaEntity] for the currently logged in user.
     * @param[userName] Login-Name of current user.
     * @return A [List] of [MyDataFamilyWelreniaEntity].
     */
    @GET("VersicherterSet('{userName}')/familiendaten")
    @ODataCollection
    fun getFamilyWelreniaData(@Path("userName") userName: String): Single<List<MyDataFamilyWelreniaEntity>>

    /**
     * Retrieves a [List] of [CertificateActiveCustomizingEntity].
     * @return A [List] of [CertificateActiveCustomizingEntity].
     */
    @GET("BesAktivCusSet")
    @ODataCollection
    fun getActiveCertificateCustomizings(): Single<List<CertificateActiveCustomizingEntity>>

    /**
     * Retrieves a [List] of [MemberShipCertificateCustomizingEntity].
     * @return A [List] of [MemberShipCertificateCustomizingEntity].
     */
    @GET("BesVersMitCusSet")
    @ODataCollection
    fun getMemberShipCustomizings(): Single<List<MemberShipCertificateCustomizingEntity>>

    /**
     * Retrieves a [List] of [MemberShipCertificateOriginCustomizingEntity].
     * @return A [List] of [MemberShipCertificateOriginCustomizingEntity].
     */
    @GET("BesVerwZweckCusSet")
    @ODataCollection
    fun getMemberShipOriginCustomizings(): Single<List<MemberShipCertificateOriginCustomizingEntity>>

    /**
     * Retrieves a [List] of [ScannerFamilyWelreniaEntity].
     * @return A [List] of [ScannerFamilyWelreniaEntity].
     */
    @GET("FamiliendatenSet?\$expand=toFamiProzessExc")
    @ODataCollection
    fun getScannerFamilyInsurants(): Single<List<ScannerFamilyWelreniaEntity>>

    /**
     * Retrieves data which is relevant to run a scanning process within the backend.
     * @return A [List] of [ScanContextEntity].
     */
    @GET("ScanKontextSet")
    @ODataCollection
    fun getScanContexts(): Single<List<ScanContextEntity>>

    /**
     * Retrieves all scan archives which are related to the currently logged in user.
     * @return A [List] of [SelbeTroEntity].
     */
    @GET("ScanArchivSet")
    @ODataCollection
    fun getScanArchives(): Single<List<SelbeTroEntity>>


    /**
     * Deletes the scan archive represented by the given [deleteSelbeTroEntity] by submitting to backend.
     * @param[deleteSelbeTroEntity] The [deleteSelbeTroEntity] that should be deleted from users scan archives.
     * @return The [DeleteSelbeTroEntity] which has been received from backend.
     */
    @POST("ScanArchivSet")
    @ODataSingle
    fun deleteSelbeTro(@Body deleteSelbeTroEntity: DeleteSelbeTroEntity): Single<DeleteSelbeTroEntity>

    /**
     * Retrieves a [SelbeTroCustomizingEntity] which contains customizing settings related to scan archives.
     * @param[welreniaId] The welrenia id which should be used to retrieve scan archive settings for the current logged in user.
     * @return A [SelbeTroCustomizingEntity] including settings for the given [welreniaId].
     */
    @GET("ScanArchivCusSet(versichertenID='{welreniaId}')")
    @ODataSingle
    fun getSelbeTroCustomizing(@Path("welreniaId") welreniaId: String): Single<SelbeTroCustomizingEntity>

    /**
     * Loads the [SelbeTroFileEntity] identified by the given [docId].
     * @param[docId] The doc id for which the file should be loaded.
     * @return A [SelbeTroFileEntity].
     */
    @GET("ScanArchivDateiSet(docID=guid'{guid}')")
    @ODataSingle
    fun getScanFile(@Path("guid") docId: String): Single<SelbeTroFileEntity>

    /**
     * Retrieves a [List] of [CommunicationEntity] from the backend.
     * @return A [List] of available [CommunicationEntity].
     */
    @GET("KommunikationSet")
    @ODataCollection
    fun getCommunications(): Single<List<CommunicationEntity>>

    /**
     * Updates the communication for the given [newCommunicationEntity] by submitting the entity to the backend.
     * @param[newCommunicationEntity] The new [newCommunicationEntity] which should be used to update the actual communication settings.
     * @return The [NewCommunicationEntity] which has been received from backend.
     */
    @POST("KommunikationSet")
    @ODataSingle
    fun createCommunication(@Body newCommunicationEntity: NewCommunicationEntity): Single<NewCommunicationEntity>

    /**
     * Retrieves a [List] of [CommunicationTypeEntity] with details about available channels for communication.
     * @return A [List] of [CommunicationTypeEntity] containing the types and details.
     */
    @GET("KommunikationCustSet('')/kommunikationArt")
    @ODataCollection
    fun getCommunicationTypes(): Single<List<CommunicationTypeEntity>>

    /**
     * Retrieves a [List] of available [BankConnectionEntity] which are associated to the currently logged in user.
     * @return A [List] of [BankConnectionEntity].
     */
    @GET("BankverbindungSet")
    @ODataCollection
    fun getBankConnections(): Single<List<BankConnectionEntity>>

    /**
     * Retrieves a [List] of [ActiveFeatureEntity] which includes available features from the backend.
     * @return A [List] of [ActiveFeatureEntity].
     */
    @GET("AktiveCRSet")
    @ODataCollection
    fun getActiveFeatures(): Single<List<ActiveFeatureEntity>>

    /**
     * Retrieves a [List] of available [UniversityEntity] from the backend.
     * @return A [List] of [UniversityEntity].
     */
    @GET("HochschuleSet")
    @ODataCollection
    fun getUniversities(): Single<List<UniversityEntity>>

    /**
     * Retrieves a [SecurityQuestionEntity] from the backend with details to the available security question for the given [welreniaId].
     * @param[welreniaId] The welrenia id which should be used for retrieving security question related details.
     * @return A [SecurityQuestionEntity] which should match the given [welreniaId].
     */
    @GET("PasswortfrageSet(versichertenID='{welreniaId}')")
    @ODataSingle
    fun getSecurityQuestionFor(@Path("welreniaId") welreniaId: String): Single<SecurityQuestionEntity>

    /**
     * Submits the given [securityQuestion] to the backend.
     * @param[securityQuestion] The [SecurityQuestionEntity] which should be sent to backend.
     * @return The [SecurityQuestionEntity] received from the backend.
     */
    @POST("PasswortfrageSet")
    @ODataSingle
    fun submitSecurityQuestion(@Body securityQuestion: SecurityQuestionEntity): Single<SecurityQuestionEntity>

    /**
     * Performs a password change in the backend using the given [changePasswordEntity].
     * @param[changePasswordEntity] The [ChangePasswordEntity] which should be sent to backend.
     * @return The [ChangePasswordEntity] received from the backend.
     */
    @POST("PasswortAendernSet")
    @ODataSingle
    fun changePassword(@Body changePasswordEntity: ChangePasswordEntity): Single<ChangePasswordEntity>

    /**
     * Checks the submitted [addressToCheck] in the backend.
     * @param[addressToCheck] The [AddressCheckEntity] model which includes the address data that should be checked in backend.
     * @return The [AddressCheckEntity] received from the backend.
     */
    @POST("AdressCheckSet")
    @ODataSingle
    fun checkAddress(@Body addressToCheck: AddressCheckEntity): Single<AddressCheckEntity>


    /**
     * Takes required address details and performs an address change for the given welrenia.
     * @param[changeAddressEntity] the entity with details about the new address.
     * @return the received [changeAddressEntity]
     */
    @POST("AdresseAendernSet")
    @ODataSingle
    fun changeAddress(@Body changeAddressEntity: ChangeAddressEntity): Observable<ChangeAddressEntity>

    /**
     * Takes required name details and performs a name change for the given welrenia.
     * @param[changeNameEntity] the entity with details about the new name.
     * @return the received [changeNameEntity]
     */
    @POST("NamenAendernSet")
    @ODataSingle
    fun changeName(@Body changeNameEntity: ChangeNameEntity): Observable<ChangeNameEntity>

    /**
     * Retrieves a [List] of [CopaymentExemptionEntity] from backend.
     * @return A [List] of [CopaymentExemptionEntity].
     */
    @GET("ZuzahlBefreiungSet")
    @ODataCollection
    fun getCopaymentExemptions(): Single<List<CopaymentExemptionEntity>>

    /**
     * Retrieves a [List] of [NameAdditionEntity] from backend.
     * @return A [List] of [NameAdditionEntity].
     */
    @GET("NamensergaenzungSet")
    @ODataCollection
    fun getNameAdditions(): Single<List<NameAdditionEntity>>

    /**
     * Retrieves a [List] of [ReasonForNameChangeEntity] from backend.
     * @return A [List] of [ReasonForNameChangeEntity].
     */
    @GET("Grund_NamensaendSet")
    @ODataCollection
    fun getReasonsForNameChange(): Single<List<ReasonForNameChangeEntity>>


    /**
     * Retrieves a [List] of [WebLinkEntity] from backend.
     * @return A [List] of [WebLinkEntity].
     */
    @GET("WebLinkCusSet")
    @ODataCollection
    fun getWebLinks(): Single<List<WebLinkEntity>>

    /**
     * Retrieves a [List] of [ValidUploadSizeEntity] which are available from the backend.
     * @return A [List] of [ValidUploadSizeEntity].
     */
    @GET("ValidUplGroesseSet")
    @ODataCollection
    fun getValidUploadSizes(): Single<List<ValidUploadSizeEntity>>

    /**
     * Retrieves a [List] of valid file types based on the given [filter].
     * @return A [List] of [ValidFileTypeEntity].
     */
    @GET("ValidDateiTypSet")
    @ODataCollection
    fun getValidFileTypes(@Query("\$filter") filter: String): Single<List<ValidFileTypeEntity>>

    /**
     * Retrieves a [List] of available [ExternalFormCustomizingEntity].
     * @return A [List] of available [ExternalFormCustomizingEntity].
     */
    @GET("HelicLinkCusSet")
    @ODataCollection
    fun getExternalFormCustomizings(): Single<List<ExternalFormCustomizingEntity>>

    /**
     * Retrieves [ExternalFormEntity] from the backend.
     * @param[filter] A valid filter which should be used to filter external forms.
     * @return A [List] of [ExternalFormEntity].
     */
    @GET("HelicFormularSet")
    @ODataCollection
    fun getExternalForms(@Query("\$filter") filter: String): Single<List<ExternalFormEntity>>

    /**
     * Sends a notification change for at least one of the available notifications.
     * @param[notificationEntity] The [notificationEntity] which should be sent as change to backend.
     * @return The [NotificationChangeEntitySet] received from the backend.
     */
    @POST("BenachrichtigungSet")
    @ODataSingle
    fun updateNotifications(@Body notificationEntity: NotificationChangeEntitySet): Single<NotificationChangeEntitySet>

    /**
     * Retrieves a [List] of available [CountryEntity] from the backend.
     * @return A [List] of [CountryEntity].
     */
    @GET("LandSet")
    @ODataCollection
    fun getCountries(): Single<List<CountryEntity>>


    /**
     * Retrieves a [List] of [RegistrationWebIdUrlEntity] from the backend.
     * @return A [List] of available [RegistrationWebIdUrlEntity].
     */
    @GET("RegWebIdSet")
    @ODataCollection
    fun getRegistrationWebIdUrls(): Single<List<RegistrationWebIdUrlEntity>>

    /**
     * Sends the identification method information for the registration process.
     * @param[registrationIdentificationMethodEntity] The [registrationIdentificationMethodEntity] which should be sent to backend.
     * @return The [RegistrationIdentificationMethodEntity] received from the backend.
     */
    @POST("RegIdentSetzenSet")
    @ODataSingle
    fun setIdentificationMethod(@Body registrationIdentificationMethodEntity: RegistrationIdentificationMethodEntity): Single<RegistrationIdentificationMethodEntity>

    /**
     * Retrieves contact person data related to the given [welreniaId] from the backend.
     *
     * @param[welreniaId] The welrenia ID for which contact persons should be loaded.
     * @param[businessCase] The business case for which contact persons should be loaded.
     * @return A [ContactPersonEntity] related to the given [welreniaId].
     */
    @GET("AnsprechpartnerSet(versichertenID='{welreniaId}',geschaeftsvorfall='{businessCase}')")
    @ODataSingle
    fun getContactPerson(@Path("welreniaId") welreniaId: String, @Path("businessCase") businessCase: String): Single<ContactPersonEntity>

    /**
     * Retrieves contact person data related to the given [welreniaId] from the backend.
     *
     * @param[welreniaId] The welrenia ID for which contact persons should be loaded.
     * @param[businessCase] The business case for which contact persons should be loaded.
     * @param[origin] The source for the contact persons.
     * @return A list of [ContactPersonInfoEntity] objects related to the given [welreniaId] and [origin].
     */
    @GET("AnsprechpartnerSet(versichertenID='{welreniaId}',geschaeftsvorfall='{businessCase}')/{origin}")
    @ODataCollection
    fun getContactPersons(@Path("welreniaId") welreniaId: String, @Path("businessCase") businessCase: String, @Path("origin") origin: String): Single<List<ContactPersonInfoEntity>>

    /**
     * Retrieves data related to the given [unlockCode] from the backend for additional checking values of the user.
     * @param[unlockCode] The unlockCode of the new registration.
     * @return A [RegistrationAdditionalValidationEntity] which contains additional information.
     */
    @GET("RegPruefFelderSet(Freischaltcode='{unlockCode}')")
    @ODataSingle
    fun getRegistrationAdditionalValidation(@Path("unlockCode") unlockCode: String): Single<RegistrationAdditionalValidationEntity>

    /**
     * Activates the registered user described by the given [registrationActiveUserEntity].
     * @param[registrationActiveUserEntity] The [RegistrationActiveUserEntity] which should be sent to backend.
     * @return The [RegistrationActiveUserEntity] received from the backend.
     */
    @POST("RegFreischaltenSet")
    @ODataSingle
    fun activateRegistration(@Body registrationActiveUserEntity: RegistrationActiveUserEntity): Observable<RegistrationActiveUserEntity>

    /**
     * Requests a membership insurance certificate.
     * @param[entity] The certificate entity which should be used to request the certificate.
     * @return A [CertificateResponseEntity] which includes data related to the certificate.
     */
    @POST("BesVersicherungSet")
    @ODataSingle
    fun requestMembershipInsuranceCertificate(@Body entity: MemberShipCertificateRequestEntity): Single<CertificateResponseEntity>

    /**
     * Requests a certificate about the current membership.
     * @param[entity] The [CurrentMembershipCertificateRequestEntity] which contains all required information for requesting a membership certificate.
     * @return A [CertificateResponseEntity] which includes data related to the certificate.
     */
    @POST("BesMitgliedSet")
    @ODataSingle
    fun requestCurrentMembershipCertificate(@Body entity: CurrentMembershipCertificateRequestEntity): Single<CertificateResponseEntity>

    /**
     * Retrieves a certificate related to the set parameters in the given [attestationEntity].
     * @param[attestationEntity] A valid [StudentCertificateRequestEntity] model which should contain all required information about the certificate.
     *
     * @return [CertificateResponseEntity] that shall be retrieved for the logged in user.
     */
    @POST("BesStudentSet")
    @ODataSingle
    fun requestStudentCertificate(@Body attestationEntity: StudentCertificateRequestEntity): Single<CertificateResponseEntity>


    /**
     * Retrieves a certificate related to the set parameters in the given [attestationEntity].
     * @param[attestationEntity] A valid [StudentAssistanceCertificateRequestEntity] model which should contain all required information about the certificate.
     *
     * @return [CertificateResponseEntity] that shall be retrieved for the logged in user.
     */
    @POST("BesBafoegSet")
    @ODataSingle
    fun requestStudentAssistanceCertificate(@Body attestationEntity: StudentAssistanceCertificateRequestEntity): Single<CertificateResponseEntity>

    /**
     * Retrieves a certificate related to the set parameters in the given [attestationEntity].
     * @param[attestationEntity] A valid [TaxOfficeCertificateRequestEntity] model which should contain all required information about the certificate.
     *
     * @return [CertificateResponseEntity] that shall be retrieved for the logged in user.
     */
    @POST("BesFinanzamtSet")
    @ODataSingle
    fun requestTaxOfficeCertificate(@Body attestationEntity: TaxOfficeCertificateRequestEntity): Single<CertificateResponseEntity>

    /**
     * Sends the [egkCertificateRequestEntity] to the backend service to trigger a certificate request.
     * @param[egkCertificateRequestEntity] The [egkCertificateRequestEntity] which should be sent to backend.
     * @return A [CertificateResponseEntity] which includes certificate data.
     */
    @POST("BesEgkErsatzSet")
    @ODataSingle
    fun requestEgkCertificate(@Body egkCertificateRequestEntity: EgkCertificateRequestEntity): Single<CertificateResponseEntity>

    /**
     * Retrieves the EPQ overview for the currently logged in user.
     * @param[filter] A filter which restricts the result.
     * @return A [List] of [EpqOverviewEntity].
     */
    @GET("ePQUebersichtSet")
    @ODataCollection
    fun getEpqOverview(@Query("\$filter") filter: String): Single<List<EpqOverviewEntity>>

    /**
     * Retrieves the EPQ quarters for the currently logged in user.
     * @return A [List] of [EpqQuarterEntity].
     */
    @GET("ePQQuartalSet")
    @ODataCollection
    fun getEpqQuarters(): Single<List<EpqQuarterEntity>>

    /**
     * Permits to create or update a event.
     * @param[eventsEntity] The [eventsEntity] that should be submitted.
     * @return The [eventsEntity] related to the event that has been created/updated.
     */
    @POST("EventSet")
    @ODataSingle
    fun submitEvent(@Body eventsEntity: EventsEntity): Single<EventsEntity>

    /**
     * Submits a scan to the backend.
     * @param[scanEntity] The [scanEntity] that should be sent to backend for upload.
     */
    @POST("ScanSet")
    @ODataSingle
    fun submitScan(@Body scanEntity: ScanEntity): Completable

    /**
     * Retrieves [PostLoginEntity] (status) details from the backend for the given [userName].
     * @param[userName] Login-Name of current user.
     * @return A [PostLoginEntity] with retrieved status details.
     */
    @GET("StatusSet('{userName}')")
    @ODataSingle
    fun getPostLoginStatus(@Path("userName") userName: String): Single<PostLoginEntity>

    /**
     * Submits the given [shippingTypeEntity] to the backend for make it effective.
     * @param[shippingTypeEntity] The [shippingTypeEntity] which should be sent to backend for applying the shipping type.
     * @return The [ShippingTypeEntity] received from the backend.
     */
    @POST("VersandartSet")
    @ODataSingle
    fun updateShippingType(@Body shippingTypeEntity: ShippingTypeEntity): Single<ShippingTypeEntity>

    /**
     * Retrieves the [HealthCardEntity] list from the backend by using the given [queryOptions].
     * @param[queryOptions] The queryOptions to fetch correct [HealthCardEntity].
     * @return A [List] of [HealthCardEntity] from OData.
     */
    @GET("EGKSet")
    @ODataCollection
    fun getHealthCards(@QueryMap queryOptions: HashMap<String, String>): Single<List<HealthCardEntity>>

    /**
     * Retrieves a list of [HealthCardOrderReasonEntity] that should be used on a new ordered [HealthCardEntity].
     * @return A [List] of [HealthCardOrderReasonEntity].
     */
    @GET("EGK_BestellgrundSet")
    @ODataCollection
    fun getHealthCardOrderReasons(): Single<List<HealthCardOrderReasonEntity>>

    /**
     * Sends the [healthCardEntity] to the backend which performs a health card update.
     * @param[healthCardEntity] The [healthCardEntity] for which the actual available [HealthCardEntity] should be changed.
     * @return The [HealthCardEntity] received from the backend.
     */
    @POST("EGKSet")
    @ODataSingle
    fun updateHealthCard(@Body healthCardEntity: HealthCardEntity): Single<HealthCardEntity>

    /**
     * Retrieves a list of attachments related to the message identified by the given id.
     * @param[messageId] The id for which the available attachments should be retrieved from backend.
     * @param[owner] The owner of the message.
     * @param[queryOptions] the options to apply for getting the attachments
     * @return A list of [AttachmentEntity] that have been assigned to the message identified by the given [messageId].
     */
    @GET("NachrichtSet(nachrichtID=guid'{messageId}',owner='{owner}')/anhaenge")
    @ODataCollection
    fun getMessageAttachments(@Path("messageId") messageId: String, @Path("owner") owner: String, @QueryMap queryOptions: HashMap<String, String>): Single<List<AttachmentEntity>>

    /**
     * Retrieves attachment details related to the given [attachmentId].
     * @param[attachmentId] The attachment identifier.
     * @return A [AttachmentEntity] which includes attachment details.
     */
    @GET("AnhangSet(anhangID=guid'{attachmentId}')")
    @ODataSingle
    fun getAttachment(@Path("attachmentId") attachmentId: String): Single<AttachmentEntity>

    /**
     * Retrieves a [List] of [ChildBrimeToEntity] from the backend.
     * @return A [List] of available [ChildBrimeToEntity].
     */
    @GET("KiKgSet?\$expand=toKiKgHeader,toKiKgPosition")
    @ODataCollection
    fun getChildSickReports(): Single<List<ChildBrimeToEntity>>

    /**
     * Submits the given [feedbackEntity] to the backend.
     *
     * @param[feedbackEntity] Feedback Content to send to Backend.
     * @return The [FeedbackEntity] received from the backend.
     */
    @POST("FeedbackSet")
    @ODataSingle
    fun submitFeedback(@Body feedbackEntity: FeedbackEntity): Single<FeedbackEntity>
}
