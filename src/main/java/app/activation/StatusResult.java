/*
 * Pairs an availability category with a result string and gives both value semantics through
 * equals and hashCode.
 */
package app.activation;

import com.selrira.midapp.ast.api.enums.AvailabilityResult;
import results.ResultProvider;

public class StatusResult implements ResultProvider {

	private String result;
	private AvailabilityResult status;

	public StatusResult(AvailabilityResult status, String result) {
		this.result = result;
		this.status = status;
	}

	@Override
	public AvailabilityResult getCategory() {
		return status;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof StatusResult)) {
			return false;
		}
		StatusResult other = (StatusResult) o;
		// A null result equals only another null result. Status is compared by identity.
		return other.status == status && (other.result != null ? other.result.equals(result) : result == null);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(status, result);
	}

	@Override
	public String getResult() {
		return result;
	}

	@Override
	public String toString() {
		// A null result prints as "null", for example "X:null" for a status named X.
		return status.toString() + ":" + result;
	}
}
