/*
 * Supplies a result string along with its AvailabilityResult category.
 */
package results;

import com.selrira.midapp.ast.api.enums.AvailabilityResult;

public interface ResultProvider {
  AvailabilityResult getCategory();
  String getResult();
}
