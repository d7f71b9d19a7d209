package unnamed;

import java9.util.function.DoublePredicate;

public final class DoublePredicateWrapper implements DoublePredicate {
   public final int kind;
   public final DoublePredicate first;
   public final DoublePredicate second;

   public DoublePredicateWrapper(DoublePredicate first, DoublePredicate second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final DoublePredicate and(DoublePredicate predicate) {
      return DoublePredicates.and(this, predicate);
   }

   @Override
   public final DoublePredicate negate() {
      switch (kind) {
         case 0:
            return DoublePredicates.negate(this);
         default:
            return DoublePredicates.negate(this);
      }
   }

   @Override
   public final DoublePredicate or(DoublePredicate predicate) {
      return DoublePredicates.or(this, predicate);
   }

   @Override
   public final boolean test(double value) {
      switch (kind) {
         case 0:
            return DoublePredicates.testOr(first, second, value);
         default:
            return DoublePredicates.testAnd(first, second, value);
      }
   }
}
