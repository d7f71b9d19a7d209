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
      int kind = this.kind;
      return PredicateDefaults.and(this, predicate);
   }

   @Override
   public final Predicate negate() {
      switch (kind) {
         case 0:
            return PredicateDefaults.negate(this);
         default:
            return PredicateDefaults.negate(this);
      }
   }

   @Override
   public final Predicate or(Predicate predicate) {
      int kind = this.kind;
      return PredicateDefaults.or(this, predicate);
   }

   @Override
   public final boolean test(Object value) {
      switch (kind) {
         case 0:
            return PredicateDefaults.testAnd(first, second, value);
         default:
            return PredicateDefaults.testOr(first, second, value);
      }
   }
}
