package scope.marker;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Pairs an alias annotation with the component scopes it defines. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ComponentScoped {
  /**
   * CLASS retention keeps this in class files for processors, but it cannot be read by reflection
   * at runtime.
   */
  Class<? extends Annotation> alias();

  Class<? extends Annotation>[] defineComponentScopes();
}
