package results;

import com.selrira.midapp.ast.api.enums.l_2;

/**
 * Each implementation reports a category together with a result string.
 */
public interface ResultProvider {
  l_2 getCategory();
  String getResult();
}
