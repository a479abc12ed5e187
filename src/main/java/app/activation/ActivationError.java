/*
 * Wraps an activation result code as a MacroResult that also carries a group and a sub-code. The
 * pair is exposed as one numeric code and, for non-OK results, as a "(group-subcode)" suffix on
 * the message. internalError and create take any caller-supplied pair. ofActivation uses the
 * anonymous-activation component id as the group and the result code's own code as the sub-code.
 */
package app.activation;

import com.selrira.midapp.ast.api.macro.anonymousactivation.AnonymousActivationResultCode;

import macro.MacroResult;

public class ActivationError implements MacroResult {

	private AnonymousActivationResultCode error;
	private String suffix;
	private int group;
	private int subCode;
	private String message;

	ActivationError(final AnonymousActivationResultCode error, final int group, final int subcode) {
		this.error = error;
		// With group 3 and subcode 12 the suffix is "(3-12)"; it is built once here and never
		// rebuilt.
		this.suffix = "(" + Integer.toString(group) + "-" + Integer.toString(subcode) + ")";
		this.group = group;
		this.subCode = subcode;
		// The message is read from the result code at construction time and kept as a copy of that
		// value.
		this.message = error.getMessage();
	}

	public static ActivationError internalError(final int group, final int subcode) {
		return new ActivationError(AnonymousActivationResultCode.INTERNAL_ERROR, group, subcode);
	}

	public static ActivationError ofActivation(final AnonymousActivationResultCode error) {
		return new ActivationError(error, Component.ANONYMOUS_ACTIVATION.getComponentId(), error.getCode());
	}

	public static ActivationError create(final AnonymousActivationResultCode error, final int group, final int subcode) {
		return new ActivationError(error, group, subcode);
	}

	@Override
	public String getMessage() {
		// An OK result returns the bare message, so success text carries no group/sub-code suffix.
		if (error == AnonymousActivationResultCode.OK) {
			return message;
		}
		return message + " " + suffix;
	}

	@Override
	public int getCode() {
		// The group is scaled by one million: group 3 with subCode 12 gives 3000012. Distinct
		// pairs give distinct codes only while subCode stays within 0..999999.
		return group * 1000000 + subCode;
	}

	AnonymousActivationResultCode getActivationStatus() {
		return error;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof ActivationError) {
			final ActivationError err = (ActivationError) obj;
			if (err.subCode != this.subCode) {
				return false;
			}
			if (err.group != this.group) {
				return false;
			}
			if (!err.message.equals(this.message)) {
				return false;
			}
			if (!err.suffix.equals(this.suffix)) {
				return false;
			}
			if (err.error != this.error) {
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return message + "(" + error.toString() + ") " + suffix;
	}
}
