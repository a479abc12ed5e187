/*
 * Static checks that turn bad arguments into SdkException, each carrying an AstStatus and a
 * ParameterErrorCode, plus one conversion to ISO-8859-1 bytes. The checks on enums and lists throw
 * at once on null. The two string encodability checks accept null and test only the content.
 * Encodability tests build a new ISO-8859-1 encoder on each call, so no encoder state is shared
 * between calls or threads. A regex limits char arrays to printable ASCII.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.DialogResult;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.PropertyOrigin;
import com.selrira.midapp.ast.api.enums.Owner;
import com.selrira.midapp.ast.api.enums.Asn1Type;
import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.sdk.sdkapi.ParameterErrorCode;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.List;

public class ArgumentValidator {
    /**
     * ISO-8859-1 maps each char from U+0000 to U+00FF to one byte and cannot encode anything above
     * that.
     */
    static final String LATIN1_CHARSET_NAME = "ISO-8859-1";
    /**
     * Without UNICODE_CHARACTER_CLASS, \p{Print} covers 0x20 to 0x7E. The anchors span the whole
     * input, and * lets the empty string match.
     */
    static final String PRINTABLE_ASCII_PATTERN = "\\A\\p{Print}*\\z";

    public static void checkConfirmationType(DialogResult confirmationType) throws SdkException {
        if(confirmationType == null) {
            throw new SdkException(AstStatus.INVALID_PARAMETER, ParameterErrorCode.PARAM_SDK_CONFIRMATION_TYPE_IS_NULL);
        }
    }

    public static void checkDevice(HostDeviceType hostDeviceType) throws SdkException {
        if(hostDeviceType == null) {
            // Unlike the other null checks, this one reports INVALID_DEVICE rather than
            // INVALID_PARAMETER.
            throw new SdkException(AstStatus.INVALID_DEVICE, ParameterErrorCode.INVALID_DEVICE_TYPE);
        }
    }

    public static void checkKeyMode(PropertyOrigin keyMode) throws SdkException {
        if(keyMode == null) {
            throw new SdkException(AstStatus.INVALID_PARAMETER, ParameterErrorCode.PARAM_KEY_MODE_IS_NULL);
        }
    }

    public static void checkPropertyOwner(Owner owner) throws SdkException {
        if(owner == null) {
            throw new SdkException(AstStatus.INVALID_PARAMETER, ParameterErrorCode.PARAM_PROPERTY_OWNER_IS_NULL);
        }
    }

    public static void checkPropertyType(Asn1Type propertyType) throws SdkException {
        if(propertyType == null) {
            throw new SdkException(AstStatus.INVALID_PARAMETER, ParameterErrorCode.PARAM_PROPERTY_TYPE_IS_NULL);
        }
    }

    public static <T> void checkListNotNull(List<T> list) throws SdkException {
        if(list == null) {
            throw new SdkException(AstStatus.INVALID_PARAMETER, ParameterErrorCode.PARAM_LIST_IS_NULL);
        }
    }

    public static void checkIa5Value(SecureString value) throws SdkException
    {
        // value itself must be non-null, but a null char array inside it passes. Example: "café"
        // passes because é is U+00E9, while "€" cannot be encoded and throws.
        if (null == value.getChars()) return;
        Charset charset = Charset.forName(LATIN1_CHARSET_NAME);
        CharsetEncoder encoder = charset.newEncoder();
        encoder.onMalformedInput(CodingErrorAction.REPORT);
        encoder.onUnmappableCharacter(CodingErrorAction.REPORT);
        CharBuffer charBuffer = CharBuffer.wrap(value.getChars());

        if (!encoder.canEncode(charBuffer)) {
            throw new SdkException(AstStatus.INVALID_PARAMETER, ParameterErrorCode.STRING_IS_NOT_IA5_ENCODED);
        }
    }

    public static void checkPrintableAscii(char[] value) throws SdkException
    {
        if (value == null) {
            throw new SdkException(AstStatus.INVALID_PARAMETER, ParameterErrorCode.PARAM_IS_NULL);
        }
        String str = String.valueOf(value);
        // Example: "Ab 1~" passes, and so does an empty array, but a tab, a newline or 'é' fails.
        if (!str.matches(PRINTABLE_ASCII_PATTERN)) {
            throw new SdkException(AstStatus.INVALID_PARAMETER, ParameterErrorCode.PARAM_IS_NOT_ASCII_ENCODED);
        }
    }

    public static byte[] toIso88591Bytes(String value) throws com.selrira.midapp.ast.sdk.sdkapi.SdkException {
        // Null input yields null rather than an exception.
        if (value == null) return null;

         Charset charset = Charset.forName(LATIN1_CHARSET_NAME);
         CharsetEncoder encoder = charset.newEncoder();
         encoder.onMalformedInput(CodingErrorAction.REPORT);
         encoder.onUnmappableCharacter(CodingErrorAction.REPORT);

        try {
            // REPORT makes unmappable chars throw CharacterCodingException instead of being
            // replaced. Example: "Aé" encodes to the two bytes 0x41 and 0xE9.
            ByteBuffer buffer = encoder.encode(CharBuffer.wrap(value));
            // The encoded buffer can have spare capacity, so only its remaining bytes are copied
            // out.
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return bytes;
        } catch (CharacterCodingException e) {
            // Failure surfaces as com.selrira.midapp.ast.sdk.sdkapi.SdkException, not as SdkException like the checks above, so callers must
            // catch com.selrira.midapp.ast.sdk.sdkapi.SdkException.
            throw new com.selrira.midapp.ast.sdk.sdkapi.SdkException(Component.ROUTER, ParameterErrorCode.UNSUPPORTED_STRING_ENCODING.getCode());
        }
    }

    public static void checkIa5String(String value) throws SdkException {
        // Same test as checkIa5Value, but on a String; null passes.
        if (null == value) return;

        Charset charset = Charset.forName(LATIN1_CHARSET_NAME);
        CharsetEncoder encoder = charset.newEncoder();
        encoder.onMalformedInput(CodingErrorAction.REPORT);
        encoder.onUnmappableCharacter(CodingErrorAction.REPORT);

        if (!encoder.canEncode(value)) {
            throw new SdkException(AstStatus.INVALID_PARAMETER, ParameterErrorCode.STRING_IS_NOT_IA5_ENCODED);
        }
    }
}
