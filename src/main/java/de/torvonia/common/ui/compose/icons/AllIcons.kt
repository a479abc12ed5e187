/*
 * Keeps a registry that maps dotted string names such as "Icons.Outlined.Search" to functions
 * returning a Compose ImageVector, so a screen can pick an icon from a name it got at runtime. The
 * names fall into three groups, Filled, Illustrative and Outlined. Each group's lambdas read the
 * icon from the matching AppIcons style accessor. The AllIcons getter builds the map the first
 * time it is read and stores it in the file-private iconCache, and it returns that stored map on
 * every later read. getIconByName is the single-call entry point: it goes through AllIcons, so the
 * cache is filled by whichever of the two is used first, and then it invokes the stored function
 * for the requested key.
 */
package de.torvonia.common.ui.compose.icons

import androidx.compose.ui.graphics.vector.ImageVector
import de.torvonia.common.ui.compose.icons.filled.Activity
import de.torvonia.common.ui.compose.icons.filled.Android
import de.torvonia.common.ui.compose.icons.filled.Answer
import de.torvonia.common.ui.compose.icons.filled.AokServices
import de.torvonia.common.ui.compose.icons.filled.Apple
import de.torvonia.common.ui.compose.icons.filled.ArrowLeftCircle
import de.torvonia.common.ui.compose.icons.filled.ArrowRightCircle
import de.torvonia.common.ui.compose.icons.filled.Bookmark
import de.torvonia.common.ui.compose.icons.filled.CancelCircle
import de.torvonia.common.ui.compose.icons.filled.CaretDown
import de.torvonia.common.ui.compose.icons.filled.CaretUp
import de.torvonia.common.ui.compose.icons.filled.CheckmarkCircle
import de.torvonia.common.ui.compose.icons.filled.Dokumente
import de.torvonia.common.ui.compose.icons.filled.DownloadCircle
import de.torvonia.common.ui.compose.icons.filled.Error
import de.torvonia.common.ui.compose.icons.filled.GearSettings
import de.torvonia.common.ui.compose.icons.filled.Heart
import de.torvonia.common.ui.compose.icons.filled.House
import de.torvonia.common.ui.compose.icons.filled.Letter
import de.torvonia.common.ui.compose.icons.filled.Login
import de.torvonia.common.ui.compose.icons.filled.Minus
import de.torvonia.common.ui.compose.icons.filled.MoneyPig
import de.torvonia.common.ui.compose.icons.filled.PauseCircle
import de.torvonia.common.ui.compose.icons.filled.Play
import de.torvonia.common.ui.compose.icons.filled.PlayCircle
import de.torvonia.common.ui.compose.icons.filled.SocialFacebook
import de.torvonia.common.ui.compose.icons.filled.SocialKununu
import de.torvonia.common.ui.compose.icons.filled.SocialLinkedIn
import de.torvonia.common.ui.compose.icons.filled.SocialTwitter
import de.torvonia.common.ui.compose.icons.filled.SocialXing
import de.torvonia.common.ui.compose.icons.filled.SocialYouTube
import de.torvonia.common.ui.compose.icons.filled.Soundcloud
import de.torvonia.common.ui.compose.icons.filled.SpeechGesture
import de.torvonia.common.ui.compose.icons.filled.Spotify
import de.torvonia.common.ui.compose.icons.filled.StarFull
import de.torvonia.common.ui.compose.icons.filled.Windows
import de.torvonia.common.ui.compose.icons.illustrative.Accessibility
import de.torvonia.common.ui.compose.icons.illustrative.Account
import de.torvonia.common.ui.compose.icons.illustrative.Accounting
import de.torvonia.common.ui.compose.icons.illustrative.Add
import de.torvonia.common.ui.compose.icons.illustrative.AdditionalPayments
import de.torvonia.common.ui.compose.icons.illustrative.AllergyBedding
import de.torvonia.common.ui.compose.icons.illustrative.AokBonusProgram
import de.torvonia.common.ui.compose.icons.illustrative.AokHealthAccount
import de.torvonia.common.ui.compose.icons.illustrative.AokPremiumProgram
import de.torvonia.common.ui.compose.icons.illustrative.AokRecommend
import de.torvonia.common.ui.compose.icons.illustrative.Application
import de.torvonia.common.ui.compose.icons.illustrative.Apprenticeships
import de.torvonia.common.ui.compose.icons.illustrative.Approval
import de.torvonia.common.ui.compose.icons.illustrative.Apps
import de.torvonia.common.ui.compose.icons.illustrative.ArrowDown
import de.torvonia.common.ui.compose.icons.illustrative.ArrowLeft
import de.torvonia.common.ui.compose.icons.illustrative.ArrowLeftDown
import de.torvonia.common.ui.compose.icons.illustrative.ArrowLeftUp
import de.torvonia.common.ui.compose.icons.illustrative.ArrowRight
import de.torvonia.common.ui.compose.icons.illustrative.ArrowRightDown
import de.torvonia.common.ui.compose.icons.illustrative.ArrowRightUp
import de.torvonia.common.ui.compose.icons.illustrative.ArrowUp
import de.torvonia.common.ui.compose.icons.illustrative.Baby
import de.torvonia.common.ui.compose.icons.illustrative.BabyBonus
import de.torvonia.common.ui.compose.icons.illustrative.BecomeMember
import de.torvonia.common.ui.compose.icons.illustrative.Beetle
import de.torvonia.common.ui.compose.icons.illustrative.Bin
import de.torvonia.common.ui.compose.icons.illustrative.Binoculars
import de.torvonia.common.ui.compose.icons.illustrative.Bonus
import de.torvonia.common.ui.compose.icons.illustrative.Bookmark
import de.torvonia.common.ui.compose.icons.illustrative.Calender
import de.torvonia.common.ui.compose.icons.illustrative.CalenderCheck
import de.torvonia.common.ui.compose.icons.illustrative.CalenderWithArrow
import de.torvonia.common.ui.compose.icons.illustrative.CalenderWithDate
import de.torvonia.common.ui.compose.icons.illustrative.CancellationForm
import de.torvonia.common.ui.compose.icons.illustrative.Care
import de.torvonia.common.ui.compose.icons.illustrative.Cateferia
import de.torvonia.common.ui.compose.icons.illustrative.Challenges
import de.torvonia.common.ui.compose.icons.illustrative.ChangingRoom
import de.torvonia.common.ui.compose.icons.illustrative.ChatOnline
import de.torvonia.common.ui.compose.icons.illustrative.Chatbot
import de.torvonia.common.ui.compose.icons.illustrative.Check
import de.torvonia.common.ui.compose.icons.illustrative.CheckWithoutCircle
import de.torvonia.common.ui.compose.icons.illustrative.Child
import de.torvonia.common.ui.compose.icons.illustrative.ChildbirthPreparationCourse
import de.torvonia.common.ui.compose.icons.illustrative.ChildrenSickPay
import de.torvonia.common.ui.compose.icons.illustrative.City
import de.torvonia.common.ui.compose.icons.illustrative.Clock
import de.torvonia.common.ui.compose.icons.illustrative.Close
import de.torvonia.common.ui.compose.icons.illustrative.Cloud
import de.torvonia.common.ui.compose.icons.illustrative.Cloud2
import de.torvonia.common.ui.compose.icons.illustrative.CoBrowsing
import de.torvonia.common.ui.compose.icons.illustrative.Code
import de.torvonia.common.ui.compose.icons.illustrative.Compass
import de.torvonia.common.ui.compose.icons.illustrative.Contributors
import de.torvonia.common.ui.compose.icons.illustrative.Cookies
import de.torvonia.common.ui.compose.icons.illustrative.CorporateCustomers
import de.torvonia.common.ui.compose.icons.illustrative.Cup
import de.torvonia.common.ui.compose.icons.illustrative.Cure
import de.torvonia.common.ui.compose.icons.illustrative.CustomerSatisfaction
import de.torvonia.common.ui.compose.icons.illustrative.Cutlery
import de.torvonia.common.ui.compose.icons.illustrative.DataExchange
import de.torvonia.common.ui.compose.icons.illustrative.Dementia
import de.torvonia.common.ui.compose.icons.illustrative.Dentistry
import de.torvonia.common.ui.compose.icons.illustrative.Destination
import de.torvonia.common.ui.compose.icons.illustrative.Diagramm
import de.torvonia.common.ui.compose.icons.illustrative.Diamant
import de.torvonia.common.ui.compose.icons.illustrative.DigitalHealthApps
import de.torvonia.common.ui.compose.icons.illustrative.DirectAccess
import de.torvonia.common.ui.compose.icons.illustrative.Diversity
import de.torvonia.common.ui.compose.icons.illustrative.Doctor
import de.torvonia.common.ui.compose.icons.illustrative.DoctorSearch
import de.torvonia.common.ui.compose.icons.illustrative.Document
import de.torvonia.common.ui.compose.icons.illustrative.DocumentsRequest
import de.torvonia.common.ui.compose.icons.illustrative.DocumentsSubmitCamera
import de.torvonia.common.ui.compose.icons.illustrative.Download
import de.torvonia.common.ui.compose.icons.illustrative.DownloadFolder
import de.torvonia.common.ui.compose.icons.illustrative.Drop
import de.torvonia.common.ui.compose.icons.illustrative.DualStudy
import de.torvonia.common.ui.compose.icons.illustrative.EarlyDetection
import de.torvonia.common.ui.compose.icons.illustrative.ElectronicPatientReceipt
import de.torvonia.common.ui.compose.icons.illustrative.Elevator
import de.torvonia.common.ui.compose.icons.illustrative.Envelope
import de.torvonia.common.ui.compose.icons.illustrative.EnvelopeOpen
import de.torvonia.common.ui.compose.icons.illustrative.ExaminationForChildren
import de.torvonia.common.ui.compose.icons.illustrative.ExclamationFlip
import de.torvonia.common.ui.compose.icons.illustrative.ExclamationMark
import de.torvonia.common.ui.compose.icons.illustrative.Experienced
import de.torvonia.common.ui.compose.icons.illustrative.Family
import de.torvonia.common.ui.compose.icons.illustrative.FamilyPhysicianProgram
import de.torvonia.common.ui.compose.icons.illustrative.FavoriteDocuments
import de.torvonia.common.ui.compose.icons.illustrative.File
import de.torvonia.common.ui.compose.icons.illustrative.Files
import de.torvonia.common.ui.compose.icons.illustrative.FitnessAndMovementOfChildren
import de.torvonia.common.ui.compose.icons.illustrative.Flash
import de.torvonia.common.ui.compose.icons.illustrative.FormsApplicationsDocuments
import de.torvonia.common.ui.compose.icons.illustrative.Gear
import de.torvonia.common.ui.compose.icons.illustrative.Globe
import de.torvonia.common.ui.compose.icons.illustrative.Glowbulb
import de.torvonia.common.ui.compose.icons.illustrative.Happy
import de.torvonia.common.ui.compose.icons.illustrative.Headphones
import de.torvonia.common.ui.compose.icons.illustrative.Health
import de.torvonia.common.ui.compose.icons.illustrative.HealthCard
import de.torvonia.common.ui.compose.icons.illustrative.HealthCheck
import de.torvonia.common.ui.compose.icons.illustrative.HealthCourse
import de.torvonia.common.ui.compose.icons.illustrative.HealthPartner
import de.torvonia.common.ui.compose.icons.illustrative.HealthPlusForChildern
import de.torvonia.common.ui.compose.icons.illustrative.HealthPromotion
import de.torvonia.common.ui.compose.icons.illustrative.Heart
import de.torvonia.common.ui.compose.icons.illustrative.HeartBroken
import de.torvonia.common.ui.compose.icons.illustrative.HomeNursing
import de.torvonia.common.ui.compose.icons.illustrative.Hospital
import de.torvonia.common.ui.compose.icons.illustrative.HospitalTreatment
import de.torvonia.common.ui.compose.icons.illustrative.HouseholdHelp
import de.torvonia.common.ui.compose.icons.illustrative.IncapacityForWork
import de.torvonia.common.ui.compose.icons.illustrative.Information
import de.torvonia.common.ui.compose.icons.illustrative.Insurance
import de.torvonia.common.ui.compose.icons.illustrative.InsuranceEurope
import de.torvonia.common.ui.compose.icons.illustrative.IntegratedSupply
import de.torvonia.common.ui.compose.icons.illustrative.InternetConnection
import de.torvonia.common.ui.compose.icons.illustrative.Jolinchen
import de.torvonia.common.ui.compose.icons.illustrative.Law
import de.torvonia.common.ui.compose.icons.illustrative.LegalDatabase
import de.torvonia.common.ui.compose.icons.illustrative.Location
import de.torvonia.common.ui.compose.icons.illustrative.Magazine
import de.torvonia.common.ui.compose.icons.illustrative.Map
import de.torvonia.common.ui.compose.icons.illustrative.MaternityBenefit
import de.torvonia.common.ui.compose.icons.illustrative.Medal
import de.torvonia.common.ui.compose.icons.illustrative.MedicineAndCare
import de.torvonia.common.ui.compose.icons.illustrative.Medicines
import de.torvonia.common.ui.compose.icons.illustrative.MeetingRoom
import de.torvonia.common.ui.compose.icons.illustrative.Megaphone
import de.torvonia.common.ui.compose.icons.illustrative.Mic
import de.torvonia.common.ui.compose.icons.illustrative.Midwife
import de.torvonia.common.ui.compose.icons.illustrative.Monitor
import de.torvonia.common.ui.compose.icons.illustrative.Moon
import de.torvonia.common.ui.compose.icons.illustrative.Mouth
import de.torvonia.common.ui.compose.icons.illustrative.Newsletter
import de.torvonia.common.ui.compose.icons.illustrative.Nourishment
import de.torvonia.common.ui.compose.icons.illustrative.Number0
import de.torvonia.common.ui.compose.icons.illustrative.Number1
import de.torvonia.common.ui.compose.icons.illustrative.Number10
import de.torvonia.common.ui.compose.icons.illustrative.Number2
import de.torvonia.common.ui.compose.icons.illustrative.Number3
import de.torvonia.common.ui.compose.icons.illustrative.Number5
import de.torvonia.common.ui.compose.icons.illustrative.Number7
import de.torvonia.common.ui.compose.icons.illustrative.Number8
import de.torvonia.common.ui.compose.icons.illustrative.Number9
import de.torvonia.common.ui.compose.icons.illustrative.Nummer6
import de.torvonia.common.ui.compose.icons.illustrative.Office
import de.torvonia.common.ui.compose.icons.illustrative.OfficeOnline
import de.torvonia.common.ui.compose.icons.illustrative.OnlineCourse
import de.torvonia.common.ui.compose.icons.illustrative.OptionalInsurance
import de.torvonia.common.ui.compose.icons.illustrative.OptionalTariffs
import de.torvonia.common.ui.compose.icons.illustrative.Osteopathy
import de.torvonia.common.ui.compose.icons.illustrative.ParkingSpace
import de.torvonia.common.ui.compose.icons.illustrative.PatientRights
import de.torvonia.common.ui.compose.icons.illustrative.PersonalConsultation
import de.torvonia.common.ui.compose.icons.illustrative.Pharmacy
import de.torvonia.common.ui.compose.icons.illustrative.Phone
import de.torvonia.common.ui.compose.icons.illustrative.PhoneWithArrow
import de.torvonia.common.ui.compose.icons.illustrative.PhoneWithSoundWaves
import de.torvonia.common.ui.compose.icons.illustrative.PhoneWithSpeechBubble
import de.torvonia.common.ui.compose.icons.illustrative.Pig
import de.torvonia.common.ui.compose.icons.illustrative.Pin
import de.torvonia.common.ui.compose.icons.illustrative.Podcast
import de.torvonia.common.ui.compose.icons.illustrative.Precaution
import de.torvonia.common.ui.compose.icons.illustrative.Pregnancy
import de.torvonia.common.ui.compose.icons.illustrative.Present
import de.torvonia.common.ui.compose.icons.illustrative.Pupil
import de.torvonia.common.ui.compose.icons.illustrative.QrCode
import de.torvonia.common.ui.compose.icons.illustrative.QuestionMark
import de.torvonia.common.ui.compose.icons.illustrative.Refresh
import de.torvonia.common.ui.compose.icons.illustrative.Refund
import de.torvonia.common.ui.compose.icons.illustrative.Reha
import de.torvonia.common.ui.compose.icons.illustrative.Relationships
import de.torvonia.common.ui.compose.icons.illustrative.Relaxation
import de.torvonia.common.ui.compose.icons.illustrative.Remedy
import de.torvonia.common.ui.compose.icons.illustrative.RequestActivationCode
import de.torvonia.common.ui.compose.icons.illustrative.ScanArchiv
import de.torvonia.common.ui.compose.icons.illustrative.Search
import de.torvonia.common.ui.compose.icons.illustrative.SearchForServiceProviders
import de.torvonia.common.ui.compose.icons.illustrative.SecondOpinion
import de.torvonia.common.ui.compose.icons.illustrative.SelfHelpPromotion
import de.torvonia.common.ui.compose.icons.illustrative.Selfservice
import de.torvonia.common.ui.compose.icons.illustrative.Seminar
import de.torvonia.common.ui.compose.icons.illustrative.SeminarOnline
import de.torvonia.common.ui.compose.icons.illustrative.ServicesAz
import de.torvonia.common.ui.compose.icons.illustrative.SickPay
import de.torvonia.common.ui.compose.icons.illustrative.Sickleaf
import de.torvonia.common.ui.compose.icons.illustrative.Signpost
import de.torvonia.common.ui.compose.icons.illustrative.Smartphone
import de.torvonia.common.ui.compose.icons.illustrative.SoftwareUpdate
import de.torvonia.common.ui.compose.icons.illustrative.SpeechBubble
import de.torvonia.common.ui.compose.icons.illustrative.SpeechBubbleWithClose
import de.torvonia.common.ui.compose.icons.illustrative.SpeechBubbleWithDots
import de.torvonia.common.ui.compose.icons.illustrative.SpeechBubbleWithExclamationMark
import de.torvonia.common.ui.compose.icons.illustrative.SpeechBubbleWithQuestionMark
import de.torvonia.common.ui.compose.icons.illustrative.SpeechBubbleWithText
import de.torvonia.common.ui.compose.icons.illustrative.SpeechBubbles
import de.torvonia.common.ui.compose.icons.illustrative.Sport
import de.torvonia.common.ui.compose.icons.illustrative.Stairway
import de.torvonia.common.ui.compose.icons.illustrative.Star
import de.torvonia.common.ui.compose.icons.illustrative.Stress
import de.torvonia.common.ui.compose.icons.illustrative.StressManagement
import de.torvonia.common.ui.compose.icons.illustrative.StudentsGraduates
import de.torvonia.common.ui.compose.icons.illustrative.SubmitDocuments
import de.torvonia.common.ui.compose.icons.illustrative.Sun
import de.torvonia.common.ui.compose.icons.illustrative.SupplementaryInsurance
import de.torvonia.common.ui.compose.icons.illustrative.Sustainability
import de.torvonia.common.ui.compose.icons.illustrative.Tariffs
import de.torvonia.common.ui.compose.icons.illustrative.Teenagers
import de.torvonia.common.ui.compose.icons.illustrative.Theses
import de.torvonia.common.ui.compose.icons.illustrative.TimePeriod
import de.torvonia.common.ui.compose.icons.illustrative.Travel
import de.torvonia.common.ui.compose.icons.illustrative.TravelExpenses
import de.torvonia.common.ui.compose.icons.illustrative.Treatment
import de.torvonia.common.ui.compose.icons.illustrative.TreatmentAbroad
import de.torvonia.common.ui.compose.icons.illustrative.TreatmentApplyTooth
import de.torvonia.common.ui.compose.icons.illustrative.TreatmentEurope
import de.torvonia.common.ui.compose.icons.illustrative.TreatmentPlan
import de.torvonia.common.ui.compose.icons.illustrative.TreatmentPlanTooth
import de.torvonia.common.ui.compose.icons.illustrative.TreatmentRequest
import de.torvonia.common.ui.compose.icons.illustrative.UnsolicitedApplication
import de.torvonia.common.ui.compose.icons.illustrative.Upload
import de.torvonia.common.ui.compose.icons.illustrative.UploadFolder
import de.torvonia.common.ui.compose.icons.illustrative.UserManual
import de.torvonia.common.ui.compose.icons.illustrative.Vacancies
import de.torvonia.common.ui.compose.icons.illustrative.Vaccination
import de.torvonia.common.ui.compose.icons.illustrative.Video
import de.torvonia.common.ui.compose.icons.illustrative.WaitingRoom
import de.torvonia.common.ui.compose.icons.illustrative.Wardrobe
import de.torvonia.common.ui.compose.icons.illustrative.Wc
import de.torvonia.common.ui.compose.icons.illustrative.WcMen
import de.torvonia.common.ui.compose.icons.illustrative.WcWomen
import de.torvonia.common.ui.compose.icons.illustrative.Wellbeing
import de.torvonia.common.ui.compose.icons.illustrative.Wheelchair
import de.torvonia.common.ui.compose.icons.illustrative.WriteMessage
import de.torvonia.common.ui.compose.icons.illustrative.Yoga
import de.torvonia.common.ui.compose.icons.outlined.Activity
import de.torvonia.common.ui.compose.icons.outlined.Alarm
import de.torvonia.common.ui.compose.icons.outlined.ArrowDown
import de.torvonia.common.ui.compose.icons.outlined.ArrowLeftOutlineRound
import de.torvonia.common.ui.compose.icons.outlined.ArrowRight
import de.torvonia.common.ui.compose.icons.outlined.ArrowRightOutlineRound
import de.torvonia.common.ui.compose.icons.outlined.ArrowRoundedDown
import de.torvonia.common.ui.compose.icons.outlined.ArrowRoundedLeft
import de.torvonia.common.ui.compose.icons.outlined.ArrowRoundedLeftDown
import de.torvonia.common.ui.compose.icons.outlined.ArrowRoundedLeftUp
import de.torvonia.common.ui.compose.icons.outlined.ArrowRoundedRight
import de.torvonia.common.ui.compose.icons.outlined.ArrowRoundedRightDown
import de.torvonia.common.ui.compose.icons.outlined.ArrowRoundedRightUp
import de.torvonia.common.ui.compose.icons.outlined.ArrowRoundedUp
import de.torvonia.common.ui.compose.icons.outlined.ArrowSmallDown
import de.torvonia.common.ui.compose.icons.outlined.ArrowSmallLeft
import de.torvonia.common.ui.compose.icons.outlined.ArrowSmallRight
import de.torvonia.common.ui.compose.icons.outlined.ArrowSmallUp
import de.torvonia.common.ui.compose.icons.outlined.ArrowUp
import de.torvonia.common.ui.compose.icons.outlined.Attachment
import de.torvonia.common.ui.compose.icons.outlined.Audio
import de.torvonia.common.ui.compose.icons.outlined.Back
import de.torvonia.common.ui.compose.icons.outlined.Backwards
import de.torvonia.common.ui.compose.icons.outlined.BecomeMember
import de.torvonia.common.ui.compose.icons.outlined.BecomeMemberRecommend
import de.torvonia.common.ui.compose.icons.outlined.Bookmark
import de.torvonia.common.ui.compose.icons.outlined.BookmarkList
import de.torvonia.common.ui.compose.icons.outlined.Box
import de.torvonia.common.ui.compose.icons.outlined.Calendar
import de.torvonia.common.ui.compose.icons.outlined.Callback
import de.torvonia.common.ui.compose.icons.outlined.Camera
import de.torvonia.common.ui.compose.icons.outlined.CancelCircle
import de.torvonia.common.ui.compose.icons.outlined.Checkmark
import de.torvonia.common.ui.compose.icons.outlined.Close
import de.torvonia.common.ui.compose.icons.outlined.CloseSmall
import de.torvonia.common.ui.compose.icons.outlined.Compare
import de.torvonia.common.ui.compose.icons.outlined.Confirmed
import de.torvonia.common.ui.compose.icons.outlined.Copy
import de.torvonia.common.ui.compose.icons.outlined.Crop
import de.torvonia.common.ui.compose.icons.outlined.CustomerCenter
import de.torvonia.common.ui.compose.icons.outlined.Documents
import de.torvonia.common.ui.compose.icons.outlined.Download
import de.torvonia.common.ui.compose.icons.outlined.Dropdown
import de.torvonia.common.ui.compose.icons.outlined.Enlarge
import de.torvonia.common.ui.compose.icons.outlined.Enter
import de.torvonia.common.ui.compose.icons.outlined.Equalizer
import de.torvonia.common.ui.compose.icons.outlined.Error
import de.torvonia.common.ui.compose.icons.outlined.Exit
import de.torvonia.common.ui.compose.icons.outlined.ExpandArrow
import de.torvonia.common.ui.compose.icons.outlined.ExternalLink
import de.torvonia.common.ui.compose.icons.outlined.EyeOpen
import de.torvonia.common.ui.compose.icons.outlined.Fax
import de.torvonia.common.ui.compose.icons.outlined.Feedback
import de.torvonia.common.ui.compose.icons.outlined.FileShareCopy
import de.torvonia.common.ui.compose.icons.outlined.Filter
import de.torvonia.common.ui.compose.icons.outlined.Flag
import de.torvonia.common.ui.compose.icons.outlined.Flash
import de.torvonia.common.ui.compose.icons.outlined.FlashInactive
import de.torvonia.common.ui.compose.icons.outlined.Folder
import de.torvonia.common.ui.compose.icons.outlined.FolderDownload
import de.torvonia.common.ui.compose.icons.outlined.FormsRequest
import de.torvonia.common.ui.compose.icons.outlined.Forward
import de.torvonia.common.ui.compose.icons.outlined.Globe
import de.torvonia.common.ui.compose.icons.outlined.GooglePlus
import de.torvonia.common.ui.compose.icons.outlined.Headphones
import de.torvonia.common.ui.compose.icons.outlined.Heart
import de.torvonia.common.ui.compose.icons.outlined.House
import de.torvonia.common.ui.compose.icons.outlined.Image
import de.torvonia.common.ui.compose.icons.outlined.Images
import de.torvonia.common.ui.compose.icons.outlined.Info
import de.torvonia.common.ui.compose.icons.outlined.Instagram
import de.torvonia.common.ui.compose.icons.outlined.Insurance
import de.torvonia.common.ui.compose.icons.outlined.Keyword
import de.torvonia.common.ui.compose.icons.outlined.LanguageLight
import de.torvonia.common.ui.compose.icons.outlined.List
import de.torvonia.common.ui.compose.icons.outlined.Load
import de.torvonia.common.ui.compose.icons.outlined.Location
import de.torvonia.common.ui.compose.icons.outlined.LocationCentered
import de.torvonia.common.ui.compose.icons.outlined.Lock
import de.torvonia.common.ui.compose.icons.outlined.Mail
import de.torvonia.common.ui.compose.icons.outlined.Mailbox
import de.torvonia.common.ui.compose.icons.outlined.Map
import de.torvonia.common.ui.compose.icons.outlined.Menu
import de.torvonia.common.ui.compose.icons.outlined.MenuMobile
import de.torvonia.common.ui.compose.icons.outlined.Mic
import de.torvonia.common.ui.compose.icons.outlined.Minus
import de.torvonia.common.ui.compose.icons.outlined.MoneyPig
import de.torvonia.common.ui.compose.icons.outlined.NavbarDelete
import de.torvonia.common.ui.compose.icons.outlined.Office
import de.torvonia.common.ui.compose.icons.outlined.Parking
import de.torvonia.common.ui.compose.icons.outlined.Partner
import de.torvonia.common.ui.compose.icons.outlined.Pause
import de.torvonia.common.ui.compose.icons.outlined.PauseCircle
import de.torvonia.common.ui.compose.icons.outlined.PdfFile
import de.torvonia.common.ui.compose.icons.outlined.Pen
import de.torvonia.common.ui.compose.icons.outlined.PencilCropCircle
import de.torvonia.common.ui.compose.icons.outlined.Phone
import de.torvonia.common.ui.compose.icons.outlined.Placeholder
import de.torvonia.common.ui.compose.icons.outlined.Play
import de.torvonia.common.ui.compose.icons.outlined.Plus
import de.torvonia.common.ui.compose.icons.outlined.Podcast
import de.torvonia.common.ui.compose.icons.outlined.PointsHorizontal
import de.torvonia.common.ui.compose.icons.outlined.PointsVertical
import de.torvonia.common.ui.compose.icons.outlined.Power
import de.torvonia.common.ui.compose.icons.outlined.Print
import de.torvonia.common.ui.compose.icons.outlined.Profile
import de.torvonia.common.ui.compose.icons.outlined.ProximitySearch
import de.torvonia.common.ui.compose.icons.outlined.ProximitySearch2
import de.torvonia.common.ui.compose.icons.outlined.QrCode
import de.torvonia.common.ui.compose.icons.outlined.Question
import de.torvonia.common.ui.compose.icons.outlined.Restore
import de.torvonia.common.ui.compose.icons.outlined.Rotate
import de.torvonia.common.ui.compose.icons.outlined.Search
import de.torvonia.common.ui.compose.icons.outlined.Settings
import de.torvonia.common.ui.compose.icons.outlined.Share
import de.torvonia.common.ui.compose.icons.outlined.ShareIos
import de.torvonia.common.ui.compose.icons.outlined.Shrink
import de.torvonia.common.ui.compose.icons.outlined.Sign
import de.torvonia.common.ui.compose.icons.outlined.Sort
import de.torvonia.common.ui.compose.icons.outlined.SpeechBubbble
import de.torvonia.common.ui.compose.icons.outlined.StarOutline
import de.torvonia.common.ui.compose.icons.outlined.Swap
import de.torvonia.common.ui.compose.icons.outlined.Switch
import de.torvonia.common.ui.compose.icons.outlined.Sync
import de.torvonia.common.ui.compose.icons.outlined.Synonym
import de.torvonia.common.ui.compose.icons.outlined.Target
import de.torvonia.common.ui.compose.icons.outlined.Top
import de.torvonia.common.ui.compose.icons.outlined.Unconfirmed
import de.torvonia.common.ui.compose.icons.outlined.Unlock
import de.torvonia.common.ui.compose.icons.outlined.Upload
import de.torvonia.common.ui.compose.icons.outlined.VideoCamera
import de.torvonia.common.ui.compose.icons.outlined.VideoChat
import de.torvonia.common.ui.compose.icons.outlined.Virus
import de.torvonia.common.ui.compose.icons.outlined.VolumeDecrease
import de.torvonia.common.ui.compose.icons.outlined.VolumeIncrease
import de.torvonia.common.ui.compose.icons.outlined.VolumeMedium
import de.torvonia.common.ui.compose.icons.outlined.VolumeMute
import de.torvonia.common.ui.compose.icons.outlined.Warning
import de.torvonia.common.ui.compose.icons.outlined.ZoomIn
import de.torvonia.common.ui.compose.icons.outlined.ZoomOut
import de.torvonia.common.ui.compose.icons.filled.CaretLeft
import de.torvonia.common.ui.compose.icons.filled.CaretRight
import de.torvonia.common.ui.compose.icons.filled.Info
import de.torvonia.common.ui.compose.icons.filled.Insurance
import de.torvonia.common.ui.compose.icons.filled.Plus
import de.torvonia.common.ui.compose.icons.filled.Questionmark
import de.torvonia.common.ui.compose.icons.illustrative.AuxiliaryMeans
import de.torvonia.common.ui.compose.icons.illustrative.Balloon
import de.torvonia.common.ui.compose.icons.illustrative.Devices
import de.torvonia.common.ui.compose.icons.illustrative.Number4
import de.torvonia.common.ui.compose.icons.illustrative.ProfessionalToothCleaning
import de.torvonia.common.ui.compose.icons.outlined.AokServices
import de.torvonia.common.ui.compose.icons.outlined.ArrowLeft
import de.torvonia.common.ui.compose.icons.outlined.BrandTree
import de.torvonia.common.ui.compose.icons.outlined.CaretSelect
import de.torvonia.common.ui.compose.icons.outlined.CheckCircle
import de.torvonia.common.ui.compose.icons.outlined.Clock
import de.torvonia.common.ui.compose.icons.outlined.EyeClosed
import de.torvonia.common.ui.compose.icons.outlined.Grid
import de.torvonia.common.ui.compose.icons.outlined.NewTab
import de.torvonia.common.ui.compose.icons.outlined.PlayCircle
import de.torvonia.common.ui.compose.icons.outlined.ScreenShare
import de.torvonia.common.ui.compose.icons.outlined.Train
import de.torvonia.common.ui.compose.icons.outlined.WhatsApp
/**
 * File-private holder for the name-to-icon map, shared by every read of AllIcons and by
 * getIconByName. It stays null until the AllIcons getter first runs, and after that it holds the
 * same map for the rest of the process, because nothing in this file resets it or writes to it
 * again. Each value is a function rather than an ImageVector. Storing the map therefore only keeps
 * lambdas, and the icon property itself is read later, when a caller invokes one of them.
 */
private var iconCache: Map<String, () -> ImageVector>? = null

/**
 * The getter does not use anything from its AppIcons receiver: all state sits in the top-level
 * iconCache. Any call site that reads AllIcons therefore sees one shared map. The null check is
 * the only thing that decides whether the map gets built. If it is skipped or changed, a new
 * HashMap with every entry would be allocated on each read, and getIconByName does one such read
 * per lookup.
 */
val AppIcons.AllIcons: Map<String, () -> ImageVector>
    get() {
        // Built once on first access, then served from the cache
        if (iconCache == null) {
            // Keys are exact, case-sensitive strings of the form "Icons.<Group>.<Name>". They
            // mostly repeat the accessor name, but a few are aliases. "Icons.Outlined.AokTree"
            // gives BrandTree, "Icons.Outlined.Delete" gives NavbarDelete, "Icons.Outlined.Letter"
            // gives Mail, and "Icons.Outlined.Toggle" gives Switch, so two keys can yield the same
            // icon. Same-named imports from the filled, illustrative and outlined packages are
            // told apart by the receiver each lambda uses. In hashMapOf a repeated key keeps only
            // the later pair. The resulting map has no defined iteration order, so code that lists
            // the entries should sort them itself.
            iconCache = hashMapOf(
    "Icons.Filled.Activity" to { AppIcons.FilledStyle.Activity },
    "Icons.Filled.Android" to { AppIcons.FilledStyle.Android },
    "Icons.Filled.Answer" to { AppIcons.FilledStyle.Answer },
    "Icons.Filled.AokServices" to { AppIcons.FilledStyle.AokServices },
    "Icons.Filled.Apple" to { AppIcons.FilledStyle.Apple },
    "Icons.Filled.ArrowLeftCircle" to { AppIcons.FilledStyle.ArrowLeftCircle },
    "Icons.Filled.ArrowRightCircle" to { AppIcons.FilledStyle.ArrowRightCircle },
    "Icons.Filled.Bookmark" to { AppIcons.FilledStyle.Bookmark },
    "Icons.Filled.CancelCircle" to { AppIcons.FilledStyle.CancelCircle },
    "Icons.Filled.CaretDown" to { AppIcons.FilledStyle.CaretDown },
    "Icons.Filled.CaretLeft" to { AppIcons.FilledStyle.CaretLeft },
    "Icons.Filled.CaretRight" to { AppIcons.FilledStyle.CaretRight },
    "Icons.Filled.CaretUp" to { AppIcons.FilledStyle.CaretUp },
    "Icons.Filled.CheckmarkCircle" to { AppIcons.FilledStyle.CheckmarkCircle },
    "Icons.Filled.Dokumente" to { AppIcons.FilledStyle.Dokumente },
    "Icons.Filled.DownloadCircle" to { AppIcons.FilledStyle.DownloadCircle },
    "Icons.Filled.Error" to { AppIcons.FilledStyle.Error },
    "Icons.Filled.GearSettings" to { AppIcons.FilledStyle.GearSettings },
    "Icons.Filled.Heart" to { AppIcons.FilledStyle.Heart },
    "Icons.Filled.House" to { AppIcons.FilledStyle.House },
    "Icons.Filled.Info" to { AppIcons.FilledStyle.Info },
    "Icons.Filled.Insurance" to { AppIcons.FilledStyle.Insurance },
    "Icons.Filled.Letter" to { AppIcons.FilledStyle.Letter },
    "Icons.Filled.Login" to { AppIcons.FilledStyle.Login },
    "Icons.Filled.Minus" to { AppIcons.FilledStyle.Minus },
    "Icons.Filled.MoneyPig" to { AppIcons.FilledStyle.MoneyPig },
    "Icons.Filled.PauseCircle" to { AppIcons.FilledStyle.PauseCircle },
    "Icons.Filled.Play" to { AppIcons.FilledStyle.Play },
    "Icons.Filled.PlayCircle" to { AppIcons.FilledStyle.PlayCircle },
    "Icons.Filled.Plus" to { AppIcons.FilledStyle.Plus },
    "Icons.Filled.Questionmark" to { AppIcons.FilledStyle.Questionmark },
    "Icons.Filled.SocialFacebook" to { AppIcons.FilledStyle.SocialFacebook },
    "Icons.Filled.SocialKununu" to { AppIcons.FilledStyle.SocialKununu },
    "Icons.Filled.SocialLinkedIn" to { AppIcons.FilledStyle.SocialLinkedIn },
    "Icons.Filled.SocialTwitter" to { AppIcons.FilledStyle.SocialTwitter },
    "Icons.Filled.SocialXing" to { AppIcons.FilledStyle.SocialXing },
    "Icons.Filled.SocialYouTube" to { AppIcons.FilledStyle.SocialYouTube },
    "Icons.Filled.Soundcloud" to { AppIcons.FilledStyle.Soundcloud },
    "Icons.Filled.SpeechGesture" to { AppIcons.FilledStyle.SpeechGesture },
    "Icons.Filled.Spotify" to { AppIcons.FilledStyle.Spotify },
    "Icons.Filled.StarFull" to { AppIcons.FilledStyle.StarFull },
    "Icons.Filled.Windows" to { AppIcons.FilledStyle.Windows },
    "Icons.Illustrative.Accessibility" to { AppIcons.IllustrativeStyle.Accessibility },
    "Icons.Illustrative.Account" to { AppIcons.IllustrativeStyle.Account },
    "Icons.Illustrative.Accounting" to { AppIcons.IllustrativeStyle.Accounting },
    "Icons.Illustrative.Add" to { AppIcons.IllustrativeStyle.Add },
    "Icons.Illustrative.AdditionalPayments" to { AppIcons.IllustrativeStyle.AdditionalPayments },
    "Icons.Illustrative.AllergyBedding" to { AppIcons.IllustrativeStyle.AllergyBedding },
    "Icons.Illustrative.AokBonusProgram" to { AppIcons.IllustrativeStyle.AokBonusProgram },
    "Icons.Illustrative.AokHealthAccount" to { AppIcons.IllustrativeStyle.AokHealthAccount },
    "Icons.Illustrative.AokPremiumProgram" to { AppIcons.IllustrativeStyle.AokPremiumProgram },
    "Icons.Illustrative.AokRecommend" to { AppIcons.IllustrativeStyle.AokRecommend },
    "Icons.Illustrative.Application" to { AppIcons.IllustrativeStyle.Application },
    "Icons.Illustrative.Apprenticeships" to { AppIcons.IllustrativeStyle.Apprenticeships },
    "Icons.Illustrative.Approval" to { AppIcons.IllustrativeStyle.Approval },
    "Icons.Illustrative.Apps" to { AppIcons.IllustrativeStyle.Apps },
    "Icons.Illustrative.ArrowDown" to { AppIcons.IllustrativeStyle.ArrowDown },
    "Icons.Illustrative.ArrowLeft" to { AppIcons.IllustrativeStyle.ArrowLeft },
    "Icons.Illustrative.ArrowLeftDown" to { AppIcons.IllustrativeStyle.ArrowLeftDown },
    "Icons.Illustrative.ArrowLeftUp" to { AppIcons.IllustrativeStyle.ArrowLeftUp },
    "Icons.Illustrative.ArrowRight" to { AppIcons.IllustrativeStyle.ArrowRight },
    "Icons.Illustrative.ArrowRightDown" to { AppIcons.IllustrativeStyle.ArrowRightDown },
    "Icons.Illustrative.ArrowRightUp" to { AppIcons.IllustrativeStyle.ArrowRightUp },
    "Icons.Illustrative.ArrowUp" to { AppIcons.IllustrativeStyle.ArrowUp },
    "Icons.Illustrative.AuxiliaryMeans" to { AppIcons.IllustrativeStyle.AuxiliaryMeans },
    "Icons.Illustrative.Baby" to { AppIcons.IllustrativeStyle.Baby },
    "Icons.Illustrative.BabyBonus" to { AppIcons.IllustrativeStyle.BabyBonus },
    "Icons.Illustrative.Balloon" to { AppIcons.IllustrativeStyle.Balloon },
    "Icons.Illustrative.BecomeMember" to { AppIcons.IllustrativeStyle.BecomeMember },
    "Icons.Illustrative.Beetle" to { AppIcons.IllustrativeStyle.Beetle },
    "Icons.Illustrative.Bin" to { AppIcons.IllustrativeStyle.Bin },
    "Icons.Illustrative.Binoculars" to { AppIcons.IllustrativeStyle.Binoculars },
    "Icons.Illustrative.Bonus" to { AppIcons.IllustrativeStyle.Bonus },
    "Icons.Illustrative.Bookmark" to { AppIcons.IllustrativeStyle.Bookmark },
    "Icons.Illustrative.Calender" to { AppIcons.IllustrativeStyle.Calender },
    "Icons.Illustrative.CalenderCheck" to { AppIcons.IllustrativeStyle.CalenderCheck },
    "Icons.Illustrative.CalenderWithArrow" to { AppIcons.IllustrativeStyle.CalenderWithArrow },
    "Icons.Illustrative.CalenderWithDate" to { AppIcons.IllustrativeStyle.CalenderWithDate },
    "Icons.Illustrative.CancellationForm" to { AppIcons.IllustrativeStyle.CancellationForm },
    "Icons.Illustrative.Care" to { AppIcons.IllustrativeStyle.Care },
    "Icons.Illustrative.Cateferia" to { AppIcons.IllustrativeStyle.Cateferia },
    "Icons.Illustrative.Challenges" to { AppIcons.IllustrativeStyle.Challenges },
    "Icons.Illustrative.ChangingRoom" to { AppIcons.IllustrativeStyle.ChangingRoom },
    "Icons.Illustrative.ChatOnline" to { AppIcons.IllustrativeStyle.ChatOnline },
    "Icons.Illustrative.Chatbot" to { AppIcons.IllustrativeStyle.Chatbot },
    "Icons.Illustrative.Check" to { AppIcons.IllustrativeStyle.Check },
    "Icons.Illustrative.CheckWithoutCircle" to { AppIcons.IllustrativeStyle.CheckWithoutCircle },
    "Icons.Illustrative.Child" to { AppIcons.IllustrativeStyle.Child },
    "Icons.Illustrative.ChildbirthPreparationCourse" to { AppIcons.IllustrativeStyle.ChildbirthPreparationCourse },
    "Icons.Illustrative.ChildrenSickPay" to { AppIcons.IllustrativeStyle.ChildrenSickPay },
    "Icons.Illustrative.City" to { AppIcons.IllustrativeStyle.City },
    "Icons.Illustrative.Clock" to { AppIcons.IllustrativeStyle.Clock },
    "Icons.Illustrative.Close" to { AppIcons.IllustrativeStyle.Close },
    "Icons.Illustrative.Cloud" to { AppIcons.IllustrativeStyle.Cloud },
    "Icons.Illustrative.Cloud2" to { AppIcons.IllustrativeStyle.Cloud2 },
    "Icons.Illustrative.CoBrowsing" to { AppIcons.IllustrativeStyle.CoBrowsing },
    "Icons.Illustrative.Code" to { AppIcons.IllustrativeStyle.Code },
    "Icons.Illustrative.Compass" to { AppIcons.IllustrativeStyle.Compass },
    "Icons.Illustrative.Contributors" to { AppIcons.IllustrativeStyle.Contributors },
    "Icons.Illustrative.Cookies" to { AppIcons.IllustrativeStyle.Cookies },
    "Icons.Illustrative.CorporateCustomers" to { AppIcons.IllustrativeStyle.CorporateCustomers },
    "Icons.Illustrative.Cup" to { AppIcons.IllustrativeStyle.Cup },
    "Icons.Illustrative.Cure" to { AppIcons.IllustrativeStyle.Cure },
    "Icons.Illustrative.CustomerSatisfaction" to { AppIcons.IllustrativeStyle.CustomerSatisfaction },
    "Icons.Illustrative.Cutlery" to { AppIcons.IllustrativeStyle.Cutlery },
    "Icons.Illustrative.DataExchange" to { AppIcons.IllustrativeStyle.DataExchange },
    "Icons.Illustrative.Dementia" to { AppIcons.IllustrativeStyle.Dementia },
    "Icons.Illustrative.Dentistry" to { AppIcons.IllustrativeStyle.Dentistry },
    "Icons.Illustrative.Destination" to { AppIcons.IllustrativeStyle.Destination },
    "Icons.Illustrative.Devices" to { AppIcons.IllustrativeStyle.Devices },
    "Icons.Illustrative.Diagramm" to { AppIcons.IllustrativeStyle.Diagramm },
    "Icons.Illustrative.Diamant" to { AppIcons.IllustrativeStyle.Diamant },
    "Icons.Illustrative.DigitalHealthApps" to { AppIcons.IllustrativeStyle.DigitalHealthApps },
    "Icons.Illustrative.DirectAccess" to { AppIcons.IllustrativeStyle.DirectAccess },
    "Icons.Illustrative.Diversity" to { AppIcons.IllustrativeStyle.Diversity },
    "Icons.Illustrative.Doctor" to { AppIcons.IllustrativeStyle.Doctor },
    "Icons.Illustrative.DoctorSearch" to { AppIcons.IllustrativeStyle.DoctorSearch },
    "Icons.Illustrative.Document" to { AppIcons.IllustrativeStyle.Document },
    "Icons.Illustrative.DocumentsRequest" to { AppIcons.IllustrativeStyle.DocumentsRequest },
    "Icons.Illustrative.DocumentsSubmitCamera" to { AppIcons.IllustrativeStyle.DocumentsSubmitCamera },
    "Icons.Illustrative.Download" to { AppIcons.IllustrativeStyle.Download },
    "Icons.Illustrative.DownloadFolder" to { AppIcons.IllustrativeStyle.DownloadFolder },
    "Icons.Illustrative.Drop" to { AppIcons.IllustrativeStyle.Drop },
    "Icons.Illustrative.DualStudy" to { AppIcons.IllustrativeStyle.DualStudy },
    "Icons.Illustrative.EarlyDetection" to { AppIcons.IllustrativeStyle.EarlyDetection },
    "Icons.Illustrative.ElectronicPatientReceipt" to { AppIcons.IllustrativeStyle.ElectronicPatientReceipt },
    "Icons.Illustrative.Elevator" to { AppIcons.IllustrativeStyle.Elevator },
    "Icons.Illustrative.Envelope" to { AppIcons.IllustrativeStyle.Envelope },
    "Icons.Illustrative.EnvelopeOpen" to { AppIcons.IllustrativeStyle.EnvelopeOpen },
    "Icons.Illustrative.ExaminationForChildren" to { AppIcons.IllustrativeStyle.ExaminationForChildren },
    "Icons.Illustrative.ExclamationFlip" to { AppIcons.IllustrativeStyle.ExclamationFlip },
    "Icons.Illustrative.ExclamationMark" to { AppIcons.IllustrativeStyle.ExclamationMark },
    "Icons.Illustrative.Experienced" to { AppIcons.IllustrativeStyle.Experienced },
    "Icons.Illustrative.Family" to { AppIcons.IllustrativeStyle.Family },
    "Icons.Illustrative.FamilyPhysicianProgram" to { AppIcons.IllustrativeStyle.FamilyPhysicianProgram },
    "Icons.Illustrative.FavoriteDocuments" to { AppIcons.IllustrativeStyle.FavoriteDocuments },
    "Icons.Illustrative.File" to { AppIcons.IllustrativeStyle.File },
    "Icons.Illustrative.Files" to { AppIcons.IllustrativeStyle.Files },
    "Icons.Illustrative.FitnessAndMovementOfChildren" to { AppIcons.IllustrativeStyle.FitnessAndMovementOfChildren },
    "Icons.Illustrative.Flash" to { AppIcons.IllustrativeStyle.Flash },
    "Icons.Illustrative.FormsApplicationsDocuments" to { AppIcons.IllustrativeStyle.FormsApplicationsDocuments },
    "Icons.Illustrative.Gear" to { AppIcons.IllustrativeStyle.Gear },
    "Icons.Illustrative.Globe" to { AppIcons.IllustrativeStyle.Globe },
    "Icons.Illustrative.Glowbulb" to { AppIcons.IllustrativeStyle.Glowbulb },
    "Icons.Illustrative.Happy" to { AppIcons.IllustrativeStyle.Happy },
    "Icons.Illustrative.Headphones" to { AppIcons.IllustrativeStyle.Headphones },
    "Icons.Illustrative.Health" to { AppIcons.IllustrativeStyle.Health },
    "Icons.Illustrative.HealthCard" to { AppIcons.IllustrativeStyle.HealthCard },
    "Icons.Illustrative.HealthCheck" to { AppIcons.IllustrativeStyle.HealthCheck },
    "Icons.Illustrative.HealthCourse" to { AppIcons.IllustrativeStyle.HealthCourse },
    "Icons.Illustrative.HealthPartner" to { AppIcons.IllustrativeStyle.HealthPartner },
    "Icons.Illustrative.HealthPlusForChildern" to { AppIcons.IllustrativeStyle.HealthPlusForChildern },
    "Icons.Illustrative.HealthPromotion" to { AppIcons.IllustrativeStyle.HealthPromotion },
    "Icons.Illustrative.Heart" to { AppIcons.IllustrativeStyle.Heart },
    "Icons.Illustrative.HeartBroken" to { AppIcons.IllustrativeStyle.HeartBroken },
    "Icons.Illustrative.HomeNursing" to { AppIcons.IllustrativeStyle.HomeNursing },
    "Icons.Illustrative.Hospital" to { AppIcons.IllustrativeStyle.Hospital },
    "Icons.Illustrative.HospitalTreatment" to { AppIcons.IllustrativeStyle.HospitalTreatment },
    "Icons.Illustrative.HouseholdHelp" to { AppIcons.IllustrativeStyle.HouseholdHelp },
    "Icons.Illustrative.IncapacityForWork" to { AppIcons.IllustrativeStyle.IncapacityForWork },
    "Icons.Illustrative.Information" to { AppIcons.IllustrativeStyle.Information },
    "Icons.Illustrative.Insurance" to { AppIcons.IllustrativeStyle.Insurance },
    "Icons.Illustrative.InsuranceEurope" to { AppIcons.IllustrativeStyle.InsuranceEurope },
    "Icons.Illustrative.IntegratedSupply" to { AppIcons.IllustrativeStyle.IntegratedSupply },
    "Icons.Illustrative.InternetConnection" to { AppIcons.IllustrativeStyle.InternetConnection },
    "Icons.Illustrative.Jolinchen" to { AppIcons.IllustrativeStyle.Jolinchen },
    "Icons.Illustrative.Law" to { AppIcons.IllustrativeStyle.Law },
    "Icons.Illustrative.LegalDatabase" to { AppIcons.IllustrativeStyle.LegalDatabase },
    "Icons.Illustrative.Location" to { AppIcons.IllustrativeStyle.Location },
    "Icons.Illustrative.Magazine" to { AppIcons.IllustrativeStyle.Magazine },
    "Icons.Illustrative.Map" to { AppIcons.IllustrativeStyle.Map },
    "Icons.Illustrative.MaternityBenefit" to { AppIcons.IllustrativeStyle.MaternityBenefit },
    "Icons.Illustrative.Medal" to { AppIcons.IllustrativeStyle.Medal },
    "Icons.Illustrative.MedicineAndCare" to { AppIcons.IllustrativeStyle.MedicineAndCare },
    "Icons.Illustrative.Medicines" to { AppIcons.IllustrativeStyle.Medicines },
    "Icons.Illustrative.MeetingRoom" to { AppIcons.IllustrativeStyle.MeetingRoom },
    "Icons.Illustrative.Megaphone" to { AppIcons.IllustrativeStyle.Megaphone },
    "Icons.Illustrative.Mic" to { AppIcons.IllustrativeStyle.Mic },
    "Icons.Illustrative.Midwife" to { AppIcons.IllustrativeStyle.Midwife },
    "Icons.Illustrative.Monitor" to { AppIcons.IllustrativeStyle.Monitor },
    "Icons.Illustrative.Moon" to { AppIcons.IllustrativeStyle.Moon },
    "Icons.Illustrative.Mouth" to { AppIcons.IllustrativeStyle.Mouth },
    "Icons.Illustrative.Newsletter" to { AppIcons.IllustrativeStyle.Newsletter },
    "Icons.Illustrative.Nourishment" to { AppIcons.IllustrativeStyle.Nourishment },
    "Icons.Illustrative.Number0" to { AppIcons.IllustrativeStyle.Number0 },
    "Icons.Illustrative.Number1" to { AppIcons.IllustrativeStyle.Number1 },
    "Icons.Illustrative.Number10" to { AppIcons.IllustrativeStyle.Number10 },
    "Icons.Illustrative.Number2" to { AppIcons.IllustrativeStyle.Number2 },
    "Icons.Illustrative.Number3" to { AppIcons.IllustrativeStyle.Number3 },
    "Icons.Illustrative.Number4" to { AppIcons.IllustrativeStyle.Number4 },
    "Icons.Illustrative.Number5" to { AppIcons.IllustrativeStyle.Number5 },
    "Icons.Illustrative.Number7" to { AppIcons.IllustrativeStyle.Number7 },
    "Icons.Illustrative.Number8" to { AppIcons.IllustrativeStyle.Number8 },
    "Icons.Illustrative.Number9" to { AppIcons.IllustrativeStyle.Number9 },
    "Icons.Illustrative.Nummer6" to { AppIcons.IllustrativeStyle.Nummer6 },
    "Icons.Illustrative.Office" to { AppIcons.IllustrativeStyle.Office },
    "Icons.Illustrative.OfficeOnline" to { AppIcons.IllustrativeStyle.OfficeOnline },
    "Icons.Illustrative.OnlineCourse" to { AppIcons.IllustrativeStyle.OnlineCourse },
    "Icons.Illustrative.OptionalInsurance" to { AppIcons.IllustrativeStyle.OptionalInsurance },
    "Icons.Illustrative.OptionalTariffs" to { AppIcons.IllustrativeStyle.OptionalTariffs },
    "Icons.Illustrative.Osteopathy" to { AppIcons.IllustrativeStyle.Osteopathy },
    "Icons.Illustrative.ParkingSpace" to { AppIcons.IllustrativeStyle.ParkingSpace },
    "Icons.Illustrative.PatientRights" to { AppIcons.IllustrativeStyle.PatientRights },
    "Icons.Illustrative.PersonalConsultation" to { AppIcons.IllustrativeStyle.PersonalConsultation },
    "Icons.Illustrative.Pharmacy" to { AppIcons.IllustrativeStyle.Pharmacy },
    "Icons.Illustrative.Phone" to { AppIcons.IllustrativeStyle.Phone },
    "Icons.Illustrative.PhoneWithArrow" to { AppIcons.IllustrativeStyle.PhoneWithArrow },
    "Icons.Illustrative.PhoneWithSoundWaves" to { AppIcons.IllustrativeStyle.PhoneWithSoundWaves },
    "Icons.Illustrative.PhoneWithSpeechBubble" to { AppIcons.IllustrativeStyle.PhoneWithSpeechBubble },
    "Icons.Illustrative.Pig" to { AppIcons.IllustrativeStyle.Pig },
    "Icons.Illustrative.Pin" to { AppIcons.IllustrativeStyle.Pin },
    "Icons.Illustrative.Podcast" to { AppIcons.IllustrativeStyle.Podcast },
    "Icons.Illustrative.Precaution" to { AppIcons.IllustrativeStyle.Precaution },
    "Icons.Illustrative.Pregnancy" to { AppIcons.IllustrativeStyle.Pregnancy },
    "Icons.Illustrative.Present" to { AppIcons.IllustrativeStyle.Present },
    "Icons.Illustrative.ProfessionalToothCleaning" to { AppIcons.IllustrativeStyle.ProfessionalToothCleaning },
    "Icons.Illustrative.Pupil" to { AppIcons.IllustrativeStyle.Pupil },
    "Icons.Illustrative.QrCode" to { AppIcons.IllustrativeStyle.QrCode },
    "Icons.Illustrative.QuestionMark" to { AppIcons.IllustrativeStyle.QuestionMark },
    "Icons.Illustrative.Refresh" to { AppIcons.IllustrativeStyle.Refresh },
    "Icons.Illustrative.Refund" to { AppIcons.IllustrativeStyle.Refund },
    "Icons.Illustrative.Reha" to { AppIcons.IllustrativeStyle.Reha },
    "Icons.Illustrative.Relationships" to { AppIcons.IllustrativeStyle.Relationships },
    "Icons.Illustrative.Relaxation" to { AppIcons.IllustrativeStyle.Relaxation },
    "Icons.Illustrative.Remedy" to { AppIcons.IllustrativeStyle.Remedy },
    "Icons.Illustrative.RequestActivationCode" to { AppIcons.IllustrativeStyle.RequestActivationCode },
    "Icons.Illustrative.ScanArchiv" to { AppIcons.IllustrativeStyle.ScanArchiv },
    "Icons.Illustrative.Search" to { AppIcons.IllustrativeStyle.Search },
    "Icons.Illustrative.SearchForServiceProviders" to { AppIcons.IllustrativeStyle.SearchForServiceProviders },
    "Icons.Illustrative.SecondOpinion" to { AppIcons.IllustrativeStyle.SecondOpinion },
    "Icons.Illustrative.SelfHelpPromotion" to { AppIcons.IllustrativeStyle.SelfHelpPromotion },
    "Icons.Illustrative.Selfservice" to { AppIcons.IllustrativeStyle.Selfservice },
    "Icons.Illustrative.Seminar" to { AppIcons.IllustrativeStyle.Seminar },
    "Icons.Illustrative.SeminarOnline" to { AppIcons.IllustrativeStyle.SeminarOnline },
    "Icons.Illustrative.ServicesAz" to { AppIcons.IllustrativeStyle.ServicesAz },
    "Icons.Illustrative.SickPay" to { AppIcons.IllustrativeStyle.SickPay },
    "Icons.Illustrative.Sickleaf" to { AppIcons.IllustrativeStyle.Sickleaf },
    "Icons.Illustrative.Signpost" to { AppIcons.IllustrativeStyle.Signpost },
    "Icons.Illustrative.Smartphone" to { AppIcons.IllustrativeStyle.Smartphone },
    "Icons.Illustrative.SoftwareUpdate" to { AppIcons.IllustrativeStyle.SoftwareUpdate },
    "Icons.Illustrative.SpeechBubble" to { AppIcons.IllustrativeStyle.SpeechBubble },
    "Icons.Illustrative.SpeechBubbleWithClose" to { AppIcons.IllustrativeStyle.SpeechBubbleWithClose },
    "Icons.Illustrative.SpeechBubbleWithDots" to { AppIcons.IllustrativeStyle.SpeechBubbleWithDots },
    "Icons.Illustrative.SpeechBubbleWithExclamationMark" to { AppIcons.IllustrativeStyle.SpeechBubbleWithExclamationMark },
    "Icons.Illustrative.SpeechBubbleWithQuestionMark" to { AppIcons.IllustrativeStyle.SpeechBubbleWithQuestionMark },
    "Icons.Illustrative.SpeechBubbleWithText" to { AppIcons.IllustrativeStyle.SpeechBubbleWithText },
    "Icons.Illustrative.SpeechBubbles" to { AppIcons.IllustrativeStyle.SpeechBubbles },
    "Icons.Illustrative.Sport" to { AppIcons.IllustrativeStyle.Sport },
    "Icons.Illustrative.Stairway" to { AppIcons.IllustrativeStyle.Stairway },
    "Icons.Illustrative.Star" to { AppIcons.IllustrativeStyle.Star },
    "Icons.Illustrative.Stress" to { AppIcons.IllustrativeStyle.Stress },
    "Icons.Illustrative.StressManagement" to { AppIcons.IllustrativeStyle.StressManagement },
    "Icons.Illustrative.StudentsGraduates" to { AppIcons.IllustrativeStyle.StudentsGraduates },
    "Icons.Illustrative.SubmitDocuments" to { AppIcons.IllustrativeStyle.SubmitDocuments },
    "Icons.Illustrative.Sun" to { AppIcons.IllustrativeStyle.Sun },
    "Icons.Illustrative.SupplementaryInsurance" to { AppIcons.IllustrativeStyle.SupplementaryInsurance },
    "Icons.Illustrative.Sustainability" to { AppIcons.IllustrativeStyle.Sustainability },
    "Icons.Illustrative.Tariffs" to { AppIcons.IllustrativeStyle.Tariffs },
    "Icons.Illustrative.Teenagers" to { AppIcons.IllustrativeStyle.Teenagers },
    "Icons.Illustrative.Theses" to { AppIcons.IllustrativeStyle.Theses },
    "Icons.Illustrative.TimePeriod" to { AppIcons.IllustrativeStyle.TimePeriod },
    "Icons.Illustrative.Travel" to { AppIcons.IllustrativeStyle.Travel },
    "Icons.Illustrative.TravelExpenses" to { AppIcons.IllustrativeStyle.TravelExpenses },
    "Icons.Illustrative.Treatment" to { AppIcons.IllustrativeStyle.Treatment },
    "Icons.Illustrative.TreatmentAbroad" to { AppIcons.IllustrativeStyle.TreatmentAbroad },
    "Icons.Illustrative.TreatmentApplyTooth" to { AppIcons.IllustrativeStyle.TreatmentApplyTooth },
    "Icons.Illustrative.TreatmentEurope" to { AppIcons.IllustrativeStyle.TreatmentEurope },
    "Icons.Illustrative.TreatmentPlan" to { AppIcons.IllustrativeStyle.TreatmentPlan },
    "Icons.Illustrative.TreatmentPlanTooth" to { AppIcons.IllustrativeStyle.TreatmentPlanTooth },
    "Icons.Illustrative.TreatmentRequest" to { AppIcons.IllustrativeStyle.TreatmentRequest },
    "Icons.Illustrative.UnsolicitedApplication" to { AppIcons.IllustrativeStyle.UnsolicitedApplication },
    "Icons.Illustrative.Upload" to { AppIcons.IllustrativeStyle.Upload },
    "Icons.Illustrative.UploadFolder" to { AppIcons.IllustrativeStyle.UploadFolder },
    "Icons.Illustrative.UserManual" to { AppIcons.IllustrativeStyle.UserManual },
    "Icons.Illustrative.Vacancies" to { AppIcons.IllustrativeStyle.Vacancies },
    "Icons.Illustrative.Vaccination" to { AppIcons.IllustrativeStyle.Vaccination },
    "Icons.Illustrative.Video" to { AppIcons.IllustrativeStyle.Video },
    "Icons.Illustrative.WaitingRoom" to { AppIcons.IllustrativeStyle.WaitingRoom },
    "Icons.Illustrative.Wardrobe" to { AppIcons.IllustrativeStyle.Wardrobe },
    "Icons.Illustrative.Wc" to { AppIcons.IllustrativeStyle.Wc },
    "Icons.Illustrative.WcMen" to { AppIcons.IllustrativeStyle.WcMen },
    "Icons.Illustrative.WcWomen" to { AppIcons.IllustrativeStyle.WcWomen },
    "Icons.Illustrative.Wellbeing" to { AppIcons.IllustrativeStyle.Wellbeing },
    "Icons.Illustrative.Wheelchair" to { AppIcons.IllustrativeStyle.Wheelchair },
    "Icons.Illustrative.WriteMessage" to { AppIcons.IllustrativeStyle.WriteMessage },
    "Icons.Illustrative.Yoga" to { AppIcons.IllustrativeStyle.Yoga },
    "Icons.Outlined.Activity" to { AppIcons.OutlinedStyle.Activity },
    "Icons.Outlined.Alarm" to { AppIcons.OutlinedStyle.Alarm },
    "Icons.Outlined.AokServices" to { AppIcons.OutlinedStyle.AokServices },
    "Icons.Outlined.AokTree" to { AppIcons.OutlinedStyle.BrandTree },
    "Icons.Outlined.ArrowDown" to { AppIcons.OutlinedStyle.ArrowDown },
    "Icons.Outlined.ArrowLeft" to { AppIcons.OutlinedStyle.ArrowLeft },
    "Icons.Outlined.ArrowLeftOutlineRound" to { AppIcons.OutlinedStyle.ArrowLeftOutlineRound },
    "Icons.Outlined.ArrowRight" to { AppIcons.OutlinedStyle.ArrowRight },
    "Icons.Outlined.ArrowRightOutlineRound" to { AppIcons.OutlinedStyle.ArrowRightOutlineRound },
    "Icons.Outlined.ArrowRoundedDown" to { AppIcons.OutlinedStyle.ArrowRoundedDown },
    "Icons.Outlined.ArrowRoundedLeft" to { AppIcons.OutlinedStyle.ArrowRoundedLeft },
    "Icons.Outlined.ArrowRoundedLeftDown" to { AppIcons.OutlinedStyle.ArrowRoundedLeftDown },
    "Icons.Outlined.ArrowRoundedLeftUp" to { AppIcons.OutlinedStyle.ArrowRoundedLeftUp },
    "Icons.Outlined.ArrowRoundedRight" to { AppIcons.OutlinedStyle.ArrowRoundedRight },
    "Icons.Outlined.ArrowRoundedRightDown" to { AppIcons.OutlinedStyle.ArrowRoundedRightDown },
    "Icons.Outlined.ArrowRoundedRightUp" to { AppIcons.OutlinedStyle.ArrowRoundedRightUp },
    "Icons.Outlined.ArrowRoundedUp" to { AppIcons.OutlinedStyle.ArrowRoundedUp },
    "Icons.Outlined.ArrowSmallDown" to { AppIcons.OutlinedStyle.ArrowSmallDown },
    "Icons.Outlined.ArrowSmallLeft" to { AppIcons.OutlinedStyle.ArrowSmallLeft },
    "Icons.Outlined.ArrowSmallRight" to { AppIcons.OutlinedStyle.ArrowSmallRight },
    "Icons.Outlined.ArrowSmallUp" to { AppIcons.OutlinedStyle.ArrowSmallUp },
    "Icons.Outlined.ArrowUp" to { AppIcons.OutlinedStyle.ArrowUp },
    "Icons.Outlined.Attachment" to { AppIcons.OutlinedStyle.Attachment },
    "Icons.Outlined.Audio" to { AppIcons.OutlinedStyle.Audio },
    "Icons.Outlined.Back" to { AppIcons.OutlinedStyle.Back },
    "Icons.Outlined.Backwards" to { AppIcons.OutlinedStyle.Backwards },
    "Icons.Outlined.BecomeMember" to { AppIcons.OutlinedStyle.BecomeMember },
    "Icons.Outlined.BecomeMemberRecommend" to { AppIcons.OutlinedStyle.BecomeMemberRecommend },
    "Icons.Outlined.Bookmark" to { AppIcons.OutlinedStyle.Bookmark },
    "Icons.Outlined.BookmarkList" to { AppIcons.OutlinedStyle.BookmarkList },
    "Icons.Outlined.Box" to { AppIcons.OutlinedStyle.Box },
    "Icons.Outlined.Calendar" to { AppIcons.OutlinedStyle.Calendar },
    "Icons.Outlined.Callback" to { AppIcons.OutlinedStyle.Callback },
    "Icons.Outlined.Camera" to { AppIcons.OutlinedStyle.Camera },
    "Icons.Outlined.CancelCircle" to { AppIcons.OutlinedStyle.CancelCircle },
    "Icons.Outlined.CaretSelect" to { AppIcons.OutlinedStyle.CaretSelect },
    "Icons.Outlined.CheckCircle" to { AppIcons.OutlinedStyle.CheckCircle },
    "Icons.Outlined.Checkmark" to { AppIcons.OutlinedStyle.Checkmark },
    "Icons.Outlined.Clock" to { AppIcons.OutlinedStyle.Clock },
    "Icons.Outlined.Close" to { AppIcons.OutlinedStyle.Close },
    "Icons.Outlined.CloseSmall" to { AppIcons.OutlinedStyle.CloseSmall },
    "Icons.Outlined.Compare" to { AppIcons.OutlinedStyle.Compare },
    "Icons.Outlined.Confirmed" to { AppIcons.OutlinedStyle.Confirmed },
    "Icons.Outlined.Copy" to { AppIcons.OutlinedStyle.Copy },
    "Icons.Outlined.Crop" to { AppIcons.OutlinedStyle.Crop },
    "Icons.Outlined.CustomerCenter" to { AppIcons.OutlinedStyle.CustomerCenter },
    "Icons.Outlined.Delete" to { AppIcons.OutlinedStyle.NavbarDelete },
    "Icons.Outlined.Documents" to { AppIcons.OutlinedStyle.Documents },
    "Icons.Outlined.Download" to { AppIcons.OutlinedStyle.Download },
    "Icons.Outlined.Dropdown" to { AppIcons.OutlinedStyle.Dropdown },
    "Icons.Outlined.Enlarge" to { AppIcons.OutlinedStyle.Enlarge },
    "Icons.Outlined.Enter" to { AppIcons.OutlinedStyle.Enter },
    "Icons.Outlined.Equalizer" to { AppIcons.OutlinedStyle.Equalizer },
    "Icons.Outlined.Error" to { AppIcons.OutlinedStyle.Error },
    "Icons.Outlined.Exit" to { AppIcons.OutlinedStyle.Exit },
    "Icons.Outlined.ExpandArrow" to { AppIcons.OutlinedStyle.ExpandArrow },
    "Icons.Outlined.ExternalLink" to { AppIcons.OutlinedStyle.ExternalLink },
    "Icons.Outlined.EyeClosed" to { AppIcons.OutlinedStyle.EyeClosed },
    "Icons.Outlined.EyeOpen" to { AppIcons.OutlinedStyle.EyeOpen },
    "Icons.Outlined.Fax" to { AppIcons.OutlinedStyle.Fax },
    "Icons.Outlined.Feedback" to { AppIcons.OutlinedStyle.Feedback },
    "Icons.Outlined.FileShareCopy" to { AppIcons.OutlinedStyle.FileShareCopy },
    "Icons.Outlined.Filter" to { AppIcons.OutlinedStyle.Filter },
    "Icons.Outlined.Flag" to { AppIcons.OutlinedStyle.Flag },
    "Icons.Outlined.Flash" to { AppIcons.OutlinedStyle.Flash },
    "Icons.Outlined.FlashInactive" to { AppIcons.OutlinedStyle.FlashInactive },
    "Icons.Outlined.Folder" to { AppIcons.OutlinedStyle.Folder },
    "Icons.Outlined.FolderDownload" to { AppIcons.OutlinedStyle.FolderDownload },
    "Icons.Outlined.FormsRequest" to { AppIcons.OutlinedStyle.FormsRequest },
    "Icons.Outlined.Forward" to { AppIcons.OutlinedStyle.Forward },
    "Icons.Outlined.Globe" to { AppIcons.OutlinedStyle.Globe },
    "Icons.Outlined.GooglePlus" to { AppIcons.OutlinedStyle.GooglePlus },
    "Icons.Outlined.Grid" to { AppIcons.OutlinedStyle.Grid },
    "Icons.Outlined.Headphones" to { AppIcons.OutlinedStyle.Headphones },
    "Icons.Outlined.Heart" to { AppIcons.OutlinedStyle.Heart },
    "Icons.Outlined.House" to { AppIcons.OutlinedStyle.House },
    "Icons.Outlined.Image" to { AppIcons.OutlinedStyle.Image },
    "Icons.Outlined.Images" to { AppIcons.OutlinedStyle.Images },
    "Icons.Outlined.Info" to { AppIcons.OutlinedStyle.Info },
    "Icons.Outlined.Instagram" to { AppIcons.OutlinedStyle.Instagram },
    "Icons.Outlined.Insurance" to { AppIcons.OutlinedStyle.Insurance },
    "Icons.Outlined.Keyword" to { AppIcons.OutlinedStyle.Keyword },
    "Icons.Outlined.LanguageLight" to { AppIcons.OutlinedStyle.LanguageLight },
    "Icons.Outlined.Letter" to { AppIcons.OutlinedStyle.Mail },
    "Icons.Outlined.List" to { AppIcons.OutlinedStyle.List },
    "Icons.Outlined.Load" to { AppIcons.OutlinedStyle.Load },
    "Icons.Outlined.Location" to { AppIcons.OutlinedStyle.Location },
    "Icons.Outlined.LocationCentered" to { AppIcons.OutlinedStyle.LocationCentered },
    "Icons.Outlined.Lock" to { AppIcons.OutlinedStyle.Lock },
    "Icons.Outlined.Mail" to { AppIcons.OutlinedStyle.Mail },
    "Icons.Outlined.Mailbox" to { AppIcons.OutlinedStyle.Mailbox },
    "Icons.Outlined.Map" to { AppIcons.OutlinedStyle.Map },
    "Icons.Outlined.Menu" to { AppIcons.OutlinedStyle.Menu },
    "Icons.Outlined.MenuMobile" to { AppIcons.OutlinedStyle.MenuMobile },
    "Icons.Outlined.Mic" to { AppIcons.OutlinedStyle.Mic },
    "Icons.Outlined.Minus" to { AppIcons.OutlinedStyle.Minus },
    "Icons.Outlined.MoneyPig" to { AppIcons.OutlinedStyle.MoneyPig },
    "Icons.Outlined.NavbarDelete" to { AppIcons.OutlinedStyle.NavbarDelete },
    "Icons.Outlined.NewTab" to { AppIcons.OutlinedStyle.NewTab },
    "Icons.Outlined.Office" to { AppIcons.OutlinedStyle.Office },
    "Icons.Outlined.Parking" to { AppIcons.OutlinedStyle.Parking },
    "Icons.Outlined.Partner" to { AppIcons.OutlinedStyle.Partner },
    "Icons.Outlined.Pause" to { AppIcons.OutlinedStyle.Pause },
    "Icons.Outlined.PauseCircle" to { AppIcons.OutlinedStyle.PauseCircle },
    "Icons.Outlined.PdfFile" to { AppIcons.OutlinedStyle.PdfFile },
    "Icons.Outlined.Pen" to { AppIcons.OutlinedStyle.Pen },
    "Icons.Outlined.PencilCropCircle" to { AppIcons.OutlinedStyle.PencilCropCircle },
    "Icons.Outlined.Phone" to { AppIcons.OutlinedStyle.Phone },
    "Icons.Outlined.Placeholder" to { AppIcons.OutlinedStyle.Placeholder },
    "Icons.Outlined.Play" to { AppIcons.OutlinedStyle.Play },
    "Icons.Outlined.PlayCircle" to { AppIcons.OutlinedStyle.PlayCircle },
    "Icons.Outlined.Plus" to { AppIcons.OutlinedStyle.Plus },
    "Icons.Outlined.Podcast" to { AppIcons.OutlinedStyle.Podcast },
    "Icons.Outlined.PointsHorizontal" to { AppIcons.OutlinedStyle.PointsHorizontal },
    "Icons.Outlined.PointsVertical" to { AppIcons.OutlinedStyle.PointsVertical },
    "Icons.Outlined.Power" to { AppIcons.OutlinedStyle.Power },
    "Icons.Outlined.Print" to { AppIcons.OutlinedStyle.Print },
    "Icons.Outlined.Profile" to { AppIcons.OutlinedStyle.Profile },
    "Icons.Outlined.ProximitySearch" to { AppIcons.OutlinedStyle.ProximitySearch },
    "Icons.Outlined.ProximitySearch2" to { AppIcons.OutlinedStyle.ProximitySearch2 },
    "Icons.Outlined.QrCode" to { AppIcons.OutlinedStyle.QrCode },
    "Icons.Outlined.Question" to { AppIcons.OutlinedStyle.Question },
    "Icons.Outlined.Restore" to { AppIcons.OutlinedStyle.Restore },
    "Icons.Outlined.Rotate" to { AppIcons.OutlinedStyle.Rotate },
    "Icons.Outlined.ScreenShare" to { AppIcons.OutlinedStyle.ScreenShare },
    "Icons.Outlined.Search" to { AppIcons.OutlinedStyle.Search },
    "Icons.Outlined.Settings" to { AppIcons.OutlinedStyle.Settings },
    "Icons.Outlined.Share" to { AppIcons.OutlinedStyle.Share },
    "Icons.Outlined.ShareIos" to { AppIcons.OutlinedStyle.ShareIos },
    "Icons.Outlined.Shrink" to { AppIcons.OutlinedStyle.Shrink },
    "Icons.Outlined.Sign" to { AppIcons.OutlinedStyle.Sign },
    "Icons.Outlined.Sort" to { AppIcons.OutlinedStyle.Sort },
    "Icons.Outlined.SpeechBubbble" to { AppIcons.OutlinedStyle.SpeechBubbble },
    "Icons.Outlined.StarOutline" to { AppIcons.OutlinedStyle.StarOutline },
    "Icons.Outlined.Swap" to { AppIcons.OutlinedStyle.Swap },
    "Icons.Outlined.Switch" to { AppIcons.OutlinedStyle.Switch },
    "Icons.Outlined.Sync" to { AppIcons.OutlinedStyle.Sync },
    "Icons.Outlined.Synonym" to { AppIcons.OutlinedStyle.Synonym },
    "Icons.Outlined.Target" to { AppIcons.OutlinedStyle.Target },
    "Icons.Outlined.Toggle" to { AppIcons.OutlinedStyle.Switch },
    "Icons.Outlined.Top" to { AppIcons.OutlinedStyle.Top },
    "Icons.Outlined.Train" to { AppIcons.OutlinedStyle.Train },
    "Icons.Outlined.Unconfirmed" to { AppIcons.OutlinedStyle.Unconfirmed },
    "Icons.Outlined.Unlock" to { AppIcons.OutlinedStyle.Unlock },
    "Icons.Outlined.Upload" to { AppIcons.OutlinedStyle.Upload },
    "Icons.Outlined.VideoCamera" to { AppIcons.OutlinedStyle.VideoCamera },
    "Icons.Outlined.VideoChat" to { AppIcons.OutlinedStyle.VideoChat },
    "Icons.Outlined.Virus" to { AppIcons.OutlinedStyle.Virus },
    "Icons.Outlined.VolumeDecrease" to { AppIcons.OutlinedStyle.VolumeDecrease },
    "Icons.Outlined.VolumeIncrease" to { AppIcons.OutlinedStyle.VolumeIncrease },
    "Icons.Outlined.VolumeMedium" to { AppIcons.OutlinedStyle.VolumeMedium },
    "Icons.Outlined.VolumeMute" to { AppIcons.OutlinedStyle.VolumeMute },
    "Icons.Outlined.Warning" to { AppIcons.OutlinedStyle.Warning },
    "Icons.Outlined.WhatsApp" to { AppIcons.OutlinedStyle.WhatsApp },
    "Icons.Outlined.ZoomIn" to { AppIcons.OutlinedStyle.ZoomIn },
    "Icons.Outlined.ZoomOut" to { AppIcons.OutlinedStyle.ZoomOut },
)
        }
        // On the first read, the branch above has just assigned a non-null map, and on later reads
        // the map stored earlier is found, so the non-null assertion holds on this path. The same
        // instance is handed out each time. The declared type is the read-only Map, so callers are
        // meant to look icons up, not add or remove names.
        return iconCache!!
    }

/**
 * Resolves a name to an icon in one step. It returns null when the name is not a key, and there is
 * no fallback icon. Because matching is exact, "icons.outlined.search", "Outlined.Search" and
 * "Icons.Outlined.Search " (trailing space) all give null. "Icons.Outlined.Search" gives
 * AppIcons.OutlinedStyle.Search. Like any read of AllIcons, the first call builds and caches the
 * registry.
 */
public fun AppIcons.getIconByName(name: String): ImageVector? {
    // The safe call stops at a missing key, so invoke runs only for a registered name. Example:
    // for "Icons.Outlined.Toggle" the map returns the lambda that reads
    // AppIcons.OutlinedStyle.Switch, and invoking it yields the same icon as asking for
    // "Icons.Outlined.Switch". The icon property is read again on every call, since only the
    // lambda is cached, not its result.
    return AllIcons[name]?.invoke()
}
