/*
 * Shows a biometric prompt bound to a keystore cipher and, after authentication, uses the returned
 * cipher to decrypt the stored password or encrypt a new one. The class is its own authentication
 * callback: callbacks push the result or a mapped error into resultSubject, which each prompt call
 * replaces before showing the prompt. mode and cancellable are set first because createCipher and
 * onAuthenticationError read them. Cipher work runs on the io scheduler, and decryption results
 * return on main. Errors other than UserMessageError and FallbackException clear the stored key
 * before propagating.
 */
package de.torvonia.amg.biometric

import android.annotation.SuppressLint
import android.content.Context
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.core.ext.onErrorFlatMapCompletable
import de.torvonia.common.core.ext.switchOnError
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

class BiometricPasswordPrompt(
    private val encryptionHelper: BiometricCipher,
    private val schedulerProvider: SchedulerProvider,
    private val biometricStateManager: BiometricAvailabilityChecker
) : BiometricPrompt.AuthenticationCallback() {

    @VisibleForTesting
    var prompt: BiometricPrompt? = null
    @VisibleForTesting
    var resultSubject : Subject<BiometricPrompt.AuthenticationResult> = PublishSubject.create()

    @VisibleForTesting
    var mode: CryptMode? = null
    @VisibleForTesting
    var cancellable: Boolean = false

    fun promptDecryption(
        hostFragment: Fragment,
        @StringRes titleResId: Int = R.string.biometrics_title,
        @StringRes cancelResId: Int = R.string.cancel,
        @StringRes descriptionResId: Int = R.string.biometrics_authenticate_confirm
    ): Maybe<Password> {
        mode = CryptMode.DECRYPTION
        cancellable = true

        resetResultSubject()

        // The cipher is built inside fromAction at subscription, so createCipher exceptions become
        // stream errors. If the subject completes without a result, firstElement completes empty;
        // with cancellable true, ERROR_CANCELED yields an empty Maybe rather than an error.
        val prompt = Completable.fromAction { showPrompt(hostFragment, titleResId, cancelResId, descriptionResId) }
            .andThen(resultSubject)
            .firstElement()

        // handleError runs before the io switch, and every branch still ends in the original
        // error. doFinally drops the prompt reference on success, error or disposal.
        return prompt
            .switchOnError { exception -> handleError(exception) }
            .observeOn(schedulerProvider.io())
            .map { decryptPassword(it.cryptoObject) }
            .doFinally { this.prompt = null }
            .observeOn(schedulerProvider.main())
    }

    fun promptEncryption(
        hostFragment: Fragment,
        password: Password,
        cancellable: Boolean,
        @StringRes titleResId: Int = R.string.biometrics_title,
        @StringRes descriptionResId: Int = R.string.biometrics_authenticate_confirm,
        @StringRes cancelResId: Int = R.string.cancel
    ): Completable {
        mode = CryptMode.ENCRYPTION
        // When true, ERROR_CANCELED completes the stream, so take(1) ends with no item and no
        // encryption happens.
        this.cancellable = cancellable

        resetResultSubject()

        // Errors pass through handleError first, so key clearing happens before the error reaches
        // the caller.
        return Completable.fromAction { showPrompt(hostFragment, titleResId, cancelResId, descriptionResId) }
            .andThen(resultSubject)
            .take(1)
            .onErrorFlatMapCompletable { error -> handleError(error) }
            .observeOn(schedulerProvider.io())
            .flatMapCompletable { encryptPassword(it.cryptoObject, password) }
            .doFinally { this.prompt = null }
    }

    @SuppressLint("SwitchIntDef")
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (errorCode) {
            BiometricPrompt.ERROR_TIMEOUT -> {
                resultSubject.onError(BiometricException.UserMessageError(Message.Text(errString)))
            }
            // cancellable decides whether a cancel is a silent completion or a CanceledException;
            // CanceledException is not exempt in handleError, so it clears the key.
            BiometricPrompt.ERROR_CANCELED -> {
                when (cancellable) {
                    true -> resultSubject.onComplete()
                    false -> resultSubject.onError(BiometricException.CanceledException)
                }
            }
            BiometricPrompt.ERROR_LOCKOUT -> resultSubject.onError(BiometricException.LockedOutException)
            // Permanent lockout surfaces as UserMessageException, which is not exempt in
            // handleError, so the stored key is cleared.
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                resultSubject.onError(
                    BiometricException.UserMessageException(Message.Id(R.string.biometrics_deactivated))
                )
            }
            // Both dismissal and the negative button map to FallbackException, which handleError
            // passes through without touching the key.
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> resultSubject.onError(BiometricException.FallbackException)
            else -> {
                AppLogger.e("Error with code $errorCode occurred.")
                resultSubject.onError(BiometricException.UserMessageException(Message.Text(errString)))
            }
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // Only the first success is used, because both prompt flows take a single element.
        resultSubject.onNext(result)
    }

    private fun resetResultSubject() {
        // A terminated PublishSubject cannot emit again, so each prompt needs a fresh one.
        resultSubject = PublishSubject.create()
    }

    private fun showPrompt(
        fragment: Fragment,
        @StringRes titleResId: Int,
        @StringRes cancelResId: Int,
        @StringRes descriptionResId: Int
    ) {
        // Kept so cancelPrompt can reach the active prompt.
        prompt = createPrompt(fragment)
        prompt?.authenticate(
            buildPromptInfo(fragment.requireContext(), titleResId, cancelResId, descriptionResId),
            BiometricPrompt.CryptoObject(createCipher())
        )
    }

    private fun buildPromptInfo(
        context: Context,
        @StringRes titleResId: Int,
        @StringRes cancelResId: Int,
        @StringRes descriptionResId: Int
    ) : BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(titleResId))
            .setSubtitle("")
            .setDescription(context.getString(descriptionResId))
            .setNegativeButtonText(context.getString(cancelResId))
            .build()
    }

    @VisibleForTesting
    fun createPrompt(fragment: Fragment): BiometricPrompt {
        // Callbacks arrive on the main thread and go to this instance.
        return BiometricPrompt(fragment, ContextCompat.getMainExecutor(fragment.requireContext()), this)
    }

    fun cancelPrompt() {
        prompt?.cancelAuthentication()
    }

    /**
     * The result of this is passed along to the BiometricPrompt
     * It will populate the return value of the Auth Callback
     */
    @VisibleForTesting
    fun createCipher(): Cipher {
        // A null mode falls to DECRYPT_MODE.
        val encryptMode = when (mode) {
            CryptMode.ENCRYPTION -> Cipher.ENCRYPT_MODE
            else -> Cipher.DECRYPT_MODE
        }
        return try {
            encryptionHelper.createCipher(encryptMode)
        } catch (e: IllegalBlockSizeException) {
            // This catch must precede the Throwable catch, which would otherwise swallow it into
            // the generic settings message.
            throw BiometricException.UserMessageException(Message.Id(R.string.biometrics_use_password_error))
        } catch (throwable: Throwable) {
            val messageId = when (throwable) {
                //user has changed their fingerprints recently
                is KeyPermanentlyInvalidatedException -> {
                    // Sets preferences.isUnlocked before surfacing the new-fingerprints message.
                    biometricStateManager.preferences.isUnlocked = true
                    R.string.biometrics_new_fingerprints
                }
                else -> {
                    R.string.biometrics_error_setting
                }
            }
            throw BiometricException.UserMessageException(Message.Id(messageId))
        }
    }

    @VisibleForTesting
    fun decryptPassword(cryptoObject: BiometricPrompt.CryptoObject?): Password {
        val cipher = cryptoObject?.cipher
        // Sits outside the try, so a missing cipher escapes as IllegalArgumentException rather
        // than a MessageException.
        requireNotNull(cipher) { "cipher is null" }
        return try {
            // IllegalBlockSizeException maps to the use-password message; any other failure is
            // wrapped with its cause.
            encryptionHelper.recoverPassword(cipher)
        } catch (e: IllegalBlockSizeException) {
            throw BiometricException.UserMessageException(Message.Id(R.string.biometrics_use_password_error))
        } catch (throwable: Throwable) {
            throw BiometricException.MessageException(
                "error while decrypting",
                throwable
            )
        }
    }

    @VisibleForTesting
    fun encryptPassword(cryptoObject: BiometricPrompt.CryptoObject?, password: Password): Completable {
        // Deferred to subscription, so this runs on the io scheduler chosen upstream. Here a
        // missing cipher is inside the try and ends up wrapped in MessageException.
        return Completable.fromAction {
            try {
                val cipher = cryptoObject?.cipher
                requireNotNull(cipher) { "cipher is null" }
                encryptionHelper.encryptPassword(password, cipher)
            } catch (e: IllegalBlockSizeException) {
                throw BiometricException.UserMessageException(Message.Id(R.string.biometrics_use_password_error))
            } catch (throwable: Throwable) {
                throw BiometricException.MessageException("error while encrypting", throwable)
            }
        }
    }

    @VisibleForTesting
    fun handleError(throwable: Throwable): Completable {
        // Every branch ends in Completable.error with the same throwable. For example,
        // LockedOutException first runs clearStoredKey and then errors. If clearing fails, that
        // failure replaces the original error.
        return when (throwable) {
            is BiometricException.UserMessageError,
            is BiometricException.FallbackException -> Completable.error(throwable)
            //Unknown exceptions will clear our stored key
            else -> encryptionHelper.clearStoredKey().andThen(Completable.error(throwable))
        }
    }

    enum class CryptMode {
        /**
         * Picks the cipher mode in createCipher.
         */
        DECRYPTION, ENCRYPTION
    }
}
