package math;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {
    public static final MathUtil INSTANCE = new MathUtil();

    /**
     * a / b rounded half-up to scale decimals: divide(1080, 720, 1) is 1.5. A zero b gives 0.
     */
    public double divide(double a, double b, int scale) {
        if (b == 0) {
            return 0;
        }
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
