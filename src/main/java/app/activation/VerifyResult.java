/*
 * Holds the outcome of a verify call: the constructor copies the data and signature streams into
 * byte arrays and converts the integer status to AstStatus. The getters return the stored arrays
 * themselves, not copies.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AstStatus;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import crypto.result.FourthMessage;

public class VerifyResult implements FourthMessage {

	private final byte[] verifiedData;
	private final byte[] verifiedSignature;
	private final AstStatus status;

	public VerifyResult(ByteArrayOutputStream pData, ByteArrayOutputStream pSignature, int pStatus) {
		this.verifiedData = pData.toByteArray();
		this.verifiedSignature = pSignature.toByteArray();
		this.status = AstStatus.fromCode(pStatus);
	}
	
	@Override
	public byte[] getVerifiedData() {
		return verifiedData;
	}

	@Override
	public byte[] getVerifiedSignature() {
		return verifiedSignature;
	}
	
	/**
	 * Compares the status by identity and both arrays by content, so two results built from equal
	 * bytes and the same code are equal.
	 */
	@Override
	public boolean equals(Object pObj) {
		if (!(pObj instanceof VerifyResult)) {
			return false;
		}
		VerifyResult other = (VerifyResult)pObj;
		return other.status == this.status
				&& Arrays.equals(other.verifiedData, this.verifiedData)
				&& Arrays.equals(other.verifiedSignature, this.verifiedSignature);
	}

	@Override
	public AstStatus getStatus() {
		return status;
	}
	
	/**
	 * Only the status is shown, which is what MessagingSecurity logs after verify.
	 */
	@Override
	public String toString() {
		return status.toString();
	}
}
