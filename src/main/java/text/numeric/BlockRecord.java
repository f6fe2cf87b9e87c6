/*
 * Numeric text helpers: an ASCII digit test, a table of 10^0 through 10^9 (every power of ten an
 * int can hold), and normalizeNumber, which trims characters after a leading sign in long strings.
 */
package text.numeric;

import mb.k_2;

public abstract class BlockRecord {
   public static final int[] POWERS_OF_TEN;

   public static final boolean isDigit(char c) {
      // ':' is the character right after '9', so this accepts exactly '0' to '9'.
      return '0' <= c && c < ':';
   }

   // Drops leading zeros after the sign so that ten digits stay before the first '-'.
   public static final String normalizeNumber(int maxDigits, String value) {
      if (value.length() >= maxDigits + 12 && k_2.u0("+-", value.charAt(0))) {
         int dashIndex = k_2.C0(value, '-', 1, 4);
         if (dashIndex >= 12) {
            int zeroEnd = 0;
            while (true) {
               int next = zeroEnd + 1;
               if (value.charAt(next) != '0') {
                  break;
               }
               zeroEnd = next;
            }
            // Example with maxDigits 4: "+000123456789-01-01" with dashIndex 13 gives zeroEnd 3
            // and 13-3 = 10, so end is 3, characters 1 and 2 are cut, and the result is
            // "+0123456789-01-01".
            if (dashIndex - zeroEnd >= 12) {
               return value;
            }
            int end = dashIndex - 10;
            if (end < 1) {
               throw new IndexOutOfBoundsException(l1.a_2.k("End index (", end, ") is less than start index (1)."));
            }
            CharSequence sequence;
            if (end == 1) {
               sequence = value.subSequence(0, value.length());
            } else {
               dashIndex -= 11;
               StringBuilder builder = new StringBuilder(value.length() - dashIndex);
               builder.append(value, 0, 1);
               builder.append(value, end, value.length());
               sequence = builder;
            }
            return sequence.toString();
         }
      }
      return value;
   }

   static {
      POWERS_OF_TEN = new int[]{1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
   }
}
