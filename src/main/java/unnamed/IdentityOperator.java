/*
 * Implements the java9 UnaryOperator by handing apply to FunctionCombinators.identity. It builds
 * andThen and compose through FunctionCombinators, passing this instance as the first argument.
 */
package unnamed;

import java9.util.function.Function;
import java9.util.function.UnaryOperator;

public final class IdentityOperator implements UnaryOperator {
  @Override // java9.util.function.Function
  public final Object apply(Object obj) {
    return FunctionCombinators.identity(obj);
  }

  @Override // java9.util.function.Function
  public final Function andThen(Function function) {
    return FunctionCombinators.andThen(this, function);
  }

  @Override // java9.util.function.Function
  public final Function compose(Function function) {
    return FunctionCombinators.compose(this, function);
  }
}
