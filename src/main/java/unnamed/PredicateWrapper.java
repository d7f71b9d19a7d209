package unnamed;

import java9.util.function.Predicate;

public final class PredicateWrapper implements Predicate {
   public final int kind;
   public final Predicate first;
   public final Predicate second;

   public PredicateWrapper(Predicate first, Predicate second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Predicate and(Predicate predicate) {
      return PredicateOps.and(this, predicate);
   }

   @Override
   public final Predicate negate() {
      switch (kind) {
         case 0:
            return PredicateOps.negate(this);
         default:
            return PredicateOps.negate(this);
      }
   }

   @Override
   public final Predicate or(Predicate predicate) {
      return PredicateOps.or(this, predicate);
   }

   @Override
   public final boolean test(Object value) {
      switch (kind) {
         case 0:
            return PredicateOps.testAnd(first, second, value);
         default:
            return PredicateOps.testOr(first, second, value);
      }
   }
}
